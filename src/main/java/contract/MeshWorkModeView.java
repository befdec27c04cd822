package contract;

import com.renrorex.ims.base.BaseView;

/** The router/AP work mode of the mesh: the mode read, and the mode the screen closes with. */
public interface MeshWorkModeView extends BaseView {
    void setWorkMode(int mode);

    void finishWithMode(int mode);
}

package meshnode;

import com.renrorex.ims.base.BaseView;

/** Result of adding a child node entered or scanned by its SN to the mesh. */
public interface MeshAddMapNodeView extends BaseView {
    void onAddChildSuccess();

    void onAddChildFailed(int errorCode);
}

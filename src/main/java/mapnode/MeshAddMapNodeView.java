package mapnode;

import com.renrorex.ims.base.BaseView;

/** Result of adding the nearby free nodes the user picked to the mesh. */
public interface MeshAddMapNodeView extends BaseView {
    void onAddSuccess();

    void onAddFailed(int errorCode);
}

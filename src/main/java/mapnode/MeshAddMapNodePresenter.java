/*
 * addNodes wraps the given node list in an AddMapNodeBody and sends it in a single request. The
 * view hears of success or gets the failure code, but only while it is still attached.
 */
package mapnode;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.AddMapNode;
import com.renrorex.ims.network.bean.mesh.AddMapNodeBody;

import java.util.List;

import app.network.ApiObserver;

/** Adds the nearby free nodes the user picked through the main node's /Dev/NodeAdd. */
public class MeshAddMapNodePresenter extends BasePresenter<MeshAddMapNodeView> {

    public MeshAddMapNodePresenter(MeshAddMapNodeView view) {
        attachView(view);
    }

    public void addNodes(List<AddMapNode> nodes) {
        // The whole list travels in one body, so one reply covers every node in it.
        AddMapNodeBody body = new AddMapNodeBody();
        body.setNodeBodyList(nodes);
        mRequestManager.addMapNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) view.onAddSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onAddFailed(errorCode);
            }
        });
    }
}

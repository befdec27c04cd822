/*
 * addMapNodes puts the given list into one AddMapNodeBody and sends it through the request
 * manager. The reply reaches the view as onAddChildSuccess, or as onAddChildFailed with the code,
 * and is dropped if the view has detached.
 */
package meshnode;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.AddMapNode;
import com.renrorex.ims.network.bean.mesh.AddMapNodeBody;

import java.util.List;

import app.network.ApiObserver;

/** Adds a child node entered or scanned by its SN through the main node's /Dev/NodeAdd. */
public class MeshAddMapNodePresenter extends BasePresenter<MeshAddMapNodeView> {

    public MeshAddMapNodePresenter(MeshAddMapNodeView view) {
        attachView(view);
    }

    /**
     * A single node still has to be passed as a one-element list.
     */
    public void addMapNodes(List<AddMapNode> nodes) {
        AddMapNodeBody body = new AddMapNodeBody();
        body.setNodeBodyList(nodes);
        mRequestManager.addMapNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) view.onAddChildSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onAddChildFailed(errorCode);
            }
        });
    }
}

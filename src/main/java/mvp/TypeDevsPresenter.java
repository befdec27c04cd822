/*
 * loadMeshDevs and deleteNode drive the list. A successful delete triggers a fresh load, so the
 * list shown after a removal comes from a new topology read. Every reply is dropped once the view
 * has detached.
 */
package mvp;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;

import app.network.ApiObserver;

/**
 * Loads the mesh topology for the device-type list and removes a node from it; a failed load
 * counts as a lost link until a load succeeds again.
 */
public class TypeDevsPresenter extends BasePresenter<TypeDevsView> {

    public TypeDevsPresenter(TypeDevsView view) {
        attachView(view);
    }

    public void loadMeshDevs() {
        mRequestManager.getMeshTopology(new ApiObserver<MeshTopologyBean>(true) {
            @Override
            public void onSuccess(MeshTopologyBean data) {
                if (!isAttachView()) return;
                // The calls come in this order: link state first, then the data, then
                // onLoadFinished. Both outcomes end with onLoadFinished.
                view.onNetworkRestored();
                view.onMeshDevsLoaded(data);
                view.onLoadFinished();
            }

            @Override
            public void onFailure(int errorCode) {
                if (!isAttachView()) return;
                view.onNetworkLost();
                view.showFail();
                view.onLoadFinished();
            }
        });
    }

    public void deleteNode(NodeRemoveBody body) {
        mRequestManager.removeDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (!isAttachView()) return;
                view.onDeleteSuccess();
                // onDeleteSuccess fires before the reload, and the reload's own callbacks follow
                // later.
                loadMeshDevs();
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed removal only ends the loading state. Neither a failure nor a lost link
                // is reported.
                if (isAttachView()) view.onLoadFinished();
            }
        });
    }
}

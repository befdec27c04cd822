/*
 * Runs the two network calls behind the mesh work mode screen and reports results through
 * MeshWorkModeView. loadWorkMode fetches a node's current mode by serial number and mesh id and
 * passes it to setWorkMode. switchWorkMode sends a new mode inside the view's loading dialog, and
 * on success shows a toast and calls finishWithMode. Both pass the network type from NetworkHelper
 * as the request's token argument and do nothing when nodeInfo is null.
 */
package com.renrorex.ims.activity.mesh.workmode;

import app.network.ApiObserver;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.MeshWorkMode;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;

import contract.MeshWorkModeView;

public class MeshWorkModePresenter extends BasePresenter<MeshWorkModeView> {
    /**
     * Set once in the constructor; both request callbacks use it to reach the activity.
     */
    private MeshWorkModeView view;

    MeshWorkModePresenter(MeshWorkModeView view) {
        this.view = view;
    }

    public void loadWorkMode(NodeInfo nodeInfo) {
        if (nodeInfo == null) return;

        int token = NetworkHelper.getInstance().getNetworkType();
        RequestManager.getInstance().getMeshWorkMode(nodeInfo.getSn(), nodeInfo.getMesh_id(), token, new ApiObserver<MeshWorkMode>() {
            @Override
            public void onSuccess(MeshWorkMode data) {
                view.setWorkMode(data.getWorkMode());
            }

            // Failure is ignored, so the icons keep whatever mode they already showed.
            @Override
            public void onFailure(int errCode) {
            }
        });
    }

    public void switchWorkMode(int mode, NodeInfo nodeInfo) {
        if (nodeInfo == null) return;
        view.showLoadingDialog();
        int token = NetworkHelper.getInstance().getNetworkType();
        RequestManager.getInstance().switchOpMode(mode, nodeInfo.getSn(), nodeInfo.getMesh_id(), token, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                view.dismissLoadingDialog();
                ToastUtils.showSuccess(R.string.setting_success);
                // mode is captured from the argument, so the caller receives the mode that was
                // sent rather than one read back from the node.
                view.finishWithMode(mode);
            }

            // The loading dialog is closed but the screen stays open for another attempt.
            @Override
            public void onFailure(int errCode) {
                view.dismissLoadingDialog();
            }
        });
    }
}

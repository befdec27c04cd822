/*
 * Each method sends one request through the shared request manager and reports to the node screen
 * only while it is attached. setSnInfo must be called before upgradeNodes and loadUpgradeVersion,
 * which use the stored serial numbers; submitMaintain compares the serial it is given. Reboot and
 * upgrade results both go to updateRebootState, told apart by its first and third flags, along
 * with whether a local link exists and whether the node is the main one. The reboot, remove and
 * upgrade failures only close the loading state.
 */
package com.renrorex.ims.activity.mesh.node.details;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import java.util.List;

import app.network.ApiObserver;
import contract.MeshNodeDetailsView;

/**
 * Presenter of one mesh node: checks the cloud link, reloads the node list, and reboots, removes
 * or upgrades the node, reporting each result to the node screen.
 */
public class MeshNodeDetailsPresenter extends BasePresenter<MeshNodeDetailsView> {

    /**
     * devSn is compared with mainSn; equal values mark the node as the main one.
     */
    private String devSn;
    private String mainSn;

    public MeshNodeDetailsPresenter(MeshNodeDetailsView view) {
        attachView(view);
    }

    public void setSnInfo(String devSn, String mainSn) {
        this.devSn = devSn;
        this.mainSn = mainSn;
    }

    public void checkCloudCode() {
        // Any answer counts as connected and any failure as disconnected; the content of the reply
        // is not used.
        mRequestManager.getCloudCode(new ApiObserver<CloudCodeResponse>(true) {
            @Override
            public void onSuccess(CloudCodeResponse data) {
                if (isAttachView()) view.onNetConnected();
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onNetDisconnected();
            }
        });
    }

    /** Reloads the mesh the node belongs to. */
    public void moveNode(String meshId) {
        // The request takes no mesh id. The full topology comes back, and its node list goes to
        // the view.
        mRequestManager.getMeshTopology(new ApiObserver<MeshTopologyBean>(true) {
            @Override
            public void onSuccess(MeshTopologyBean data) {
                if (!isAttachView()) return;
                view.onNodeListLoaded(data.getNode_list());
                // 0 reports success to onRefreshResult. Failures pass their error code instead, so
                // the view tells the two apart by zero.
                view.onRefreshResult(0);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onRefreshResult(errorCode);
            }
        });
    }

    public void submitMaintain(String sn, String meshId) {
        MeshMaintainBody body = new MeshMaintainBody();
        // The body carries one serial together with its mesh id.
        body.addSnInfoList(sn, meshId);
        mRequestManager.rebootDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (!isAttachView()) return;
                view.dismissLoading();
                // The flags are reboot true and upgrade false. The last flag is true only when the
                // rebooted serial equals mainSn; a null sn counts as not main.
                view.updateRebootState(true, NetworkHelper.getInstance().isLocalLinked(), false,
                        sn != null && sn.equals(mainSn));
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.dismissLoading();
            }
        });
    }

    public void removeNode(NodeRemoveBody body) {
        mRequestManager.removeDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // On success, only onNodeRemoved is called; dismissLoading is not called here.
                if (isAttachView()) view.onNodeRemoved();
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.dismissLoading();
            }
        });
    }

    public void upgradeNodes(List<RouterUpgradeBody.SnInfoBean> nodes) {
        mRequestManager.upgradeDevices(nodes, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (!isAttachView()) return;
                view.dismissLoading();
                // This is the same call as after a reboot with the first and third flags swapped.
                // The main-node test compares the stored devSn, not the serials in nodes.
                view.updateRebootState(false, NetworkHelper.getInstance().isLocalLinked(), true,
                        devSn != null && devSn.equals(mainSn));
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.dismissLoading();
            }
        });
    }

    public void loadUpgradeVersion() {
        // devSn is sent with an empty second argument, and only the version string from the reply
        // reaches the view.
        mRequestManager.getUpgradeDescription(devSn, "", new ApiObserver<UpgradeDesBean>() {
            @Override
            public void onSuccess(UpgradeDesBean data) {
                if (isAttachView()) view.showVersion(data.getVer());
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.showVersionCheckFailed();
            }
        });
    }
}

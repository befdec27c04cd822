/*
 * Issues the network requests for the switch configuration screen and reports their outcome to an
 * attached SwitchConfigView. Each method passes its arguments to mRequestManager with an
 * ApiObserver, and its callbacks check that a view is still present before calling it. The rename,
 * settings and VLAN add/delete writes ask the view to refresh on success, so a reload follows each
 * change. loadSwitchConfig hands its response straight to the view.
 */
package com.renrorex.ims.activity.router.switchconfig;

import app.network.ApiObserver;
import contract.SwitchConfigView;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.bean.router.VlanAddDelBody;

public class SwitchConfigPresenter  extends BasePresenter<SwitchConfigView> {



    /**
     * Attaches the view at construction, so callbacks from requests started right after creation
     * can reach it.
     */
    public SwitchConfigPresenter(SwitchConfigView mview) {
        attachView(mview);
    }

    /**
     * onResume and onPause only delegate to BasePresenter.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 信息编辑
     * @param devName
     * @param devSn
     */
    public void updateDevice(String devName , String devSn) {
        // On success the view is asked to refresh. Failure is ignored, so the view gets no
        // callback when a rename fails.
        mRequestManager.setDevName(devName, devSn, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.onRefreshData();
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }


    /**
     * 获取交换机配置
     */
    public void loadSwitchConfig(String sn) {
        mRequestManager.getSwitchSetting(sn, new ApiObserver<SwitchConfigBean>() {
            @Override
            public void onSuccess(SwitchConfigBean response) {
                if (view != null) {
                    view.showSwitchConfig(response);
                }
            }

            // On failure this calls onRequestDone, unlike the write methods, which call
            // onRequestFailed.
            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onRequestDone();
                }
            }
        });
    }

    /**
     * 修改交换机配置 vlan 配置与端口vlan配置
     */
    public void saveSwitchSetting(SwitchSettingBody info) {
        mRequestManager.switchSetting(info, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.onRefreshData();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onRequestFailed();
                }
            }
        });
    }

    /**
     * 添加或删除 vlan
     */
    public void addOrDelVlan(VlanAddDelBody info) {
        // Same callbacks as saveSwitchSetting: a refresh on success and onRequestFailed on
        // failure.
        mRequestManager.addDelVlan(info, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.onRefreshData();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onRequestFailed();
                }
            }
        });
    }

    /**
     * 获取路由器信息
     *
     */
    protected void loadRouterInfo(ProjectInfoBody info) {
        // Protected, and guarded by isAttachView() rather than a null check on view. Failure is
        // ignored, so showRouterInfo is called only on success.
        mRequestManager.getRouterInfo(info, new ApiObserver<RouterInfoBean>() {
            @Override
            public void onSuccess(RouterInfoBean response) {
                if (isAttachView()) {
                    view.showRouterInfo(response);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}

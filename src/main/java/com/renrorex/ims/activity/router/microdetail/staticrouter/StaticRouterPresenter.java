/*
 * Presenter for the static route list. Each onResume fetches the gateway config for the project id
 * held in PrefsStore, and both save paths refetch it afterwards so the list matches the server.
 * loadInterfaces supplies the port list separately. onDeleteResult carries true after a gateway
 * config save and false after a route switch change.
 */
package com.renrorex.ims.activity.router.microdetail.staticrouter;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.RouteSwitch;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfInfoBean;

import app.network.ApiObserver;

import java.util.ArrayList;
import java.util.HashMap;

import app.db.PrefsStore;

import contract.StaticListView;

public class StaticRouterPresenter extends BasePresenter<StaticListView> {

    public StaticRouterPresenter(StaticListView view) {
        attachView(view);
    }

    /**
     * This method is private and is started only by onResume and by the save callbacks in this
     * class. A failure passes null, so onConfigLoaded must handle a missing bean.
     */
    private void loadGatewayConfig() {
        HashMap<String, String> params = new HashMap<>();
        // The project id is sent as its decimal string under the pname key.
        params.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(params, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onFailure(int error) {
                // 出错就设置路由静态路由列表为空
                if (isAttachView()) {
                    view.onConfigLoaded(null);
                }
            }

            @Override
            public void onSuccess(GatewayConfigBean bean) {
                if (isAttachView()) {
                    view.onConfigLoaded(bean);
                }
            }
        });
    }

    protected void saveGatewayConfig(GatewayConfigBody body) {
        mRequestManager.editGatewayConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    // On failure the list is not refetched, and only the error code goes to
                    // onSaveDone.
                    view.onSaveDone(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                // 保存成功，重新获取静态路由列表
                loadGatewayConfig();
                // 保存成功
                if (isAttachView()) {
                    view.onDeleteResult(true);
                }
            }
        });
    }

    protected void loadInterfaces() {
        mRequestManager.getIfInfo(new ApiObserver<IfInfoBean>() {
            @Override
            public void onFailure(int error) {
                // 获取接口出错
                if (isAttachView()) {
                    // Failure gives an empty list rather than null.
                    view.setPortList(new ArrayList<>());
                }
            }

            @Override
            public void onSuccess(IfInfoBean bean) {
                // 获取接口成功
                if (isAttachView()) {
                    view.setPortList(bean.getIfInfo());
                }
            }
        });
    }

    protected void saveRouteSwitch(RouteSwitch body) {
        mRequestManager.setRoute(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                // 因为是Switch的状态切换，所以保存配置失败后，重新获取状态
                loadGatewayConfig();
                if (isAttachView()) {
                    view.onSaveDone(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                // The refetch starts outside the isAttachView() check, so it runs whatever that
                // check returns. The same holds for the failure branch here and for the gateway
                // save.
                loadGatewayConfig();
                if (isAttachView()) {
                    view.onDeleteResult(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refetches the list every time the presenter is resumed.
        loadGatewayConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Loads the current project's gateway configuration, saves edits and fetches interface names for a
 * StaticRouteView. Config is loaded again on every onResume and after each successful save, so
 * showConfig can run many times. Results reach the view only while it is attached.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.db.PrefsStore;
import app.network.ApiObserver;

class StaticRoutePresenter extends BasePresenter<StaticRouteView> {
    public StaticRoutePresenter(StaticRouteView view) {
        attachView(view);
    }

    protected void loadConfig() {
        HashMap<String, String> param = new HashMap<>();
        // The current project id is sent as "pname", as in the edit presenter.
        param.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(param, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onSuccess(GatewayConfigBean result) {
                if (isAttachView()) {
                    view.showConfig(result);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // On failure showConfig receives null, so the view must handle a missing
                    // config.
                    view.showConfig(null);
                }
            }
        });
    }

    protected void saveConfig(GatewayConfigBody configBody) {
        mRequestManager.editGatewayConfig(configBody, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The reload starts before the attach check; its own callback checks attachment
                // again.
                loadConfig();
                if (isAttachView()) {
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                // Failure calls the same onSaveSuccess but skips the reload, so the view keeps the
                // config it last loaded.
                if (isAttachView()) {
                    view.onSaveSuccess();
                }
            }
        });

    }

    protected void loadInterfaces() {
        mRequestManager.getIfInfo(new ApiObserver<IfInfoBean>() {
            @Override
            public void onSuccess(IfInfoBean result) {
                if (isAttachView()) {
                    view.showInterfaces(result.getIfInfo());
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // On failure the view gets an empty list, not null.
                    view.showInterfaces(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs after the base onResume, so every return to the screen triggers a config fetch.
        super.onResume();
        loadConfig();
    }
}

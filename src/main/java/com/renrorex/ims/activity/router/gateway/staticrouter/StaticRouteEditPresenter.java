/*
 * Saves edited gateway settings and counts the current project's routes that have a nonzero
 * creator, reporting both to a StaticRouteEditView. Each callback reports only while the view is
 * still attached, so results that arrive after detach are dropped.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import app.util.ViewUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.RouteConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.db.PrefsStore;
import app.network.ApiObserver;

class StaticRouteEditPresenter extends BasePresenter<StaticRouteEditView> {
    public StaticRouteEditPresenter(StaticRouteEditView view) {
        attachView(view);
    }

    /**
     * The view gets 0 on success and the failure code otherwise, so onSaveResult treats 0 as
     * success.
     */
    protected void saveConfig(GatewayConfigBody configBody) {
        mRequestManager.editGatewayConfig(configBody, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (isAttachView()) {
                    view.onSaveResult(0);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onSaveResult(code);
                }
            }
        });
    }

    protected void loadUserRouteCount() {
        HashMap<String, String> param = new HashMap<>();
        // The current project id from PrefsStore is sent as the "pname" parameter.
        param.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(param, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onSuccess(GatewayConfigBean result) {
                List<RouteConfig> list = result.getRoute_config();
                int count = 0;
                // If ViewUtils.isEmpty reports the list empty, the count stays 0; for example,
                // creators 0, 5 and 7 give a count of 2.
                if (!ViewUtils.isEmpty(list)) {
                    for (RouteConfig rc : list) {
                        // 仅统计 creator 不为 0 的路由
                        if (rc.getCreator() != 0) {
                            count++;
                        }
                    }
                }
                if (isAttachView()) {
                    view.showUserRouteCount(count);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // A failed request also shows 0, so the view sees the same value as for a
                    // project with no counted routes.
                    view.showUserRouteCount(0);
                }
            }
        });
    }
}

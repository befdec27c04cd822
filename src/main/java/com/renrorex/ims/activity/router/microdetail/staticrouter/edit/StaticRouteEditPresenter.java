/*
 * Presenter that saves a static route config and reports 0 or the error code through
 * onRouteOperationResult. It also counts the routes in the current project's gateway config. The
 * count is fetched with the same pname parameter that StaticRouterPresenter uses, and a failed
 * fetch counts as zero.
 */
package com.renrorex.ims.activity.router.microdetail.staticrouter.edit;

import app.util.ViewUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.RouteConfig;

import app.network.ApiObserver;

import java.util.HashMap;
import java.util.List;

import app.db.PrefsStore;

import contract.StaticAddEditView;

public class StaticRouteEditPresenter extends BasePresenter<StaticAddEditView> {

    public StaticRouteEditPresenter(StaticAddEditView view) {
        attachView(view);
    }

    protected void saveRouteConfig(GatewayConfigBody body) {
        mRequestManager.editGatewayConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    view.onRouteOperationResult(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (isAttachView()) {
                    // Success is reported as 0, while failure passes the server's error code.
                    view.onRouteOperationResult(0);
                }
            }
        });
    }

    /**
     * 统计 creator 不为 0 的路由配置个数
     */
    protected void loadCustomRouteCount() {
        HashMap<String, String> params = new HashMap<>();
        // pname is the current managed project id as a decimal string.
        params.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(params, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onFailure(int error) {
                // 出错就当作0
                if (isAttachView()) {
                    view.onCustomRouteCount(0);
                }
            }

            @Override
            public void onSuccess(GatewayConfigBean bean) {
                List<RouteConfig> route_config = bean.getRoute_config();
                int count = 0;
                // If ViewUtils.isEmpty reports the list empty, the loop is skipped and 0 is
                // reported.
                if (!ViewUtils.isEmpty(route_config)) {
                    for (RouteConfig config : route_config) {
                        // Entries with creator 0 are skipped, so creators 0, 3 and 7 give a count
                        // of 2.
                        if (config.getCreator() == 0)
                            continue;
                        count++;
                    }
                }
                // The count is computed even when the view is detached. Only its delivery is
                // guarded.
                if (isAttachView()) {
                    view.onCustomRouteCount(count);
                }
            }
        });
    }

    /**
     * Neither lifecycle hook starts a request.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

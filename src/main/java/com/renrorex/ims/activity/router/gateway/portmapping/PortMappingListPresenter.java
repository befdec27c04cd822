/*
 * Loads the current project's gateway configuration and saves edits to it, passing the results to
 * the attached view. A load runs on every resume and again after each successful save, and every
 * callback checks that the view is still attached before touching it.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;

import java.util.HashMap;

import app.db.PrefsStore;
import app.network.ApiObserver;

class PortMappingListPresenter extends BasePresenter<PortMappingListView> {

    public PortMappingListPresenter(PortMappingListView mPortMappingListView) {
        attachView(mPortMappingListView);
    }

      /**
       * Static entry that only runs the private load on the given presenter; the save callback
       * uses it to refresh after a change.
       */
      static void reload(PortMappingListPresenter portMappingPresenter) {
        portMappingPresenter.loadGatewayConfig();
    }

    /**
     * 加载路由器配置
     */
    private void loadGatewayConfig() {
        HashMap<String, String> params = new HashMap<>();
        // The only request parameter is the currently managed project id, sent as a string under
        // pname.
        params.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(params, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onSuccess(GatewayConfigBean result) {
                if (isAttachView()) {
                    view.onConfigLoaded(result);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // A failed load is reported as a null config, so the view handles success and
                    // failure through one callback.
                    view.onConfigLoaded(null);
                }
            }
        });
    }

    /**
     * 保存，成功后重新加载配置
     */
    protected void saveConfig(GatewayConfigBody body) {
        mRequestManager.editGatewayConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onFinished();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The reload starts before the attach check, so it is sent even if the view has
                // gone; its result is then dropped by the check in loadGatewayConfig.
                reload(PortMappingListPresenter.this);
                if (isAttachView()) {
                    view.onFinished();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGatewayConfig();
    }
}

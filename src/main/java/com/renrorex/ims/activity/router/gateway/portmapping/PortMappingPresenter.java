/*
 * Sends the port-mapping screen's two requests through the shared request manager. Each outcome
 * goes back to the view only while it is still attached.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;

import java.util.HashMap;

import app.db.PrefsStore;
import app.network.ApiObserver;

class PortMappingPresenter extends BasePresenter<PortMappingEditView> {

    public PortMappingPresenter(PortMappingEditView view) {
        attachView(view);
    }

    /**
     * 保存配置
     */
    protected void saveConfig(GatewayConfigBody body) {
        // Success is reported as code 0 and failure as the request's error code, so the activity
        // treats only 0 as saved.
        mRequestManager.editGatewayConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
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

    /**
     * 获取LAN配置的总个数
     */
    protected void loadLanCount() {
        HashMap<String, String> map = new HashMap<>();

        // The current project id is sent under the "pname" key.
        map.put("pname", String.valueOf(PrefsStore.getCurManageProjectId()));
        mRequestManager.getGatewayCfg(map, new ApiObserver<GatewayConfigBean>() {
            @Override
            public void onSuccess(GatewayConfigBean response) {
                // Only the size of the lan_config list is used, and it is read before the attach
                // check.
                int count = response.getLan_config().size();
                if (isAttachView()) {
                    view.onLanCountLoaded(count);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // A failed lookup reports 0, so the activity's limit check lets the save go
                    // ahead.
                    view.onLanCountLoaded(0);
                }
            }
        });
    }
}

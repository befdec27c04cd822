/*
 * Sends smart-assistant status queries and enable requests to mRequestManager and passes each
 * result to the view, but only while a view is still attached. A failed query is reported as a
 * null status. A failed set request passes on its error code, while a successful one is reported
 * as 0.
 */
package com.renrorex.ims.activity.mesh.smarthelper;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.AssistantGetBody;
import com.renrorex.ims.network.bean.mesh.AssistantGetResp;
import com.renrorex.ims.network.bean.mesh.AssistantSetBody;

import contract.SmartHelperView;
import app.network.ApiObserver;

public class SmartHelperPresenter extends BasePresenter<SmartHelperView> {

    public SmartHelperPresenter(SmartHelperView view) {
        // Attaches at construction, so isAttachView is true from the first request onward.
        attachView(view);
    }

    //查询智能助手开启状态
    protected void loadHelperStatus(AssistantGetBody getBody) {

        // Results that arrive after the view is detached are dropped.
        mRequestManager.getAssistantStatus(getBody, new ApiObserver<AssistantGetResp>() {
            @Override
            public void onSuccess(AssistantGetResp getResp) {
                if (isAttachView()) {
                    view.onHelperStatus(getResp);
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    // Failure becomes null, which the view treats as leaving the button unchanged.
                    view.onHelperStatus(null);
                }
            }
        });

    }

    //设置智能助手
    protected void setHelper(AssistantSetBody body) {

        mRequestManager.setAssistantStatus(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errcode) {
                if (isAttachView()) {
                    view.onSetHelperResult(errcode);
                }
            }

            @Override
            public void onSuccess(BaseResponse respDta) {
                if (isAttachView()) {
                    // The response body is not read; success is always reported as 0.
                    view.onSetHelperResult(0);
                }
            }

        });

    }

}

/*
 * Sends one request through the shared request manager and, if the screen is still attached,
 * reports success or passes the failure code to onShareError. A detached screen receives nothing.
 */
package planshare;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;

/**
 * Shares one network plan with another account.
 */
public class PlanSharePresenter extends BasePresenter<PlanShareView> {

    public PlanSharePresenter(PlanShareView view) {
        attachView(view);
    }

    public void sharePlan(String account, int planId) {
        // The account and plan id are passed through unchanged, and the presenter keeps no state
        // between calls.
        mRequestManager.sharePlan(account, planId, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onShareSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onShareError(code);
                }
            }
        });
    }
}

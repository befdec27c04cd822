/*
 * Runs the network examination through the request manager. restartExamination asks for a new
 * check and then starts polling with loadResult, whether that request succeeds or fails. Each
 * poll's data is passed to the view's showExaminationResult. A failed poll asks the view to
 * schedule a retry through onExaminationStart, except for cloud errors other than 15002, which end
 * polling. The callbacks in loadResult do nothing once the view is detached.
 */
package com.renrorex.ims.activity.networkexamination;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;

import app.network.examination.NetworkExaminationView;
import app.network.ApiObserver;

public class NetworkExaminationPresenter extends BasePresenter<NetworkExaminationView> {

    public NetworkExaminationPresenter(NetworkExaminationView view) {
        attachView(view);
    }
    protected void loadResult() {
        mRequestManager.getNetCheckStatus(new ApiObserver<NetworkExaminationBean>(true) {
            @Override
            public void onSuccess(NetworkExaminationBean data) {
                if (!isAttachView()) {
                    return;
                }
                view.showExaminationResult(data);
            }

            @Override
            public void onFailure(int errorCode) {
                if (!isAttachView()) {
                    return;
                }
                // Non-cloud errors always lead to a retry; among cloud errors, only code 15002
                // does.
                if (ErrorCode.isCloudError(errorCode)) {
                    switch (errorCode) {
                        case 15002:
                            // examination again
                            break;
                        default:
                            // not schedule examination again
                            return;
                    }
                }

                view.onExaminationStart();
            }
        });
    }

    /**
     * Its own callbacks do not check isAttachView, but the callbacks inside loadResult do.
     */
    protected void restartExamination() {
        mRequestManager.startNetCheck(new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorCode) {
                loadResult();
            }

            @Override
            public void onSuccess(BaseResponse data) {
                loadResult();
            }
        });
    }
}

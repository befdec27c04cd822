/*
 * Each of the three steps sends one request through the shared request manager and routes the
 * answer to one view callback. The screen drives the order: send the code, check it, then submit
 * the new password. Every callback first checks that the view is still attached, so a response
 * that arrives after the screen detaches changes nothing.
 */
package passwordchange;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.PasswordChangeBean;

/**
 * Sends and checks the verification code for a password change, then submits the signed new
 * password.
 */
public class PasswordChangePresenter extends BasePresenter<PasswordChangeView> {

    public PasswordChangePresenter(PasswordChangeView view) {
        attachView(view);
    }

    public void sendVerCode(String op, String account) {
        // The account goes first and the operation type second, which is the order getVerCode
        // takes and the reverse of this method's parameters.
        mRequestManager.getVerCode(account, op, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onCodeSent();
                }
            }

            @Override
            public void onFailure(int code) {
                // A failed send only hides the loading indicator, and the failure code is not
                // passed to the screen.
                if (isAttachView()) {
                    view.onLoadingDismissed();
                }
            }
        });
    }

    public void checkVerCode(String account, String verCode) {
        mRequestManager.checkVerCode(account, verCode, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onCodeVerified();
                }
            }

            @Override
            public void onFailure(int code) {
                // A rejected code passes its failure code on to the screen.
                if (isAttachView()) {
                    view.onVerifyCodeError(code);
                }
            }
        });
    }

    public void changePassword(PasswordChangeBean bean) {
        mRequestManager.modifyPassword(bean, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onPasswordChanged();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onPasswordError(code);
                }
            }
        });
    }
}

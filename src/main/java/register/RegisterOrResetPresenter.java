/*
 * Each method sends one request through the shared request manager and answers through one view
 * callback, so the screen orders the steps itself. Every callback checks that the view is still
 * attached before calling it.
 */
package register;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;

/**
 * Runs the register or reset steps against the cloud: send the SMS code, check it, then register
 * the account or set the new password. businessType is "1" to register and "3" to reset.
 */
public class RegisterOrResetPresenter extends BasePresenter<RegisterOrResetView> {

    public RegisterOrResetPresenter(RegisterOrResetView view) {
        attachView(view);
    }

    public void sendSmsCode(String businessType, String phoneNumber) {
        // The phone number goes first and the business type second, which is the order getVerCode
        // takes.
        mRequestManager.getVerCode(phoneNumber, businessType, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onCodeSent();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onSmsCodeError(code);
                }
            }
        });
    }

    public void checkVerifyCode(String phoneNumber, String verifyCode) {
        mRequestManager.checkVerCode(phoneNumber, verifyCode, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onPhoneVerified();
                }
            }

            @Override
            public void onFailure(int code) {
                // A rejected code is reported through onRegisterError, the same callback as a
                // failed final step, rather than through a callback of its own.
                if (isAttachView()) {
                    view.onRegisterError(code);
                }
            }
        });
    }

    public void registerOrReset(String businessType, String phoneNumber, String password, String verifyCode) {
        // The arguments are reordered for registerAccount: phone, password, business type, then
        // the checked code. The same call registers or resets according to businessType.
        mRequestManager.registerAccount(phoneNumber, password, businessType, verifyCode, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onRegisterSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onRegisterError(code);
                }
            }
        });
    }
}

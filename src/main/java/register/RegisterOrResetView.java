package register;

import com.renrorex.ims.base.BaseView;

/**
 * What the register-or-reset presenter tells its screen at each step: code sent, number checked,
 * account registered or password reset, or the failure code of the step.
 */
public interface RegisterOrResetView extends BaseView {

    void onCodeSent();

    void onSendError(int errorCode);

    void onSmsCodeError(int errorCode);

    void onPhoneVerified();

    void onRegisterSuccess();

    void onRegisterError(int errorCode);
}

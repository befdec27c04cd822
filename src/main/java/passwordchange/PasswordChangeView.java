package passwordchange;

import com.renrorex.ims.base.BaseView;

/**
 * What the password-change presenter tells its screen about the verification code and the new
 * password.
 */
public interface PasswordChangeView extends BaseView {

    void onCodeSent();

    void onLoadingDismissed();

    void onCodeVerified();

    void onVerifyCodeError(int code);

    void onPasswordChanged();

    void onPasswordError(int code);
}

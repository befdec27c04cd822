/*
 * Receives the login presenter's results: success, third-party bind state with its id, error codes
 * and third-party info.
 */
package com.renrorex.ims.activity.account.login;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.account.ThirdBean;

public interface LoginView extends LoadingView {
    void onLoginSuccess();

    void onThirdLoginResult(boolean isBind,String openId);

    void showError(int error);

    void showThirdInfo(ThirdBean bean);
}

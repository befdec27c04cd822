/*
 * View callbacks for the WeChat binding flow: results of account checks, code sending and
 * verification, binding, and account info loading, plus error codes.
 */
package com.renrorex.ims.activity.account.bindwx;

import com.renrorex.ims.base.LoadingView;

interface BindWxView extends LoadingView {

    void onAccountChecked(boolean isAliveAccount);

    void onVerifyCodeSuccess();

    void onAccountInfoLoaded();

    void onSendCodeSuccess();

    void onSendCodeFailure(int code);

    void showError(int code);

    void onBindSuccess();

    void onBindFailure(int errorCode);

    void onVerifyCodeFailure(int errorCode);

}

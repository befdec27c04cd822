/*
 * Presenter for linking a WeChat openId to an account: it sends a signed account-existence check,
 * sends and verifies codes, binds the account and runs a password login, reporting each result
 * through BindWxView callbacks. The openId field is shared state: checkAccountExists sets it and
 * loginWx saves it, so loginWx stores null unless a check ran first. A successful login stores the
 * token and password, then fires three independent follow-up requests whose completion order is
 * not fixed.
 */
package com.renrorex.ims.activity.account.bindwx;

import app.util.ViewUtils;

import android.text.TextUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.AccountCheckBean;
import com.renrorex.ims.network.bean.account.AccountCheckBody;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.account.LoginResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import app.db.LocalDbManager;
import app.db.PrefsStore;

import app.network.BodyObserver;
import app.network.ApiObserver;

public class BindWxPresenter extends BasePresenter<BindWxView>{


    /**
     * Holds the openId from the most recent checkAccountExists call; loginWx writes it to
     * preferences.
     */
    private String openId;

    /**
     * Attaches the view at construction so callbacks can reach it until it is detached.
     */
    public BindWxPresenter(BindWxView view){
        super.attachView(view);
    }

    /**
     * 请求解绑微信，结果不做处理
     */
    private void unbindWx(){
        // Both callbacks are empty, so the outcome never reaches the view.
        mRequestManager.unbindWx(new ApiObserver<BaseResponse>(){
            @Override
            public void onSuccess(BaseResponse response) {

            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * 获取云客账号信息
     */
    private void fetchAccountInfo(){
        mRequestManager.getAccountInfo(new BodyObserver<AccountInfoBean>() {

            @Override
            public void onSuccess(AccountInfoBean response) {
                // The body carries its own result code, so a delivered response with a non-zero
                // resp_code is still reported through showError with that code.
                int respCode = response.getResp_code();
                if (respCode == 0) {
                    // Saved locally only on code 0, and before the view is notified, so
                    // onAccountInfoLoaded can rely on the stored data.
                    LocalDbManager.getInstance().saveAccountInfo(response);
                    if(view != null) view.onAccountInfoLoaded();
                } else {
                    if(view != null) view.showError(respCode);
                }
            }

            @Override
            public void onFailure(int code) {
                if(view != null) view.showError(code);
            }
        });
    }


    /**
     * 获取云端代码并保存
     */
    private void fetchCloudCode(){
        mRequestManager.getCloudCode(new ApiObserver<CloudCodeResponse>(){

            @Override
            public void onSuccess(CloudCodeResponse response) {
                // An empty or null code is skipped, so the stored value is not overwritten; a
                // present code is set on the network helper and in preferences alike.
                if (!TextUtils.isEmpty(response.getCode())) {
                    NetworkHelper.getInstance().setCloudCode(response.getCode());
                    PrefsStore.setCloudId(response.getCode());
                }
            }

            // Failure is ignored with no view callback.
            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * 校验验证码
     */
    public void verifyCode(String aIMSAccount,String code){
        mRequestManager.checkVerCode(aIMSAccount, code, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (!isAttachView())return;
                view.onVerifyCodeSuccess();
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView())return;
                view.onVerifyCodeFailure(code);
            }
        });
    }

    /**
     * 账号存在性验证
     * @param imsAccount 帐号
     * @param openId 微信的openId
     * @param country_id 请求类型
     */
    protected void checkAccountExists(String imsAccount, String openId, int country_id) {
        // Captured once so the signed string and the body's timestamp field carry the same value.
        long timestamp = System.currentTimeMillis();
        this.openId=openId;
        AccountCheckBody body=new AccountCheckBody();

        AccountCheckBody.CheckData data=new AccountCheckBody.CheckData();
        data.ims_account=imsAccount;
        data.open_id=openId;
        // is_self is always sent as 0 from this path.
        data.is_self=0;

        // The data object is turned into a string before it is attached, and the signature is
        // built over this string.
        String dataString=data.toString();
        String tempKey = "<ACCOUNT_CHECK_KEY>";
        /* 签名：时间戳 + 密钥 + 请求数据 */
        String sig = ViewUtils.md5(timestamp + tempKey + dataString);
        body.data=data;
        body.sig=sig;
        body.type=country_id;
        body.timestamp = timestamp;
        mRequestManager.checkAccount(body, new ApiObserver<AccountCheckBean>() {

            @Override
            public void onSuccess(AccountCheckBean response) {
                if (isAttachView()) {
                    // Only is_exist equal to 1 counts as an existing account; any other value
                    // gives false.
                    view.onAccountChecked(response.is_exist==1);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.showError(code);
                }
            }
        });
    }

    public void sendVerCode(String account, String openId){
        // The request manager takes openId before account, the reverse of this method's parameter
        // order.
        mRequestManager.sendVerCode(openId, account, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (!isAttachView())return;
                view.onSendCodeSuccess();
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView())return;
                view.onSendCodeFailure(code);
            }
        });

    }

    /**
     * 使用帐号密码登录
     * @param account 帐号
     * @param pwd 帐号密码
     * @param countryCode 登录请求的类型参数
     */
    protected void loginWx(String account,String pwd,int countryCode){

        // Stored before the request, so it is saved even if the login fails.
        PrefsStore.setOpenId(openId);
        mRequestManager.login(account, pwd, countryCode, new ApiObserver<LoginResponse>(){

            @Override
            public void onSuccess(LoginResponse response) {
                // The token and password are stored before the three follow-up calls below are
                // started.
                PrefsStore.setAccessToken(response.getAccess_token());
                PrefsStore.setPassword(pwd);
                /* 获取云客账号信息并更新本地缓存 */
                fetchAccountInfo();
                /* 解绑微信 */
                unbindWx();
                /* 获取云端代码 */
                fetchCloudCode();

            }

            @Override
            public void onFailure(int code) {
                // On failure none of the follow-up requests run.
                if(view != null) view.showError(code);
            }
        });
    }

    /**
     * 绑定微信
     * @param openId 微信的openId
     * @param message 绑定所需的附加信息
     * @param account 云客账号
     * @param code 用于绑定的验证码
     */
    public void bindAccount(String openId, String message, String account, String code){

        // Arguments go in the order message, account, openId, code, which differs from this
        // method's parameter order.
        mRequestManager.bindWx(message, account, openId, code, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (!isAttachView())return;
                view.onBindSuccess();
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView())return;
                view.onBindFailure(code);
            }
        });
    }

}

/*
 * Drives sign-in for the login screen through four routes: account and password, Facebook, Twitter
 * and WeChat. Each third-party route first collects the platform user's id, name and picture,
 * signs a login body with an MD5 of the timestamp and content, and posts it to the app server. A
 * bound third-party account, like a password login, stores the access token and then fetches
 * account info, which persists the login details and notifies the view. The openId, nickname,
 * iconUrl and loginType fields are shared state: each route fills them before the account-info
 * reply saves them, so they must be set before fetchAccountInfoRemote runs.
 */
package com.renrorex.ims.activity.account.login;

import wechat.WxAuthCallback;
import wechat.WxShareHelper;

import app.util.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.account.LoginResponse;
import com.renrorex.ims.network.bean.account.ThirdBean;
import com.renrorex.ims.network.bean.account.ThirdLoginBean;
import com.renrorex.ims.network.bean.account.ThirdLoginBody;
import com.renrorex.ims.network.bean.account.WeChatAccessBody;
import com.renrorex.ims.network.bean.account.WeChatLoginBean;
import com.renrorex.ims.network.bean.account.WeChatLoginBody;
import com.renrorex.ims.network.bean.account.WeChatUserInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.HashMap;
import java.util.Map;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.network.BodyObserver;
import retrofit2.Call;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Created only when Facebook reports no current profile yet. It waits for the profile to
     * arrive and then stops itself.
     */
    ProfileTracker accessTokenTracker = null;

    /**
     * Holds 0 after a password login, 1 after Facebook and 2 after Twitter. It is saved as the
     * login type once account info arrives.
     */
    private int loginType;
    private String openId;
    private String nickname;
    private String iconUrl;

    LoginPresenter(LoginView view) {
        attachView(view);
    }

    /**
     * Stores the access token, password and account before the follow-up requests, which then run
     * side by side: account info, cloud code and the active-user report.
     */
    public void loginWithAccount(final String account, final String password) {
        mRequestManager.loginByPassword(account, password, new ApiObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                PrefsStore.setAccessToken(response.getAccess_token());
                PrefsStore.setAccountPwd(password);
                PrefsStore.setAccount(account);
                loginType = 0;
                fetchAccountInfoRemote();
                fetchCloudCodeRemote();
                reportLogin();
            }

            @Override
            public void onFailure(int error) {
                // The view may be detached by the time the reply arrives, so it is checked before
                // use.
                if (null != view) {
                    view.showError(error);
                }
            }
        });
    }

    /**
     * Starts no login by itself; it only registers a callback that fires once a login result
     * reaches callbackManager.
     */
    public void loginWithFacebook(CallbackManager callbackManager) {

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The user id comes from the current token rather than from loginResult. If there
                // is no token, openId keeps its previous value.
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                if (accessToken != null)
                    openId = accessToken.getUserId();
                Profile profile = Profile.getCurrentProfile();
                // The profile may still be loading right after login. In that case a tracker waits
                // for the first non-null profile, sends the login once and stops tracking.
                if (null == profile) {
                    accessTokenTracker = new ProfileTracker() {

                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            if (currentProfile != null) {
                                loginWithFacebookProfile(currentProfile);
                                accessTokenTracker.stopTracking();
                            }
                        }
                    };
                    accessTokenTracker.startTracking();
                } else {
                    loginWithFacebookProfile(profile);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                // On an error the Facebook session is logged out.
                LoginManager.getInstance().logOut();
            }
        });
    }

    /**
     * Builds the login body from the Facebook profile and records the name and picture in the
     * shared fields for later saving.
     */
    private void loginWithFacebookProfile(Profile profile) {
        ThirdLoginBody body = new ThirdLoginBody();
        long curTimeMillis = System.currentTimeMillis();
        ThirdLoginBody.LoginInfo info = new ThirdLoginBody.LoginInfo();
        info.account = profile.getName();
        nickname = profile.getName();
        info.open_id = openId;
        // The picture URI is requested at 105 by 150 pixels, and the same string goes to both the
        // body and iconUrl.
        info.icon = profile.getProfilePictureUri(105, 150).toString();
        iconUrl = profile.getProfilePictureUri(105, 150).toString();

        // The signature is md5 of the timestamp digits, a fixed tag and md5 of info.toString(), so
        // the same timestamp and info reproduce it. For example, a timestamp of 1700000000000 is
        // concatenated as those thirteen digits.
        body.sig = ViewUtils.md5(curTimeMillis + "thirdloginapp" + ViewUtils
                .md5(info.toString()));
        body.timestamp = curTimeMillis;
        body.login_info = info;
        loginType = 1;
        sendThirdPartyLogin(body);
    }

    public void loginWithTwitter(Activity context, TwitterAuthClient twitterAuthClient) {
        // Cancels any authorization still pending so that this call can start a new one.
        twitterAuthClient.cancelAuthorize();
        twitterAuthClient.authorize(context, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exception) {

            }

            @Override
            public void success(Result<TwitterSession> result) {
                // Success only means the session was granted. The user id, name and picture come
                // from the credentials call that follows.
                verifyTwitterCredentials();
            }
        });
    }

    // 判断是否安装微信
    public void loginWithWeChat(Context context, Activity activity){
        // If the WeChat app is not installed, the user gets a toast and no login starts.
        if (!WxShareHelper.getInstance(context).isAppInstalled()){
            ToastUtils.showToast(R.string.weixin_no_exist);
            return;
        }

        WxShareHelper.getInstance(context).login(activity, new WxAuthCallback() {
            @Override
            public void onSuccess(Map<String, String> maps) {
                // The returned authorization code is traded first for an access token and openid,
                // then for the user profile, before the app server is called.
                fetchWeChatAccessToken(maps.get("code"));
            }

            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the app id, app secret and code, with grant_type authorization_code, to the WeChat
     * token endpoint. The reply's access_token and openid feed the user-info request.
     */
    private void fetchWeChatAccessToken(String code) {
        Map<String, String> maps = new HashMap<>();
        maps.put("appid", WxShareHelper.APP_ID);
        maps.put("secret", WxShareHelper.APP_SECRET);
        maps.put("code", code);
        maps.put("grant_type", "authorization_code");

        mRequestManager.getWeChatAccessToken(
                "https://api.weixin.qq.com", maps,
                new ApiObserver<WeChatAccessBody>() {
                    @Override
                    public void onSuccess(WeChatAccessBody body) {
                        String access_token = body.access_token;
                        String openId = body.openid;

                        loadWeChatUserInfo(access_token, openId);
                    }

                    @Override
                    public void onFailure(int error) {

                    }
                }
        );
    }

    private void loadWeChatUserInfo(String accessToken, String openId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("access_token", accessToken);
        maps.put("openid", openId);

        mRequestManager.getWeChatUserInfo(
                "https://api.weixin.qq.com", maps,
                new ApiObserver<WeChatUserInfo>() {
                    @Override
                    public void onSuccess(WeChatUserInfo info) {
                        // Written through LoginPresenter.this because the method's openId
                        // parameter shadows the field.
                        LoginPresenter.this.openId = info.openid;
                        WeChatLoginBody body = new WeChatLoginBody();
                        long curTimeMillis = System.currentTimeMillis();
                        WeChatLoginBody.LoginInfo loginInfo = new WeChatLoginBody.LoginInfo();
                        loginInfo.wechat_account = info.nickname;
                        loginInfo.user_open_id = info.openid;
                        loginInfo.wechat_icon = info.headimgurl;
                        loginInfo.unionid = info.unionid;

                        // Signed the same way as the other third-party body, but with a different
                        // fixed tag and WeChat's fields, including unionid.
                        body.sig = ViewUtils.md5(curTimeMillis + "ipcomwechatapp" + ViewUtils
                                .md5(loginInfo.toString()));
                        body.timestamp = curTimeMillis;
                        body.login_info = loginInfo;

                        // The union id, nickname and head image are saved right away, before the
                        // app server replies.
                        PrefsStore.setUnionId(info.unionid);
                        PrefsStore.setThirdAccount(info.nickname);
                        PrefsStore.setThirdIcon(info.headimgurl);
                        sendWeChatLogin(body);
                    }

                    @Override
                    public void onFailure(int error) {

                    }
                }
        );
    }

    // 验证用户是否存在
    private void verifyTwitterCredentials() {
        // verifyCredentials is asked to include entities, skip the status and include the email.
        AccountService twitterApiClient = TwitterCore.getInstance().getApiClient().getAccountService();
        Call<User> call = twitterApiClient.verifyCredentials(true, false, true);
        call.enqueue(new Callback<User>() {
            @Override
            public void failure(TwitterException exception) {
            }

            @Override
            public void success(Result<User> userResult) {
                User user = userResult.data;
                openId = user.idStr;

                ThirdLoginBody body = new ThirdLoginBody();
                long curTimeMillis = System.currentTimeMillis();
                ThirdLoginBody.LoginInfo info = new ThirdLoginBody.LoginInfo();
                // Chained assignments put the same name and image URL into both the body and the
                // shared fields.
                nickname = info.account = user.name;
                info.open_id = openId;
                iconUrl = info.icon = user.profileImageUrl;
                body.sig = ViewUtils.md5(curTimeMillis + "thirdloginapp" + ViewUtils
                        .md5(info.toString()));
                body.timestamp = curTimeMillis;
                // Only the Twitter body sets type, to 1; the Facebook body leaves it at its
                // default.
                body.type = 1;
                body.login_info = info;
                loginType = 2;
                sendThirdPartyLogin(body);
            }
        });
    }

    /**
     * 第三方登录与绑定
     *
     * @param body
     */
    private void sendThirdPartyLogin(ThirdLoginBody body) {
        mRequestManager.thirdLogin(body, new ApiObserver<ThirdLoginBean>() {
            @Override
            public void onSuccess(ThirdLoginBean thirdLoginBean) {
                // If the view is gone, nothing happens, not even saving the token.
                if (isAttachView()) {
                    // Only when is_bind_flag is 1 are the token and any non-empty cloud id stored
                    // and the session key set, and then account info is fetched and the login
                    // reported.
                    if (1 == thirdLoginBean.is_bind_flag) {
                        PrefsStore.setAccessToken(thirdLoginBean.access_token);
                        if (!TextUtils.isEmpty(thirdLoginBean.cloud_id)) {
                            NetworkHelper.getInstance().setSessionKey(thirdLoginBean.cloud_id);
                            PrefsStore.setCloudId(thirdLoginBean.cloud_id);
                        }
                        fetchAccountInfoRemote();
                        reportLogin();
                    }
                    // The view is told the bind state in both cases, together with openId.
                    view.onThirdLoginResult(
                            1 == thirdLoginBean.is_bind_flag, openId);
                }
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    /**
     * Follows the same flow as sendThirdPartyLogin, but for the WeChat login reply.
     */
    private void sendWeChatLogin(WeChatLoginBody body) {
        mRequestManager.weChatLogin(body, new ApiObserver<WeChatLoginBean>() {
            @Override
            public void onSuccess(WeChatLoginBean response) {
                if (isAttachView()) {
                    if (1 == response.is_bind_flag) {
                        PrefsStore.setAccessToken(response.access_token);
                        if (!TextUtils.isEmpty(response.cloud_id)) {
                            NetworkHelper.getInstance().setSessionKey(response.cloud_id);
                            PrefsStore.setCloudId(response.cloud_id);
                        }
                        reportLogin();
                        fetchAccountInfoRemote();
                    }
                    view.onThirdLoginResult(
                            1 == response.is_bind_flag, openId);
                }
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    /**
     * Fetches third-party info and hands it to the view if the view is still attached.
     */
    public void fetchThirdInfo() {
        mRequestManager.getThirdLogin(new ApiObserver<ThirdBean>(true) {
            @Override
            public void onSuccess(ThirdBean bean) {
                if (isAttachView()) {
                    view.showThirdInfo(bean);
                }
            }

            @Override
            public void onFailure(int error) {

            }
        });
    }

    /**
     * Reads account info using the token stored just before. A resp_code of 0 means success; any
     * other code is shown to the view as an error.
     */
    private void fetchAccountInfoRemote() {
        mRequestManager.getAccountInfo(new BodyObserver<AccountInfoBean>() {
            @Override
            public void onFailure(int error) {
                if (null != view) {
                    view.showError(error);
                }
            }

            @Override
            public void onSuccess(AccountInfoBean response) {
                int errorCode = response.getResp_code();
                if (errorCode == 0) {
                    // Persists the account together with the shared fields that the login route
                    // filled.
                    LocalDbManager.getInstance().saveAccountInfo(response);
                    PrefsStore.setOpenId(openId);
                    PrefsStore.setLoginType(loginType);
                    PrefsStore.setThirdAccount(nickname);
                    PrefsStore.setThirdIcon(iconUrl);
                    // Every "+86 " substring is dropped from the stored account, so an id of "+86
                    // 12345" becomes "12345"; other ids are kept whole.
                    PrefsStore.setAccount(response.getId().replace("+86 ", ""));
                    if (null != view) {
                        view.onLoginSuccess();
                    }
                } else {
                    if (null != view) {
                        view.showError(errorCode);
                    }
                }
            }
        });
    }

    /**
     * A non-empty code becomes the network session key and the stored cloud id. An empty or null
     * code changes nothing.
     */
    private void fetchCloudCodeRemote() {
        mRequestManager.getCloudCode(new ApiObserver<CloudCodeResponse>() {
            @Override
            public void onSuccess(CloudCodeResponse response) {
                if (!TextUtils.isEmpty(response.getCode())) {
                    NetworkHelper.getInstance().setSessionKey(response.getCode());
                    PrefsStore.setCloudId(response.getCode());
                }
            }

            @Override
            public void onFailure(int error) {
            }
        });
    }

    /**
     * Reports the login as an active user; the reply is ignored whether it succeeds or fails.
     */
    private void reportLogin() {
        mRequestManager.addActiveUser(new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {

            }

            @Override
            public void onSuccess(BaseResponse response) {

            }
        });
    }
}

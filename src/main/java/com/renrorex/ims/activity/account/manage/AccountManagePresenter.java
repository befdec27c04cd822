/*
 * Runs the network and SDK work behind the account-linking screen and reports results to the
 * attached ThirdBindListener. Each link flow is a chain of callbacks. WeChat goes from an
 * authorization code to an access token, then user info, then an upload. Facebook and Twitter go
 * from an SDK login to a profile or credential lookup, then a shared upload whose type is 0 for
 * Facebook and 1 for Twitter. Link details are saved to PrefsStore along the way, and the view is
 * only called while isAttachView() holds.
 */
package com.renrorex.ims.activity.account.manage;

import wechat.WxAuthCallback;
import wechat.WxShareHelper;

import log.Logger;

import bind.ThirdBindListener;

import android.app.Activity;
import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.ThirdBean;
import com.renrorex.ims.network.bean.account.ThirdBindInfoBean;
import com.renrorex.ims.network.bean.account.ThirdUpdateBean;
import com.renrorex.ims.network.bean.account.ThirdUpdateBody;
import com.renrorex.ims.network.bean.account.WeChatAccessBody;
import com.renrorex.ims.network.bean.account.WeChatUserInfo;
import com.renrorex.ims.network.bean.account.WechatUpdateBean;
import com.renrorex.ims.network.bean.account.WechatUpdateBody;
import com.renrorex.ims.widget.ToastUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.HashMap;
import java.util.Map;

import app.db.PrefsStore;
import app.network.ApiObserver;

import retrofit2.Call;

public class AccountManagePresenter extends BasePresenter<ThirdBindListener> {
    /**
     * Holds the WeChat openid from the user-info step until the WeChat upload succeeds, which then
     * stores it as the open id.
     */
    private String accessToken;
    /**
     * Set only when a Facebook login succeeds before its profile is loaded; the tracker stops
     * itself once a profile arrives.
     */
    ProfileTracker profileTracker = null;

    public AccountManagePresenter(ThirdBindListener view) {
        attachView(view);
    }

    /**
     * Shows a toast and does nothing else when WeChat is not installed; otherwise it starts WeChat
     * authorization and passes the returned code to the token request. Cancel and error are
     * ignored, so the view gets no callback for them.
     */
    protected void bindWeChat(Context context, Activity activity) {
        if (!WxShareHelper.getInstance(context).isInstalled())
            ToastUtils.showToast(R.string.mine_wechat_not_install);
        else {
            WxShareHelper.getInstance(context).login(activity, new WxAuthCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    // 微信返回的authorization code
                    String code = data.get("code");
                    requestWeChatAccessToken(code);
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * 1、通过code获取access_token
     */
    private void requestWeChatAccessToken(String code) {
        // Exchanges the code for an access token and openid, using the app id and credentials from
        // WxShareHelper with the authorization_code grant, then chains to the user-info request; a
        // failure ends the flow without notice.
        Map<String, String> params = new HashMap<>();
        params.put("appid", WxShareHelper.APP_ID);
        params.put("secret", WxShareHelper.APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        mRequestManager.getWeChatAccessToken("https://api.weixin.qq.com", params, new ApiObserver<WeChatAccessBody>() {
            @Override
            public void onSuccess(WeChatAccessBody response) {
                String access_token = response.access_token;
                String openid = response.openid;
                requestWeChatUserInfo(access_token, openid);
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * 微信登陆 第二步：通过access_token获取微信用户信息
     *
     * @param WechatAccessToken 微信token
     * @param open_id           用户open_id
     */
    private void requestWeChatUserInfo(String WechatAccessToken, String open_id) {
        // On success, the openid is kept in accessToken for the later upload, and the unionid,
        // nickname and avatar are saved to PrefsStore before the upload runs, so they stay stored
        // even if the upload then fails.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", WechatAccessToken);
        params.put("openid", open_id);
        mRequestManager.getWeChatUserInfo("https://api.weixin.qq.com", params, new ApiObserver<WeChatUserInfo>() {
            @Override
            public void onSuccess(WeChatUserInfo response) {
                accessToken = response.openid;

                WechatUpdateBody body = new WechatUpdateBody();
                body.wechat_name = response.nickname;
                body.open_id = response.openid;
                body.icon = response.headimgurl;
                body.unionid = response.unionid;

                PrefsStore.setUnionId(body.unionid);
                PrefsStore.setThirdAccount(response.nickname);
                PrefsStore.setThirdIcon(response.headimgurl);
                uploadWechatAccount(body);
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * First ends any current Facebook session, then registers the success handler on the given
     * manager; the activity starts the login after this returns. Every body that either success
     * path builds has type 0, a 150 by 150 picture URI and, when a token exists, the token's user
     * id.
     */
    protected void loginFacebook(CallbackManager callbackManager) {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Captured here and read later inside the tracker, which the effectively final
                // local allows.
                AccessToken currentToken = AccessToken.getCurrentAccessToken();
                Profile profile = Profile.getCurrentProfile();
                Logger.logValue(profile);
                if (profile == null) {
                    // The profile is not loaded yet, so a tracker waits for the first non-null
                    // profile before uploading.
                    profileTracker = new ProfileTracker() {
                        @Override
                        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                            if (currentProfile != null) {
                                ThirdUpdateBody body = new ThirdUpdateBody();
                                body.account = currentProfile.getName();
                                body.icon = currentProfile.getProfilePictureUri(150, 150).toString();
                                if (currentToken != null) {
                                    body.open_id = currentToken.getUserId();
                                }
                                body.type = 0;
                                uploadThirdAccount(body);
                                // Stops after the first non-null profile so one login uploads only
                                // once.
                                profileTracker.stopTracking();
                            }
                        }
                    };
                    profileTracker.startTracking();
                } else {
                    ThirdUpdateBody body = new ThirdUpdateBody();
                    body.account = profile.getName();
                    body.icon = profile.getProfilePictureUri(150, 150).toString();
                    if (currentToken != null) {
                        body.open_id = currentToken.getUserId();
                    }
                    body.type = 0;
                    uploadThirdAccount(body);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.logError(exception);
            }
        });
    }

    /**
     * Cancels any authorization still pending on this client before starting a new one; on success
     * the account is looked up through verifyCredentials instead of being read from the session.
     */
    protected void loginTwitter(final Activity activity, TwitterAuthClient client) {
        client.cancelAuthorize();

        client.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exception) {
                Logger.logError(exception);
            }

            @Override
            public void success(Result<TwitterSession> result) {
                Logger.logValue(result);
                verifyTwitterCredentials();
            }
        });
    }

    private void verifyTwitterCredentials() {

        // Asks the Twitter API for the signed-in user, with includeEntities true, skipStatus false
        // and includeEmail true in the SDK's parameter order, then uploads the user's name,
        // profile image URL and id string with type 1.
        AccountService account = TwitterCore.getInstance().getApiClient().getAccountService();
        Call<User> credentials = account.verifyCredentials(true, false, true);
        credentials.enqueue(new Callback<User>() {
            @Override
            public void failure(TwitterException exception) {
                Logger.logError(exception);
            }

            @Override
            public void success(Result<User> result) {
                Logger.logValue(result);
                User user = result.data;
                ThirdUpdateBody body = new ThirdUpdateBody();
                body.account = user.name;
                body.icon = user.profileImageUrl;
                body.open_id = user.idStr;
                body.type = 1;
                uploadThirdAccount(body);
            }
        });
    }

    protected void unbindThirdAccount(int type) { //解绑第三方接口
        // Sends the platform code as "type". Success reaches the view as status 0 and a failure as
        // its failure code, so the activity treats only 0 as success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        mRequestManager.unbindThird(params, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.onBindStatus(0);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onBindStatus(code);
                }
            }
        });
    }

    public void getBindDate() {
        // Loads which platforms the screen should offer; failures are ignored, so the platform
        // rows keep their layout visibility.
        mRequestManager.getThirdLogin(new ApiObserver<ThirdBean>(true) {
            @Override
            public void onSuccess(ThirdBean response) {
                if (isAttachView()) {
                    view.onBindDate(response);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }


    private void loadThirdBindInfo() { //获取第三方登录的信息
        // Fetches the current Facebook and Twitter link details for onBindInfo; onResume calls it,
        // so the screen refreshes on every resume.
        mRequestManager.getThirdBindInfo(new ApiObserver<ThirdBindInfoBean>() {
            @Override
            public void onSuccess(ThirdBindInfoBean response) {
                if (isAttachView()) {
                    view.onBindInfo(response);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * 上传第三方账号信息
     */
    private void uploadThirdAccount(ThirdUpdateBody body) {
        // Sends a Facebook or Twitter body to the server. Only while the view is attached are the
        // name shown and the icon, name and open id saved to PrefsStore, so a detached view means
        // none of them are stored.
        mRequestManager.updateThirdInfo(body, new ApiObserver<ThirdUpdateBean>() {
            @Override
            public void onSuccess(ThirdUpdateBean response) {
                if (isAttachView()) {
                    view.onBindResult(body.account);
                    PrefsStore.setThirdIcon(body.icon);
                    PrefsStore.setThirdAccount(body.account);
                    PrefsStore.setOpenId(body.open_id);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    private void uploadWechatAccount(WechatUpdateBody body) {
        // On success, stores the openid kept in accessToken as the open id whether or not a view
        // is attached, then passes the nickname to onBindError, which the activity treats as the
        // WeChat link result.
        mRequestManager.updateWechatInfo(body, new ApiObserver<WechatUpdateBean>() {
            @Override
            public void onSuccess(WechatUpdateBean response) {
                PrefsStore.setOpenId(accessToken);
                if (isAttachView())
                    view.onBindError(body.wechat_name);
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the link details each time the presenter resumes.
        loadThirdBindInfo();
    }

}

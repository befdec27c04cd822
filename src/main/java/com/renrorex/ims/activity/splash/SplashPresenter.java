/*
 * Runs the splash screen's startup network work: it tries to restore a login session, caches the
 * device support lists and reports the installed version, saving results in PrefsStore. autoLogin
 * chooses one of three paths from the stored credentials. Whenever the view is still attached,
 * each path ends in the view's goNext: with 0 after a network reply, or with 500 when no login can
 * be tried. The observers share no fields; their only shared state is PrefsStore and the
 * NetworkHelper session key. SupportTypeActivity reads back the support JSON written here.
 */
package com.renrorex.ims.activity.splash;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.AllSupportResponse;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.RouterSupportBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.account.LoginResponse;
import com.renrorex.ims.network.bean.account.ThirdLoginBean;
import com.renrorex.ims.network.bean.account.ThirdLoginBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import java.util.Iterator;
import java.util.List;

import app.network.ApiObserver;
import app.util.ViewUtils;
import contract.SplashView;
import log.Logger;
import app.db.PrefsStore;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * The reply to the active-user report is ignored, on success and on failure.
     */
    private class StatusObserver extends ApiObserver<BaseResponse> {
        public StatusObserver() {
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
        }

        @Override
        public void onFailure(int errorCode) {
        }
    }

    /**
     * Stores the router support reply twice: once whole, as JSON under the support key, and once
     * as four comma-joined strings built from its four mode and support lists.
     */
    private class RouterSupportObserver extends ApiObserver<RouterSupportBean> {
        public RouterSupportObserver() {
        }

        @Override
        public void onSuccess(RouterSupportBean routerSupportBean) {
            PrefsStore.setSupportKey(new Gson().toJson(routerSupportBean));
            Logger.log("lumo -----------> isInterflow = " + routerSupportBean.isInterflow());
            PrefsStore.setModeInterflow(routerSupportBean.isInterflow());
            List<String> mode_list = routerSupportBean.mode_list;
            List<String> mesh_mode_list = routerSupportBean.mesh_mode_list;
            List<String> support_list = routerSupportBean.support_list;
            List<String> mesh_support_list = routerSupportBean.mesh_support_list;
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer stringBuffer2 = new StringBuffer();
            StringBuffer stringBuffer3 = new StringBuffer();
            StringBuffer stringBuffer4 = new StringBuffer();
            // Items are joined with ", " and no trailing separator: ["A", "B", "C"] gives "A, B,
            // C", a single item gives just that item, and an empty list gives "".
            for (int i = 0; i < mode_list.size(); i++) {
                stringBuffer.append(mode_list.get(i));
                if (i != mode_list.size() - 1) {
                    stringBuffer.append(", ");
                }
            }
            for (int i = 0; i < mesh_mode_list.size(); i++) {
                stringBuffer2.append(mesh_mode_list.get(i));
                if (i != mesh_mode_list.size() - 1) {
                    stringBuffer2.append(", ");
                }
            }
            for (int i = 0; i < support_list.size(); i++) {
                stringBuffer3.append(support_list.get(i));
                if (i != support_list.size() - 1) {
                    stringBuffer3.append(", ");
                }
            }
            for (int i = 0; i < mesh_support_list.size(); i++) {
                stringBuffer4.append(mesh_support_list.get(i));
                if (i != mesh_support_list.size() - 1) {
                    stringBuffer4.append(", ");
                }
            }
            // mode_list and mesh_mode_list go to the router and mesh support entries; support_list
            // and mesh_support_list go to the two discern entries.
            PrefsStore.setRouterSupport(stringBuffer.toString());
            PrefsStore.setMeshSupport(stringBuffer2.toString());
            PrefsStore.setRouterDiscern(stringBuffer3.toString());
            PrefsStore.setMeshDiscern(stringBuffer4.toString());
        }

        @Override
        public void onFailure(int errorCode) {
        }
    }

    /**
     * Trims the full support reply before caching it as JSON.
     */
    private class AllSupportObserver extends ApiObserver<AllSupportResponse> {
        public AllSupportObserver() {
        }

        @Override
        public void onSuccess(AllSupportResponse allSupportResponse) {
            // In each of the two device-type lists, an entry whose dev_type is not exactly router,
            // switch, ap, nvr or cpe keeps its place, but its dev_support_list is emptied. The
            // match is case-sensitive, so an entry typed "Router" or "camera" is saved with no
            // supported devices.
            if (allSupportResponse.getRenrorex() != null && !allSupportResponse.getRenrorex().isEmpty()) {
                Iterator<AllSupportResponse.TypeDev> it = allSupportResponse.getRenrorex().iterator();
                while (it.hasNext()) {
                    AllSupportResponse.TypeDev next = it.next();
                    if (!next.getDev_type().equals("router") && !next.getDev_type().equals("switch") && !next.getDev_type().equals("ap") && !next.getDev_type().equals("nvr") && !next.getDev_type().equals("cpe")) {
                        next.getDev_support_list().clear();
                    }
                }
            }
            // The second list gets the same filter; if that list is null or empty, it is left as
            // it is.
            if (allSupportResponse.getTenda() != null && !allSupportResponse.getTenda().isEmpty()) {
                Iterator<AllSupportResponse.TypeDev> it2 = allSupportResponse.getTenda().iterator();
                while (it2.hasNext()) {
                    AllSupportResponse.TypeDev next2 = it2.next();
                    if (!next2.getDev_type().equals("router") && !next2.getDev_type().equals("switch") && !next2.getDev_type().equals("ap") && !next2.getDev_type().equals("nvr") && !next2.getDev_type().equals("cpe")) {
                        next2.getDev_support_list().clear();
                    }
                }
            }
            // Written only after both lists are filtered, so the cached JSON holds no support
            // entries for other device types.
            PrefsStore.setAllSupportMode(new Gson().toJson(allSupportResponse));
        }

        @Override
        public void onFailure(int errorCode) {
        }
    }

    /**
     * The view is attached at once, so the isAttachView checks in the callbacks below pass until
     * BasePresenter detaches it.
     */
    public SplashPresenter(SplashView splashView) {
        attachView(splashView);
    }

    /**
     * Asks the cloud for a session code, which CloudCodeObserver then saves; only a successful
     * account auto-login calls this.
     */
    private void fetchCloudCode() {
        this.mRequestManager.getCloudCode(new CloudCodeObserver());
    }

    private void reportStatus() {
        this.mRequestManager.addActiveUser(new StatusObserver());
    }

    /**
     * Stored third-party credentials come first: if both an open id and an access token exist, the
     * third-party path runs even when an account is also stored. The account path needs a login
     * type of zero or less, plus an account and a token. If neither path applies, no request is
     * sent and the view moves on with 500.
     */
    protected void autoLogin() {
        String account = PrefsStore.getAccount();
        if (!TextUtils.isEmpty(PrefsStore.getOpenId()) && !TextUtils.isEmpty(PrefsStore.getAccessToken())) {
            ThirdLoginBody thirdLoginBody = new ThirdLoginBody();
            long currentTimeMillis = System.currentTimeMillis();
            ThirdLoginBody.LoginInfo loginInfo = new ThirdLoginBody.LoginInfo();
            loginInfo.account = PrefsStore.getThirdAccount();
            loginInfo.open_id = PrefsStore.getOpenId();
            loginInfo.icon = PrefsStore.getThirdIcon();
            // The signature is an MD5 over the current millisecond timestamp, a fixed key string
            // and the MD5 of the login info's string form; the same timestamp value is sent in the
            // body.
            thirdLoginBody.sig = ViewUtils.md5(currentTimeMillis + "THIRD_LOGIN_SIGN_KEY" + ViewUtils.md5(loginInfo.toString()));
            thirdLoginBody.timestamp = currentTimeMillis;
            // The stored login type is lowered by one for the request, so a stored 1 is sent as 0.
            thirdLoginBody.type = PrefsStore.getLoginType() - 1;
            thirdLoginBody.login_info = loginInfo;
            this.mRequestManager.thirdLogin(thirdLoginBody, new ApiObserver<ThirdLoginBean>() {
                @Override
                public void onFailure(int errorCode) {
                    // When ErrorCode.isCloudError reports a cloud error, 10000 is subtracted
                    // before matching, so a cloud code of 10025 is compared as 25.
                    if (ErrorCode.isCloudError(errorCode)) {
                        errorCode -= 10000;
                    }
                    // Only the listed codes wipe the stored token and the logged-in flag; any
                    // other failure keeps them. The view moves on in both cases.
                    if (errorCode == 9 || errorCode == 10 || errorCode == 4 || errorCode == 25 || errorCode == 6 || errorCode == 69 || errorCode == 70) {
                        PrefsStore.clearToken();
                        PrefsStore.setLoggedIn(false);
                    }
                    if (SplashPresenter.this.isAttachView()) {
                        SplashPresenter.this.view.goNext(0L);
                    }
                }

                @Override
                public void onSuccess(ThirdLoginBean thirdLoginBean) {
                    // If the view has gone, nothing is stored and no status report is sent; the
                    // account path below, by contrast, saves its token before it checks.
                    if (SplashPresenter.this.isAttachView()) {
                        // The session is restored only when is_bind_flag is 1, and the cloud id is
                        // set only when it is non-empty. Otherwise the view still moves on, but
                        // the user is not marked as logged in.
                        if (thirdLoginBean.is_bind_flag == 1) {
                            if (!TextUtils.isEmpty(thirdLoginBean.cloud_id)) {
                                NetworkHelper.getInstance().setSessionKey(thirdLoginBean.cloud_id);
                                PrefsStore.setCloudId(thirdLoginBean.cloud_id);
                            }
                            PrefsStore.setAccessToken(thirdLoginBean.access_token);
                            PrefsStore.setLoggedIn(true);
                        }
                        SplashPresenter.this.view.goNext(0L);
                        SplashPresenter.this.reportStatus();
                    }
                }
            });
            return;
        }
        // Reached only when the third-party branch did not run and return.
        if (PrefsStore.getLoginType() <= 0 && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(PrefsStore.getAccessToken())) {
            this.mRequestManager.loginAuto(new ApiObserver<LoginResponse>() {
                @Override
                public void onFailure(int errorCode) {
                    if (ErrorCode.isCloudError(errorCode)) {
                        errorCode -= 10000;
                    }
                    if (errorCode == 9 || errorCode == 10 || errorCode == 4 || errorCode == 25 || errorCode == 6 || errorCode == 69 || errorCode == 70) {
                        PrefsStore.clearToken();
                        PrefsStore.setLoggedIn(false);
                    }
                    if (SplashPresenter.this.isAttachView()) {
                        SplashPresenter.this.view.goNext(0L);
                    }
                }

                @Override
                public void onSuccess(LoginResponse loginResponse) {
                    // The new token and the logged-in flag are saved even if the view has
                    // detached, and the cloud code request and status report are still sent.
                    PrefsStore.setAccessToken(loginResponse.getAccess_token());
                    if (SplashPresenter.this.isAttachView()) {
                        SplashPresenter.this.view.goNext(0L);
                    }
                    PrefsStore.setLoggedIn(true);
                    SplashPresenter.this.fetchCloudCode();
                    SplashPresenter.this.reportStatus();
                }
            });
            return;
        }
        if (isAttachView()) {
            this.view.goNext(500L);
        }
    }

    /**
     * Starts both support requests at once; their observers write to separate PrefsStore entries,
     * so the order in which they finish does not matter.
     */
    protected void loadSupportList() {
        this.mRequestManager.getSupportDevType(new RouterSupportObserver());
        this.mRequestManager.getAllSupport(false, new AllSupportObserver());
    }

    protected void reportVersion() {
        final String version = PrefsStore.getVersion();
        // The stored version is reported only while it differs from the version string in this
        // method. After a successful report it is overwritten with that string, so no further
        // report is sent; a failure leaves it to be tried again on the next call.
        if (!version.equals("1.8.50")) {
            this.mRequestManager.downloadStatistic(version, new ApiObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    PrefsStore.setVersion("1.8.50");
                }

                @Override
                public void onFailure(int errorCode) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private class CloudCodeObserver extends ApiObserver<CloudCodeResponse> {
        public CloudCodeObserver() {
        }

        @Override
        public void onSuccess(CloudCodeResponse cloudCodeResponse) {
            // An empty code is ignored, which keeps any earlier session key and cloud id in place.
            if (!TextUtils.isEmpty(cloudCodeResponse.getCode())) {
                NetworkHelper.getInstance().setSessionKey(cloudCodeResponse.getCode());
                PrefsStore.setCloudId(cloudCodeResponse.getCode());
            }
        }

        @Override
        public void onFailure(int errorCode) {
        }
    }
}

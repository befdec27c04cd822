/*
 * Wraps the app's backend calls behind one shared singleton. Most methods build a request body or
 * parameter map, fill identifiers such as project id, cloud id, account or device uuid from
 * NetworkHelper and PrefsStore, and pass the service observable plus the caller's observer to
 * RxUtils.subscribeWithSchedulers. Most calls use RetrofitClient.getCloudApi(). Calls aimed at the
 * device on the local network first set NetworkHelper's link type to LOCAL_LINK and then resolve
 * their host through getBaseUrl, and that order must be kept. Login, registration and
 * verification-code requests carry a millisecond timestamp and an MD5 signature over their
 * payload; most other timestamps are sent in seconds.
 */
package com.renrorex.ims.network.retrofit;

import app.util.RxUtils;
import util.CommonUtilsKt;
import app.util.ViewUtils;

import log.Logger;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.renrorex.ims.network.bean.APVlanBody;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.AddPlanBody;
import com.renrorex.ims.network.bean.AddPlanResponse;
import com.renrorex.ims.network.bean.AdlsBean;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.AllSupportResponse;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.BatchRemarkBody;
import com.renrorex.ims.network.bean.BridgeDetailRes;
import com.renrorex.ims.network.bean.BridgeRemarkBody;
import com.renrorex.ims.network.bean.BridgeRfBody;
import com.renrorex.ims.network.bean.BridgeWifiBody;
import com.renrorex.ims.network.bean.ClearLocalBean;
import com.renrorex.ims.network.bean.CommonSceneResponse;
import com.renrorex.ims.network.bean.DelLocalWifiBean;
import com.renrorex.ims.network.bean.DevBatchBody;
import com.renrorex.ims.network.bean.DevIconResponse;
import com.renrorex.ims.network.bean.DevListResponse;
import com.renrorex.ims.network.bean.DevSnList;
import com.renrorex.ims.network.bean.DevVlanResponse;
import com.renrorex.ims.network.bean.DevWifiCfg;
import com.renrorex.ims.network.bean.DevWifiSet;
import com.renrorex.ims.network.bean.DeviceCheckBean;
import com.renrorex.ims.network.bean.DeviceCheckResp;
import com.renrorex.ims.network.bean.DeviceEditBody;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.EditPlanBody;
import com.renrorex.ims.network.bean.EditPlanProductBody;
import com.renrorex.ims.network.bean.IdBean;
import com.renrorex.ims.network.bean.LocalLoginResponse;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.LoopConfigBody;
import com.renrorex.ims.network.bean.LoopConfigResponse;
import com.renrorex.ims.network.bean.MaintenBody;
import com.renrorex.ims.network.bean.ManageIpBody;
import com.renrorex.ims.network.bean.ManageWifiBody;
import com.renrorex.ims.network.bean.MoveAccountBody;
import com.renrorex.ims.network.bean.MoveProjectBody;
import com.renrorex.ims.network.bean.NewDevWirelessCfg;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.NewSingleWirelessBody;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessCreate;
import com.renrorex.ims.network.bean.NoActivationBody;
import com.renrorex.ims.network.bean.PlanDetailResponse;
import com.renrorex.ims.network.bean.PlanListResponse;
import com.renrorex.ims.network.bean.PoePower;
import com.renrorex.ims.network.bean.PoeReboot;
import com.renrorex.ims.network.bean.PrivacyDownloadResponse;
import com.renrorex.ims.network.bean.PrivateConfigResponse;
import com.renrorex.ims.network.bean.ProductDetailResponse;
import com.renrorex.ims.network.bean.ProjectDev;
import com.renrorex.ims.network.bean.ProjectDevResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.ProjectNoActivation;
import com.renrorex.ims.network.bean.QueryBody;
import com.renrorex.ims.network.bean.QueryResult;
import com.renrorex.ims.network.bean.RadioCfg;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;
import com.renrorex.ims.network.bean.RemoteAddBean;
import com.renrorex.ims.network.bean.RemoteAllDevice;
import com.renrorex.ims.network.bean.RemoteAllResult;
import com.renrorex.ims.network.bean.RemoteLotCheckBean;
import com.renrorex.ims.network.bean.RemoteLotCheckResp;
import com.renrorex.ims.network.bean.RemotePasswordResponse;
import com.renrorex.ims.network.bean.RouteSwitch;
import com.renrorex.ims.network.bean.RouterSupportBean;
import com.renrorex.ims.network.bean.SceneListResponse;
import com.renrorex.ims.network.bean.SearchWifiResp;
import com.renrorex.ims.network.bean.SharedInfoResponse;
import com.renrorex.ims.network.bean.SpeedControlBody;
import com.renrorex.ims.network.bean.SpeedControlResponse;
import com.renrorex.ims.network.bean.SupportFunRes;
import com.renrorex.ims.network.bean.TerminalIconBody;
import com.renrorex.ims.network.bean.TerminalType;
import com.renrorex.ims.network.bean.TerminalTypeResponse;
import com.renrorex.ims.network.bean.TransferDevice;
import com.renrorex.ims.network.bean.WanData;
import com.renrorex.ims.network.bean.WechatInviteResp;
import com.renrorex.ims.network.bean.WifiDevBody;
import com.renrorex.ims.network.bean.WifiDevList;
import com.renrorex.ims.network.bean.WifiTimingBody;
import com.renrorex.ims.network.bean.WifiTimingResponse;
import com.renrorex.ims.network.bean.WirelessCfgBean;
import com.renrorex.ims.network.bean.WirelessCfgBody;
import com.renrorex.ims.network.bean.WorkModeBody;
import com.renrorex.ims.network.bean.account.APPVerLogBean;
import com.renrorex.ims.network.bean.account.AccountCheckBean;
import com.renrorex.ims.network.bean.account.AccountCheckBody;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.account.AlarmInvitedProList;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;
import com.renrorex.ims.network.bean.account.CheckVerCodeBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.account.DelPlanBody;
import com.renrorex.ims.network.bean.account.FeedbackResponse;
import com.renrorex.ims.network.bean.account.InviteCodeBody;
import com.renrorex.ims.network.bean.account.LoginBean;
import com.renrorex.ims.network.bean.account.LoginResponse;
import com.renrorex.ims.network.bean.account.LogoutBean;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoBean;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoResponse;
import com.renrorex.ims.network.bean.account.PasswordChangeBean;
import com.renrorex.ims.network.bean.account.ProductLibBean;
import com.renrorex.ims.network.bean.account.ProjectAlarmLogs;
import com.renrorex.ims.network.bean.account.ProjectRunLogs;
import com.renrorex.ims.network.bean.account.RegisterAccountBean;
import com.renrorex.ims.network.bean.account.SGInfoListResponse;
import com.renrorex.ims.network.bean.account.SharePlanBody;
import com.renrorex.ims.network.bean.account.SharingRecordBody;
import com.renrorex.ims.network.bean.account.SharingRecordList;
import com.renrorex.ims.network.bean.account.ThirdBean;
import com.renrorex.ims.network.bean.account.ThirdBindInfoBean;
import com.renrorex.ims.network.bean.account.ThirdLoginBean;
import com.renrorex.ims.network.bean.account.ThirdLoginBody;
import com.renrorex.ims.network.bean.account.ThirdUpdateBean;
import com.renrorex.ims.network.bean.account.ThirdUpdateBody;
import com.renrorex.ims.network.bean.account.UploadUserIconResponse;
import com.renrorex.ims.network.bean.account.VerifyCodeBean;
import com.renrorex.ims.network.bean.account.WeChatAccessBody;
import com.renrorex.ims.network.bean.account.WeChatLoginBean;
import com.renrorex.ims.network.bean.account.WeChatLoginBody;
import com.renrorex.ims.network.bean.account.WeChatUserInfo;
import com.renrorex.ims.network.bean.account.WechatUpdateBean;
import com.renrorex.ims.network.bean.account.WechatUpdateBody;
import com.renrorex.ims.network.bean.account.member.InviteCodeResponse;
import com.renrorex.ims.network.bean.account.member.MemberBindInfoResponse;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.bean.account.member.MemberInfoResponse;
import com.renrorex.ims.network.bean.account.member.MemberPointListResponse;
import com.renrorex.ims.network.bean.bridge.PtpBean;
import com.renrorex.ims.network.bean.bridge.PtpMatchBean;
import com.renrorex.ims.network.bean.bridge.PtpsBean;
import com.renrorex.ims.network.bean.bridge.PtpsMatchBean;
import com.renrorex.ims.network.bean.center.DataCenterBean;
import com.renrorex.ims.network.bean.mesh.AIWirelessOptBean;
import com.renrorex.ims.network.bean.mesh.AddMapNodeBody;
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.mesh.AssistantGetBody;
import com.renrorex.ims.network.bean.mesh.AssistantGetResp;
import com.renrorex.ims.network.bean.mesh.AssistantSetBody;
import com.renrorex.ims.network.bean.mesh.DevNameSetBody;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.mesh.InternetInfo;
import com.renrorex.ims.network.bean.mesh.MeshIdBean;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.mesh.MeshWorkMode;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.mesh.RemoteWebBean;
import com.renrorex.ims.network.bean.mesh.WanConnectType;
import com.renrorex.ims.network.bean.mesh.WlanInfo;
import com.renrorex.ims.network.bean.micro.DelUnbindWifiBody;
import com.renrorex.ims.network.bean.micro.LanIpBean;
import com.renrorex.ims.network.bean.micro.LanIpBody;
import com.renrorex.ims.network.bean.micro.WanCfgBean;
import com.renrorex.ims.network.bean.micro.WanListBean;
import com.renrorex.ims.network.bean.micro.WanSetBody;
import com.renrorex.ims.network.bean.micro.WifiListBean;
import com.renrorex.ims.network.bean.poe.PoeBean;
import com.renrorex.ims.network.bean.poe.PoeMatchBean;
import com.renrorex.ims.network.bean.project.AddProjectBean;
import com.renrorex.ims.network.bean.project.AddProjectResp;
import com.renrorex.ims.network.bean.project.DeviceRecordResult;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.MessagePushBean;
import com.renrorex.ims.network.bean.project.ModifyProjectNameBean;
import com.renrorex.ims.network.bean.project.NetChartRecord;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.ProjectDeleteBody;
import com.renrorex.ims.network.bean.project.ProjectDeleteShareBody;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.ProjectOverView;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectTopBody;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;
import com.renrorex.ims.network.bean.project.SceneBean;
import com.renrorex.ims.network.bean.project.ShareProjectBody;
import com.renrorex.ims.network.bean.project.TimeInterval;
import com.renrorex.ims.network.bean.project.TimezoneInfo;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.AddFreeNodeBody;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.request.ProjectIdBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.request.WanDataBody;
import com.renrorex.ims.network.bean.response.CloudUpgradeBean;
import com.renrorex.ims.network.bean.response.DeviceModeBean;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.response.ManageTypeBean;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;
import com.renrorex.ims.network.bean.response.OptimizeStatusBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.bean.response.WanDataBean;
import com.renrorex.ims.network.bean.response.WanDataRep;
import com.renrorex.ims.network.bean.response.WirelessOptimizeBean;
import com.renrorex.ims.network.bean.router.AppointUpgradeBean;
import com.renrorex.ims.network.bean.router.AppointUpgradeBody;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;
import com.renrorex.ims.network.bean.router.FreeVlanConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfInfoBean;
import com.renrorex.ims.network.bean.router.InterfaceInfo;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.network.bean.router.PoeRebootBean;
import com.renrorex.ims.network.bean.router.PoeRebootBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.SetVlanBody;
import com.renrorex.ims.network.bean.router.SpeedModeBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchPortBody;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;
import com.renrorex.ims.network.bean.router.VlanAddDelBody;
import com.renrorex.ims.network.bean.router.VlanConfigBean;
import com.renrorex.ims.network.bean.router.VlanModifyBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Part;

import app.config.AppConfig;

import app.db.PrefsStore;

import app.network.ApiObserver;
import app.network.ErrorBodyObserver;
import app.network.BodyObserver;
import app.network.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Keeps no per-request state. The only mutable state it touches is its own baseUrl field and what
 * it reads and writes in NetworkHelper: link type, project id and cloud id. Each request method
 * returns void, and the outcome reaches the caller only through the observer it passes in.
 */
public class RequestManager {

    /**
     * Created on first use by getInstance and then shared by every caller of this class.
     */
    private static RequestManager instance;
    /**
     * Last host chosen by getBaseUrl. It is overwritten on every call and not read anywhere else
     * in this class, so it only reflects the most recent local request.
     */
    private String baseUrl = "";

    /**
     * Double-checked creation. The outer null test skips the lock once the instance exists. The
     * inner test stops a second thread that also saw null from building another instance while the
     * first held the lock.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Picks the host for device-bound calls. It starts from NetworkHelper's device host URL and
     * falls back to AppConfig.cloudBaseUrl when that URL is null or empty, or when the link type
     * is CLOUD_LINK. Example: a non-empty host with LOCAL_LINK is kept as is; the same host with
     * CLOUD_LINK yields the cloud base URL. Callers switch to LOCAL_LINK first, so under them only
     * an empty host falls back.
     */
    private String getBaseUrl() {
        baseUrl = NetworkHelper.getInstance().getDeviceHostUrl();
        // Logs the raw device host and link type before the fallback is applied, so the log shows
        // the inputs rather than the URL finally returned.
        Logger.debug("getBaseUrl:" + baseUrl + "----linkType:" + NetworkHelper.getInstance().getLinkType());
        if (TextUtils.isEmpty(baseUrl) || NetworkHelper.getInstance().getLinkType() == NetworkHelper.LinkType.CLOUD_LINK) {
            baseUrl = AppConfig.cloudBaseUrl;
        }
        return baseUrl;
    }

    /**
     * Logs in again with the account and password saved in PrefsStore. Unlike login, the saved
     * password goes into the signature exactly as stored, with no ViewUtils.md5 applied here. The
     * login info marks autologin as 1, while the device info still sends autologin 0.
     */
    public void loginAuto(ApiObserver<LoginResponse> observer) {
        String account = PrefsStore.getAccount();
        LoginBean.DevInfo devInfo = new LoginBean.DevInfo();
        devInfo.setDevID(PrefsStore.getDeviceUuid());
        devInfo.setDevtoken(NetworkHelper.getInstance().getToken());
        devInfo.setAutologin(0);
        devInfo.setLanguage(ViewUtils.currentLanguage());
        devInfo.setTimezone(ViewUtils.currentTimezone());
        devInfo.setUserID(account);
        LoginBean.LoginInfo loginInfo = new LoginBean.LoginInfo();
        loginInfo.setAccount(account);
        // Thirdlogin and platform are fixed at 0, so this path never fills open_id or unionid,
        // unlike login with loginType 1.
        loginInfo.setThirdlogin(0);
        loginInfo.setAutologin(1);
        loginInfo.setPlatform(0);
        loginInfo.setCountry_code(PrefsStore.getCountryCode());
        // uid is the ViewUtils.digest of the account with "SHA-1" as the algorithm name. login
        // derives it the same way, so both paths sign with the same uid for one account.
        String uid = ViewUtils.digest("SHA-1", account);
        String password = PrefsStore.getAccountPwd();
        // Read once in milliseconds. The same value is sent through setTime and mixed into the
        // signature, so the two must come from this single read.
        long time = System.currentTimeMillis();
        // Signature is ViewUtils.md5 over uid, then the stored password, then a fixed salt string,
        // then the time, concatenated in that order. Reordering any piece changes the digest.
        String signature = ViewUtils.md5(uid + password + "<login-salt>" + time);
        LoginBean bean = new LoginBean();
        bean.setDevInfo(devInfo);
        bean.setTime(time);
        bean.setLoginInfo(loginInfo);
        bean.setSignature(signature);

        // Always sent to the cloud API, whatever link type NetworkHelper currently holds.
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().loginAccount(bean), observer);
    }

    /**
     * Password login is login with loginType 0, so no open_id or unionid is attached and the raw
     * password is hashed inside login.
     */
    public void loginByPassword(String account, String password, ApiObserver<LoginResponse> observer) {
        login(account, password, 0, observer);
    }

    /**
     * Switches to LOCAL_LINK before getBaseUrl so the request reaches the device host unless that
     * host is empty. The language sent is the fixed "en", not ViewUtils.currentLanguage().
     */
    public void setAppLanguage(ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, Object> params = new HashMap<>();
        params.put("lang", "en");
        // Seconds since the epoch from the phone clock. For example, 1234567890123 ms becomes
        // 1234567890.
        params.put("timestamp", System.currentTimeMillis() / 1000);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setAppLanguage(params), subscriber);
    }

    /**
     * Sends the phone clock to the local device as whole seconds under timeval, using the same
     * divide-by-1000 truncation as setAppLanguage.
     */
    public void setAppTime(ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, Object> params = new HashMap<>();
        params.put("timeval", System.currentTimeMillis() / 1000);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setAppTime(params), subscriber);
    }

    /**
     * The subscriber comes first here, unlike most methods. The hour and minute offsets go out as
     * tz_hour and tz_min, areaId as region, plus the current time in seconds.
     */
    public void setAppTimezone(ApiObserver<BaseResponse> subscriber, int offHour, int offMin, int areaId) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tz_hour", offHour);
        params.put("tz_min", offMin);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        params.put("region", areaId);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setAppTimezone(params), subscriber);
    }

    /**
     * The caller's map is forwarded to the cloud endpoint untouched, so the caller must supply
     * every key it needs.
     */
    public void setRemoteSwitch(Map<String, Object> params, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setRemoteSwitch(params), subscriber);
    }

    /**
     * Authenticates against the caller-supplied url rather than getBaseUrl. It still sets
     * LOCAL_LINK, which later getBaseUrl calls will see. Project id and cloud id come from
     * NetworkHelper, and the account is always "admin".
     */
    public void loginLocal(String url, ApiObserver<LocalLoginResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, Object> params = new HashMap<>();
        params.put("project_id", NetworkHelper.getInstance().getProjectId());
        params.put("cloud_id", NetworkHelper.getInstance().getCloudId());
        params.put("account", "admin");
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(url).localLoginAuth(params), subscriber);
    }

    /**
     * Forwards the prepared query body to the cloud without adding identifiers.
     */
    public void queryDevice(QueryBody body, ApiObserver<QueryResult> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doQueryDevice(body), subscriber);
    }

    /**
     * 登录
     */
    public void login(String account, String password, int loginType, ApiObserver<LoginResponse> subscriber) {
        // Builds the full login request. Device info gets the stored device uuid, NetworkHelper's
        // token, current language and timezone. Login info gets the account, loginType as
        // thirdlogin, and the stored country code. The caller passes the raw password, which is
        // hashed below before it enters the signature.
        LoginBean.DevInfo devInfo = new LoginBean.DevInfo();
        devInfo.setDevID(PrefsStore.getDeviceUuid());
        devInfo.setDevtoken(NetworkHelper.getInstance().getToken());
        devInfo.setAutologin(0);
        devInfo.setLanguage(ViewUtils.currentLanguage());
        devInfo.setTimezone(ViewUtils.currentTimezone());
        devInfo.setUserID(account);
        LoginBean.LoginInfo loginInfo = new LoginBean.LoginInfo();
        loginInfo.setAccount(account);
        loginInfo.setThirdlogin(loginType);
        loginInfo.setAutologin(0);
        loginInfo.setPlatform(0);
        loginInfo.setCountry_code(PrefsStore.getCountryCode());
        // Only loginType 1 reads open_id and unionid from PrefsStore. Any other non-zero type is
        // still sent as thirdlogin, but without them.
        if (loginType == 1) {
            loginInfo.setOpen_id(PrefsStore.getOpenId());
            loginInfo.unionid = PrefsStore.getUnionId();
        }
        String uid = ViewUtils.digest("SHA-1", account);
        // The password is reduced to its MD5 digest first, so the signature uses the same hashed
        // form that loginAuto reads back from storage.
        String password_digest = ViewUtils.md5(password);
        long time = System.currentTimeMillis();
        // Same layout as loginAuto: uid, hashed password, fixed salt, then millisecond time, all
        // passed through ViewUtils.md5.
        String signature = ViewUtils.md5(uid + password_digest + "<login-salt>" + time);
        LoginBean bean = new LoginBean();
        bean.setDevInfo(devInfo);
        bean.setTime(time);
        bean.setLoginInfo(loginInfo);
        bean.setSignature(signature);

        // Cloud login. The LoginResponse reaches the caller only through the subscriber.
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().loginAccount(bean), subscriber);
    }

    /**
     * Sends the stored account and access token together so the cloud can end that session. This
     * method does not clear either value locally.
     */
    public void logout(ApiObserver<BaseResponse> subscriber) {
        String token = PrefsStore.getAccessToken();
        String account = PrefsStore.getAccount();
        LogoutBean logoutBean = new LogoutBean(account, token);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().logoutAccount(logoutBean), subscriber);
    }

    /**
     * Registers or otherwise acts on an account depending on the op string. The version field is
     * the fixed string "1.8.50". The password is hashed once, and that digest is both sent in data
     * and used in the signature.
     */
    public void registerAccount(String phone, String pass, String op, String code, ApiObserver<BaseResponse> subscriber) {
        RegisterAccountBean.Data data = new RegisterAccountBean.Data();
        data.setOp(op);
        data.setVersion("1.8.50");
        data.setPhone_number(phone);
        String md5Pass = ViewUtils.md5(pass);
        data.setPassword(md5Pass);
        data.setVerify_code(code);
        data.setCountry_code(PrefsStore.getCountryCode());
        long time = System.currentTimeMillis();
        // Signature is md5 of the fixed salt, the hashed password, and md5 of the Gson JSON of
        // data followed by the millisecond time. Because the JSON is taken here, every data setter
        // must run before this line; a field set afterwards would be sent but would not be covered
        // by sig.
        String sign = ViewUtils.md5("<register-salt>" + md5Pass + ViewUtils.md5(new Gson().toJson(data) + time));
        RegisterAccountBean bean = new RegisterAccountBean();
        bean.setSig(sign);
        bean.setData(data);
        bean.setTime(time);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().registerAccount(bean), subscriber);
    }

    /**
     * Forwards the third-party login body to the cloud unchanged.
     */
    public void thirdLogin(ThirdLoginBody params, ApiObserver<ThirdLoginBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doThirdLogin(params), subscriber);
    }

    /**
     * The single argument is sent under the key "reason" in a raw HashMap.
     */
    public void removeAccount(String password, ApiObserver<BaseResponse> subscriber) {
        HashMap map = new HashMap<>();
        map.put("reason", password);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doRemoveAccount(map), subscriber);
    }

    /**
     * Fetches the cloud platform code with no parameters.
     */
    public void getCloudCode(ApiObserver<CloudCodeResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getCloudPlatformCode(), subscriber);
    }

    /**
     * Uses a separate endpoint but is decoded as CloudCodeResponse, the same type as getCloudCode.
     */
    public void pingNetwork(ApiObserver<CloudCodeResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().pingNetwork(), subscriber);
    }

    /**
     * Requests a verification code for the phone number with the given op and the stored country
     * code. The bean carries the millisecond time and a signature over the serialized data.
     */
    public void getVerCode(String phone, String op, ApiObserver<BaseResponse> subscriber) {
        VerifyCodeBean.Data data = new VerifyCodeBean.Data();
        data.setOp(op);
        data.setPhone_number(phone);
        data.setCountry_code(PrefsStore.getCountryCode());
        long time = System.currentTimeMillis();
        // Signature is ViewUtils.md5 applied twice: first to the data JSON, the fixed salt and the
        // time, then to that digest. As in registerAccount, the data must be complete before
        // toJson runs.
        String sign = ViewUtils.md5(ViewUtils.md5(new Gson().toJson(data) + "<verify-salt>" + time));
        VerifyCodeBean bean = new VerifyCodeBean();
        bean.setData(data);
        bean.setTime(time);
        bean.setSig(sign);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getVerCode(bean), subscriber);
    }

    /**
     * Checks a code with the same double-MD5 scheme and salt as getVerCode. Here data holds
     * country code, phone and code, in that order of setters.
     */
    public void checkVerCode(String phone, String code, ApiObserver<BaseResponse> subscriber) {
        CheckVerCodeBean.Data data = new CheckVerCodeBean.Data();
        data.setCountry_code(PrefsStore.getCountryCode());
        data.setPhone_number(phone);
        data.setVerify_code(code);
        long time = System.currentTimeMillis();
        String sign = ViewUtils.md5(ViewUtils.md5(new Gson().toJson(data) + "<verify-salt>" + time));
        CheckVerCodeBean bean = new CheckVerCodeBean();
        bean.setSig(sign);
        bean.setTime(time);
        bean.setData(data);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().checkVerCode(bean), subscriber);
    }

    /**
     * Forwards the edited account fields to the cloud as given.
     */
    public void modifyAccountInfo(ModifyAccountInfoBean bean, ApiObserver<ModifyAccountInfoResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().modifyAccountInfo(bean), subscriber);
    }

    /**
     * The change bean is forwarded as built by the caller; this method hashes nothing itself.
     */
    public void modifyPassword(PasswordChangeBean bean, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().modifyPassword(bean), subscriber);
    }

    /**
     * Uses a BodyObserver rather than an ApiObserver, so the caller gets the account info through
     * that observer type.
     */
    public void getAccountInfo(BodyObserver<AccountInfoBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAccountInfo(), subscriber);
    }

    /**
     * Local-device call. The caller chooses the guide_done value, while setWizardDone always sends
     * 1 to a different endpoint.
     */
    public void setGuideDone(int done, ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, Object> map = new HashMap<>();
        map.put("guide_done", done);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setGuideDone(map), subscriber);
    }

    /**
     * Reads the local device's guide flag. It switches to LOCAL_LINK first so getBaseUrl prefers
     * the device host.
     */
    public void getLocalGuideDoneStatus(ApiObserver<GuideDoneStatusBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getGuideDoneStatus(), subscriber);
    }

    /**
     * Forwards the invite code body to the cloud.
     */
    public void inviteQuery(InviteCodeBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().inputInviteCode(body), subscriber);
    }

    /**
     * Reads this account's invite code; no parameters are added here.
     */
    public void getInviteCode(ApiObserver<InviteCodeResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getInviteCode(), subscriber);
    }

    /**
     * Creates a project from the caller's bean; the new project's data returns as AddProjectResp.
     */
    public void addProject(AddProjectBean bean, ApiObserver<AddProjectResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addProject(bean), subscriber);
    }

    /**
     * The product-library filter map is forwarded raw to the cloud.
     */
    public void getProductLib(HashMap map, ApiObserver<ProductLibBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProductLib(map), subscriber);
    }

    /**
     * Looks up one product by uuid, wrapped in a one-entry map.
     */
    public void getProductDetail(String uuid, @NotNull ApiObserver<ProductDetailResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().productDetail(map), subscriber);
    }

    /**
     * Reads the project ordering data with no parameters.
     */
    public void getSortProjects(ApiObserver<ProjectSortData> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSortProject(), subscriber);
    }

    /**
     * Forwards the pin-to-top body for a project to the cloud.
     */
    public void setProjectTop(ProjectTopBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setProjectTop(body), subscriber);
    }

    /**
     * Fetches the account's project list; the cloud is expected to resolve the account from the
     * session.
     */
    public void getProjectList(ApiObserver<ProjectListBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectList(), subscriber);
    }

    /**
     * Renames an online client identified by device sn and client MAC inside the current project.
     * The project id comes from NetworkHelper. The map is sized for its four entries.
     */
    public void modifyOnlineDevName(String sn, String name, String user_mac, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        map.put("sn", sn);
        map.put("user_mac", user_mac);
        map.put("name", name);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().modifyOnlineDevName(map), subscriber);
    }

    /**
     * Takes a raw ApiObserver, so the response type is not checked at compile time.
     */
    public void modifyProjectName(int id, String name, ApiObserver subscriber) {
        ModifyProjectNameBean bean = new ModifyProjectNameBean();
        bean.setId(id);
        bean.setProject_name(name);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().modifyProject(bean), subscriber);
    }

    /**
     * The ProjectIdBody here is built from NetworkHelper's network type, not from its project id
     * as in getWirelessOptimize.
     */
    public void getProjectManageType(ApiObserver<ManageTypeBean> subscriber) {
        ProjectIdBody body = new ProjectIdBody(NetworkHelper.getInstance().getNetworkType());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectManageType(body), subscriber);
    }

    /**
     * Lists projects not yet activated for the stored account.
     */
    public void getProjectNoActivation(ApiObserver<ProjectNoActivation> subscriber) {
        HashMap map = new HashMap<String, String>();
        map.put("account", PrefsStore.getAccount());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectNoActivation(map), subscriber);
    }

    /**
     * Forwards the body naming the inactive entries to remove.
     */
    public void removeNoActivation(NoActivationBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doRemoveNoActivation(body), subscriber);
    }

    /**
     * Forwards the account-check body; the result comes back as AccountCheckBean.
     */
    public void checkAccount(AccountCheckBody body, ApiObserver<AccountCheckBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doCheckAccount(body), subscriber);
    }

    /**
     * Asks whether the current account has bound devices; no parameters are added.
     */
    public void checkAccountBindDevice(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doCheckAccountBindDevice(), subscriber);
    }

    /**
     * Forwards the invite data to the cloud.
     */
    public void sendWechatInvite(WechatInviteResp resp, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doWechatInvite(resp), subscriber);
    }

    /**
     * Checks a batch of remote devices as one request body.
     */
    public void checkLotRemoteDev(RemoteLotCheckBean body, ApiObserver<RemoteLotCheckResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doCheckLotRemoteDev(body), subscriber);
    }

    /**
     * Forwards the transfer description for a device.
     */
    public void transferDevice(TransferDevice body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doTransferDevice(body), subscriber);
    }

    /**
     * Clears devices for the user identified by NetworkHelper's cloud id, sent as userId.
     */
    public void clearDevices(@NotNull ApiObserver<BaseResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devClear(map), subscriber);
    }

    /**
     * Same userId-keyed map as clearDevices, but to the listing endpoint.
     */
    public void getDevList(@NotNull ApiObserver<DevListResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devList(map), subscriber);
    }

    /**
     * Clears the remote-add list for the stored account.
     */
    public void clearRemoteList(ApiObserver<BaseResponse> subscriber) {
        HashMap map = new HashMap<String, String>();
        map.put("account", PrefsStore.getAccount());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doClearRemoteList(map), subscriber);
    }

    /**
     * Forwards the device edit body unchanged.
     */
    public void editDevice(DeviceEditBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devEdit(body), subscriber);
    }

    /**
     * Lists remote-add entries for the stored account.
     */
    public void getRemoteAddList(ApiObserver<RemoteAllDevice> subscriber) {
        HashMap map = new HashMap<String, String>();
        map.put("account", PrefsStore.getAccount());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getRemoteAddList(map), subscriber);
    }

    public void getRemoteAddResult(ApiObserver<RemoteAllResult> subscriber) {
        HashMap map = new HashMap<String, String>();
        map.put("account", PrefsStore.getAccount());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getRemoteAddResult(), subscriber);
    }

    /**
     * Reads DHCP settings from the cloud. Nothing from NetworkHelper is added, unlike the
     * project-keyed calls.
     */
    public void getDhcpConfig(ApiObserver<DhcpConfigBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().dhcpGet(), subscriber);
    }

    /**
     * Forwards the DHCP change body as built by the caller.
     */
    public void setDhcp(DhcpModifyBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setDhcp(body), subscriber);
    }

    /**
     * Reads the VLAN configuration with no parameters.
     */
    public void getVlan(ApiObserver<VlanConfigBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getVlan(), subscriber);
    }

    /**
     * Whole-configuration VLAN update, distinct from the per-entry setVlan and addDelVlan below.
     */
    public void setVlanConfig(@NotNull SetVlanBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setVlanConfig(body), subscriber);
    }

    /**
     * Reads VLAN settings for the access point described by the body.
     */
    public void getDevVlan(APVlanBody body, @NotNull ApiObserver<DevVlanResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDevVlan(body), subscriber);
    }

    /**
     * Modifies one VLAN entry using the caller's body.
     */
    public void setVlan(VlanModifyBody bean, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setVlan(bean), subscriber);
    }

    /**
     * A single endpoint covers both adding and deleting; the body decides which.
     */
    public void addDelVlan(VlanAddDelBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addDelVlan(body), subscriber);
    }

    /**
     * Reads the free VLAN configuration.
     */
    public void getFreeVlan(ApiObserver<FreeVlanConfigBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getFreeVlan(), subscriber);
    }

    /**
     * The caller's string map is forwarded to the cloud network-config read.
     */
    public void getGatewayCfg(HashMap<String, String> map, ApiObserver<GatewayConfigBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNetworkCfg(map), subscriber);
    }

    /**
     * Adds a guest network. It uses the same NewWirelessCreate type as updateGuestWireless; the
     * endpoint decides create versus update.
     */
    public void addGuestWireless(NewWirelessCreate create, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().guestAddNew(create), subscriber);
    }

    public void updateGuestWireless(NewWirelessCreate create, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().guestUpdateNew(create), subscriber);
    }

    /**
     * Passes the current project id from NetworkHelper straight into the service call instead of
     * wrapping it in a body or map.
     */
    public void getGuestWireless(@NotNull ApiObserver<NewWirelessCfg> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().guestGetNew(NetworkHelper.getInstance().getProjectId()), subscriber);
    }

    /**
     * Lists wireless configuration per device for the project described by the body.
     */
    public void getDeviceWirelessList(ProjectInfoBody body, ApiObserver<WirelessCfgBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDeviceWirelessList(body), subscriber);
    }

    /**
     * Unbinds the wireless entry named in the body.
     */
    public void unbindWireless(WirelessCfgBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().unbindWirelessInfo(body), subscriber);
    }

    /**
     * Reads radio settings for the project or device in the body.
     */
    public void getDeviceRadioConfig(ProjectInfoBody body, ApiObserver<RadioCfgBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDeviceRadioCfg(body), subscriber);
    }

    /**
     * Writes radio settings from the caller's RadioCfg.
     */
    public void setDeviceRadioConfig(RadioCfg body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setDeviceRadioCfg(body), subscriber);
    }

    /**
     * Bridge radio rule goes through its own endpoint, separate from setDeviceRadioConfig.
     */
    public void setBridgeRadioRule(BridgeRfBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setRadioRule(body), subscriber);
    }

    /**
     * Creates a wireless network from the same body type used by updateNewWireless.
     */
    public void createNewWireless(NewWirelessCreate create, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().createNewWirelessInfo(create), subscriber);
    }

    /**
     * Lists devices that can carry Wi-Fi, filtered by the body.
     */
    public void getWifiDevices(WifiDevBody body, @NotNull ApiObserver<WifiDevList> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWifiDevNew(body), subscriber);
    }

    /**
     * Queries one device's wireless list. The mesh argument is sent under the key mesh_id, and all
     * four keys are always present even when a value is null.
     */
    public void getDevWifiList(String sn, String model, String type, String mesh, @NotNull ApiObserver<NewDevWirelessCfg> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("model", model);
        map.put("type", type);
        map.put("mesh_id", mesh);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devWifiListNew(map), subscriber);
    }

    /**
     * Updates an existing wireless network using the same body type as createNewWireless.
     */
    public void updateNewWireless(NewWirelessCreate create, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().updateNewWireless(create), subscriber);
    }

    /**
     * Reads channel data for the project or device in the body.
     */
    public void getDeviceChannel(ProjectInfoBody body, ApiObserver<RadioChannelBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDeviceChannel(body), subscriber);
    }

    /**
     * Looks up icons for the terminal type given.
     */
    public void getDeviceIcons(TerminalType type, ApiObserver<TerminalTypeResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDeviceIcons(type), subscriber);
    }

    /**
     * Saves the icon chosen for a user device.
     */
    public void saveDevIconInfo(TerminalIconBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().saveUserDevIconInfo(body), subscriber);
    }

    /**
     * Reads the device image list with no parameters.
     */
    public void getDevImages(ApiObserver<DevIconResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDevImgs(), subscriber);
    }

    /**
     * Add, update and delete of a single-device Wi-Fi all take NewSingleWirelessBody; only the
     * endpoint chosen differs.
     */
    public void addDevWifi(NewSingleWirelessBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devWifiAddNew(body), subscriber);
    }

    public void updateDevWifi(NewSingleWirelessBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devWifiUpdateNew(body), subscriber);
    }

    public void deleteDevWifi(NewSingleWirelessBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().devWifiDelNew(body), subscriber);
    }

    /**
     * Reads one device's Wi-Fi settings keyed by sn and mesh_id.
     */
    public void getDevWifiConfig(String sn, String mesh_id, @NotNull ApiObserver<DevWifiCfg> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("mesh_id", mesh_id);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDevWifiCfg(map), subscriber);
    }

    /**
     * Writes one device's Wi-Fi settings.
     */
    public void setDevWifiConfig(DevWifiSet body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setDevWifiCfg(body), subscriber);
    }

    /**
     * Lists local Wi-Fi for the devices whose serials are in the list.
     */
    public void getLocalWifiList(DevSnList snList, @NotNull ApiObserver<LocalWifiList> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getLocalWifiNew(snList), subscriber);
    }

    /**
     * Local-device WAN read. The project id from NetworkHelper is sent as a string under pname.
     */
    public void getLocalWanConfig(ApiObserver<WanDataBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap<String, String> map = new HashMap<>();
        map.put("pname", String.valueOf(NetworkHelper.getInstance().getProjectId()));
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getWanConfig(map), subscriber);
    }

    /**
     * Uses an ErrorBodyObserver, so the caller can receive the WanDataRep error body as well.
     */
    public void setLocalWanConfig(WanDataBody wan, ErrorBodyObserver<WanDataRep> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setWanConfig(wan), subscriber);
    }

    /**
     * Wraps the list in a WanDataBody with wan_num taken from the list size; for example, two
     * WanConfig entries give wan_num 2. A null list fails at size() before any request is made.
     */
    public void setLocalWanConfigList(List<WanConfig> wanConfigs, ErrorBodyObserver<WanDataRep> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        WanDataBody wanDataBody = new WanDataBody();
        wanDataBody.setWan_config(wanConfigs);
        wanDataBody.setWan_num(wanConfigs.size());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setWanConfig(wanDataBody), subscriber);
    }

    /**
     * Sends the caller's raw map to the local device's wireless endpoint.
     */
    public void setLocalWireless(HashMap map, ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setWireless(map), subscriber);
    }

    /**
     * Sets the local device's network name and passwords: psk goes under pass, pwd under webpass.
     * The link type is set before getBaseUrl runs, which is the order that matters.
     */
    public void wlanSet(String ssid, String psk, String pwd, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        map.put("ssid", ssid);
        map.put("pass", psk);
        map.put("webpass", pwd);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).wlanSet(map), subscriber);
    }

    /**
     * Reads the local device's WLAN info; getWireless reads the same WlanInfo type from another
     * endpoint.
     */
    public void getWlanInfo(ApiObserver<WlanInfo> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).Wlanget(), subscriber);
    }

    /**
     * Parameter names differ from the keys sent: mode goes as camera_num, bridgeNum as px,
     * workMode as base_code. All four keys are always sent, even when empty, unlike
     * getPtpParameter.
     */
    public void selectBridgePtp(String distance, String mode, String bridgeNum, String workMode, ApiObserver<PtpMatchBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("distance", distance);
        map.put("camera_num", mode);
        map.put("px", bridgeNum);
        map.put("base_code", workMode);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().bridgePtpSelection(map), subscriber);
    }

    /**
     * switchType is sent as camera_num and bridgeNum as px; both are always present.
     */
    public void selectSwitch(String switchType, String bridgeNum, ApiObserver<PoeMatchBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("camera_num", switchType);
        map.put("px", bridgeNum);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().switchSelection(map), subscriber);
    }

    /**
     * Lists who a project is shared with; no parameters are added.
     */
    public void getSharedListByProject(@NotNull ApiObserver<SharedInfoResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSharedListByProject(), subscriber);
    }

    /**
     * Forwards the sharing body that changes a member's permission.
     */
    public void changeProjectPermission(ShareProjectBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().projectPermissionChange(body), subscriber);
    }

    /**
     * Deletes the unbound Wi-Fi named in the body.
     */
    public void deleteUnbindWifi(@NotNull DelUnbindWifiBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteUnbindWifi(body), subscriber);
    }

    /**
     * Reads device notifications for NetworkHelper's cloud id.
     */
    public void getDeviceNotify(ApiObserver<DeviceNotifyBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cloud_id", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDeviceNotifyBean(map), subscriber);
    }

    /**
     * Local-device call; it switches to LOCAL_LINK so the mesh id is read from the device host.
     */
    public void getDeviceMeshId(ApiObserver<MeshIdBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getMeshId(), subscriber);
    }

    /**
     * The current project id is sent as id, next to mesh_id and sn.
     */
    public void getInternetInfo(String mesh, String sn, ApiObserver<InternetInfo> subscriber) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("id", NetworkHelper.getInstance().getProjectId());
        map.put("mesh_id", mesh);
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getInternetInfo(map), subscriber);
    }

    /**
     * The pid argument is sent as sn, and projectid as an int.
     */
    public void getMeshWorkMode(String pid, String mesh_id, int projectid, ApiObserver<MeshWorkMode> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", pid);
        map.put("mesh_id", mesh_id);
        map.put("projectid", projectid);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMeshWorkMode(map), subscriber);
    }

    /**
     * Asks the cloud to refresh a device's config, adding the current project id from
     * NetworkHelper.
     */
    public void refreshConfig(String mesh_id, String sn, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mesh_id", mesh_id);
        map.put("sn", sn);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doRefreshConfig(map), subscriber);
    }

    /**
     * Reads a device's LAN IP by serial.
     */
    public void getLanIp(String sn, ApiObserver<LanIpBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getLanIp(map), subscriber);
    }

    /**
     * Writes the LAN IP settings from the caller's body.
     */
    public void setLanIp(@NotNull LanIpBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setLanIp(body), subscriber);
    }

    /**
     * Sends the watchdog value as given; no range is enforced here.
     */
    public void setPoeWatchDog(String sn, int poe_watchdog, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("poe_watchdog", poe_watchdog);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().SetPOEWatchDogConfig(map), subscriber);
    }

    /**
     * Each field is added only when TextUtils.isEmpty is false, so null or "" leaves it out.
     * Example: distance "" and mode "2" give a map holding only camera_num "2". Keys follow
     * selectBridgePtp's naming.
     */
    public void getPtpParameter(String distance, String mode, String mvps, String pointToPoint, ApiObserver<PtpBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(distance)) {
            map.put("distance", distance);
        }
        if (!TextUtils.isEmpty(mode)) {
            map.put("camera_num", mode);
        }
        if (!TextUtils.isEmpty(mvps)) {
            map.put("px", mvps);
        }
        if (!TextUtils.isEmpty(pointToPoint)) {
            map.put("base_code", pointToPoint);
        }
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPtpParameter(map), subscriber);
    }

    /**
     * direction is 0 when point is true and 1 otherwise. bridgeNum is sent as distance, and the
     * bridge count range as a nested map under bridge_num. Example: min 1, max 4 give
     * "bridge_num": {"start": 1, "end": 4}. Every key is always present.
     */
    public void selectBridgePtps(boolean point, String bridgeNum, int minBridge, int maxBridge, String wmp, String radioBase, ApiObserver<PtpsMatchBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("direction", point ? 0 : 1);
        map.put("distance", bridgeNum);
        HashMap<String, Integer> bridgeMap = new HashMap<>();
        bridgeMap.put("start", minBridge);
        bridgeMap.put("end", maxBridge);
        map.put("bridge_num", bridgeMap);
        map.put("camera_num", wmp);
        map.put("px", radioBase);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().bridgePtpsSelection(map), subscriber);
    }

    /**
     * Optional variant of selectBridgePtps. Empty strings drop their key, and direction is always
     * sent with the same 0/1 mapping.
     */
    public void getPtpsParameter(boolean point, String bridgeNum, int minBridge, int maxBridge, String wmp, String radioBase, ApiObserver<PtpsBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("direction", point ? 0 : 1);
        if (!TextUtils.isEmpty(bridgeNum))
            map.put("distance", bridgeNum);
        // -1 marks an unset bound. If either bound is -1 the whole range is omitted; for example,
        // min 2 and max -1 send no bridge_num at all.
        if (minBridge != -1 && maxBridge != -1) {
            HashMap<String, Integer> bridgeMap = new HashMap<>();
            bridgeMap.put("start", minBridge);
            bridgeMap.put("end", maxBridge);
            map.put("bridge_num", bridgeMap);
        }
        if (!TextUtils.isEmpty(wmp))
            map.put("camera_num", wmp);
        if (!TextUtils.isEmpty(radioBase))
            map.put("px", radioBase);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPtpsParameter(map), subscriber);
    }

    /**
     * Reads one server-side value by name, sent as key_name.
     */
    public void getSingleKey(String key, @NotNull ApiObserver<SingleKeyBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key_name", key);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSingleKey(map), subscriber);
    }

    /**
     * Reads the private config with no parameters.
     */
    public void getPrivateConfig(@NotNull ApiObserver<PrivateConfigResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPrivateConfigInfo(), subscriber);
    }

    /**
     * Reads the privacy document download info.
     */
    public void getPrivacyDownload(ApiObserver<PrivacyDownloadResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPrivacyDownload(), subscriber);
    }

    /**
     * The version-log filter map is forwarded raw.
     */
    public void getAppVerLog(HashMap map, ApiObserver<APPVerLogBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAPPVerLog(map), subscriber);
    }

    /**
     * Member grade, points, device points, binding and SG info are parameterless cloud reads
     * scoped by the session.
     */
    public void getMemberGrade(ApiObserver<MemberGradeResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMemberGrade(), subscriber);
    }

    public void getAccountPoints(ApiObserver<MemberInfoResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAccountPoints(), subscriber);
    }

    public void getDevicePoints(ApiObserver<MemberPointListResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDevicePoint(), subscriber);
    }

    public void getMemberBindInfo(ApiObserver<MemberBindInfoResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMemberBindInfo(), subscriber);
    }

    public void getSGInfo(ApiObserver<SGInfoListResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSGInfo(), subscriber);
    }

    /**
     * Creates a plan from the body; the AddPlanResponse comes back through the subscriber.
     */
    public void addPlan(AddPlanBody body, @NotNull ApiObserver<AddPlanResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addPlan(body), subscriber);
    }

    /**
     * Edits plan fields, while editPlanProduct changes the plan's products.
     */
    public void editPlan(EditPlanBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().editPlan(body), subscriber);
    }

    public void editPlanProduct(EditPlanProductBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().editPlanProduct(body), subscriber);
    }

    /**
     * Deletes a plan by uuid string. deletePlanById removes plans by integer id through another
     * endpoint.
     */
    public void deletePlan(String uuid, @NotNull ApiObserver<BaseResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delPlan(map), subscriber);
    }

    /**
     * Reads the scene list with no parameters.
     */
    public void getSceneList(@NotNull ApiObserver<SceneListResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSceneList(), subscriber);
    }

    /**
     * The share code is sent under the key uuid.
     */
    public void getPlanDetail(String shareCode, @NotNull ApiObserver<PlanDetailResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", shareCode);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPlanDetail(map), subscriber);
    }

    /**
     * uniqueId is sent under the key shareaccout and the plan id as shareid, with the current time
     * in seconds.
     */
    public void sharePlan(String uniqueId, int sgInfoId, ApiObserver<BaseResponse> subscriber) {
        SharePlanBody body = new SharePlanBody();
        body.setShareaccout(uniqueId);
        body.setShareid(sgInfoId);
        body.setTimestamp(System.currentTimeMillis() / 1000);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().sharePlan(body), subscriber);
    }

    /**
     * Lists plans for the user identified by NetworkHelper's cloud id.
     */
    public void getPlanList(@NotNull ApiObserver<PlanListResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPlanList(map), subscriber);
    }

    /**
     * Removes every plan share in one call with no parameters.
     */
    public void deleteAllPlanShares(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteAllPlanShare(), subscriber);
    }

    /**
     * Here project_id is sent as a String, whereas other maps in this class put the int project
     * id.
     */
    public void saveGlobalConfig(String sn, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("project_id", String.valueOf(NetworkHelper.getInstance().getProjectId()));
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().globalSaveConfig(map), subscriber);
    }

    /**
     * ErrorBodyObserver lets the caller read the DeviceCheckResp body on failure too.
     */
    public void checkScanDevice(DeviceCheckBean body, ErrorBodyObserver<DeviceCheckResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().checkScanDevice(body), subscriber);
    }

    /**
     * Requests the project sharing records by fixing req to "project".
     */
    public void getSharingRecord(ApiObserver<SharingRecordList> subscriber) {
        SharingRecordBody body = new SharingRecordBody();
        body.setReq("project");
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSharingRecord(body), subscriber);
    }

    /**
     * Decoded into the same SharingRecordList type as getSharingRecord, but from another endpoint.
     */
    public void getSharedProjects(ApiObserver<SharingRecordList> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getShareProjectList(), subscriber);
    }

    /**
     * Local-device call, unlike addFreeNode, which goes to the cloud.
     */
    public void addMapNode(AddMapNodeBody body, ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).addMapNode(body), subscriber);
    }

    /**
     * Cloud call; the body is forwarded unchanged.
     */
    public void addFreeNode(AddFreeNodeBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addFreeNode(body), subscriber);
    }

    /**
     * The current project id from NetworkHelper becomes the body's id next to name and sn.
     */
    public void setDevName(String name, String sn, ApiObserver<BaseResponse> subscriber) {
        DevNameSetBody body = new DevNameSetBody();
        body.setName(name);
        body.setSn(sn);
        body.setId(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setDevName(body), subscriber);
    }

    /**
     * Batch VLAN, time rule and blacklist bodies are forwarded unchanged to their cloud endpoints.
     */
    public void setBatchVlan(DevBatchBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setBatchVlan(body), subscriber);
    }

    public void setTimeRule(TimeRuleBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setTimeRule(body), subscriber);
    }

    public void setBlackList(BlackListBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setBlackList(body), subscriber);
    }

    /**
     * Reads the maintenance list with no parameters.
     */
    public void getMaintainList(@NotNull ApiObserver<MaintainListResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMaintainList(), subscriber);
    }

    /**
     * The caller's integer map is forwarded as the status query.
     */
    public void getMaintainStatus(HashMap<String, Integer> params, ApiObserver<MeshMaintainResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMaintainStatus(params), subscriber);
    }

    /**
     * Uploads a spreadsheet as multipart form data, with the access token, cloud id and AccessType
     * "app" as text fields before the file.
     */
    public void uploadExcel(File file, ApiObserver<BaseResponse> subscriber) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("Token", PrefsStore.getAccessToken())
                .addFormDataPart("user_id", NetworkHelper.getInstance().getCloudId())
                .addFormDataPart("AccessType", "app");
        // The file part is built from the File itself; OkHttp reads its contents when the request
        // body is written, not at this line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        MultipartBody multipartBody = builder.build();
        // The built body is used only to obtain its part list, and the service call receives those
        // parts.
        List<MultipartBody.Part> parts = multipartBody.parts();
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().uploadExcel(parts), subscriber);
    }

    /**
     * Sends feedback to the host saved in PrefsStore, or AppConfig.SUPPORT_URL when none is saved.
     * An empty name becomes "anonymity", and soft_ver is the fixed "1.8.50".
     */
    public void uploadFeedback(String subject, String name, String content, String contact, ArrayList<String> paths, ApiObserver<FeedbackResponse> subscriber) {
        String url = PrefsStore.getFeedbackIp();
        if (TextUtils.isEmpty(url)) {
            url = AppConfig.SUPPORT_URL;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("script", "rd_add")
                .addFormDataPart("type", "yonghu")
                .addFormDataPart("contact_way", contact)
                .addFormDataPart("name", TextUtils.isEmpty(name) ? "anonymity" : name)
                .addFormDataPart("content", content)
                .addFormDataPart("soft_ver", "1.8.50");

        // Each path becomes one file part named file0, file1 and so on. Two paths give file0 and
        // file1, while an empty list sends only the text fields. A null list throws before any
        // request.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("file" + i, file.getName(), requestBody);
        }
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        // Goes to the feedback host chosen above, not to the cloud API.
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(url).uploadFeedback(parts), subscriber);
    }

    /**
     * Wraps the serial list with the current project id from NetworkHelper. deleteSnInfo builds
     * the identical body for another endpoint.
     */
    public void upgradeDevices(List<RouterUpgradeBody.SnInfoBean> infoBeanList, ApiObserver<BaseResponse> subscriber) {
        RouterUpgradeBody body = new RouterUpgradeBody();
        body.setProjectID(NetworkHelper.getInstance().getProjectId());
        body.setSn_info(infoBeanList);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().upgradeDev(body), subscriber);
    }

    /**
     * The current project id is sent as projectid.
     */
    public void getNetworkUpgradeList(ApiObserver<NetworkUpgradeInfoBean> subscriber) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("projectid", NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNetworkUpgradeList(map), subscriber);
    }

    /**
     * Moves devices to another account as described in the body.
     */
    public void moveToAccount(MoveAccountBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doMoveToAccount(body), subscriber);
    }

    /**
     * Moves devices to another project.
     */
    public void moveToProject(MoveProjectBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doMoveToProjcet(body), subscriber);
    }

    /**
     * Reboot and removal of a mesh node each take their own body type.
     */
    public void rebootDeviceNode(MeshMaintainBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().rebootDeviceNode(body), subscriber);
    }

    public void removeDeviceNode(NodeRemoveBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().removeDeviceNode(body), subscriber);
    }

    /**
     * The target project comes from the argument, while the cloud id is taken from NetworkHelper.
     */
    public void addDeviceToProject(int project, List<AddDevToProjectBody.SnModelBean> snModelBeans, ApiObserver<BaseResponse> subscriber) {
        String cloud = NetworkHelper.getInstance().getCloudId();
        AddDevToProjectBody body = new AddDevToProjectBody();
        body.setProject_id(project);
        body.setCloud_id(cloud);
        body.setDev_info(snModelBeans);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addDeviceToProject(body), subscriber);
    }

    /**
     * Removes the share of the given project for the logged-in account itself.
     * deleteProjectShareOfUser does this for another user.
     */
    public void deleteProjectShare(int project, ApiObserver<BaseResponse> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", project);
        map.put("human", PrefsStore.getAccount());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delShareProject(map), observer);
    }

    /**
     * Sends the same sn-only map as getSearchWifiResult. This call answers with BaseResponse, the
     * other with SearchWifiResp.
     */
    public void searchWifi(String sn, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().searchWifi(map), subscriber);
    }

    /**
     * Reads the Wi-Fi scan result for the device serial.
     */
    public void getSearchWifiResult(String sn, ApiObserver<SearchWifiResp> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().searchWifiResult(map), subscriber);
    }

    /**
     * The pid argument is sent as sn, and the mac argument becomes mesh_id only when non-empty.
     */
    public void getUpgradeDescription(String pid, String mac, ApiObserver<UpgradeDesBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", pid);
        if (!TextUtils.isEmpty(mac)) {
            map.put("mesh_id", mac);
        }
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getUpgradeDescription(map), subscriber);
    }

    /**
     * Creates a scheduled upgrade from the body.
     */
    public void orderUpgrade(AppointUpgradeBody bean, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().orderUpgrade(bean), subscriber);
    }

    /**
     * Removes the scheduled upgrade; no parameters.
     */
    public void deleteOrderUpgrade(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delOrderUpgrade(), subscriber);
    }

    /**
     * Reads the scheduled upgrade.
     */
    public void getOrderUpgrade(ApiObserver<AppointUpgradeBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getOrderUpgrade(), subscriber);
    }

    /**
     * Reads router info for what the body names.
     */
    public void getRouterInfo(ProjectInfoBody body, ApiObserver<RouterInfoBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getRouterInfo(body), subscriber);
    }

    /**
     * Local-device calls: each switches to LOCAL_LINK before getBaseUrl.
     */
    public void rebootWlan(ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).doRebootWlan(), subscriber);
    }

    /**
     * Starts the local network check; getNetCheck reads it back as the same NetworkCheckBean type.
     */
    public void checkNetwork(ApiObserver<NetworkCheckBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).doNetCheck(), subscriber);
    }

    public void getNetCheck(ApiObserver<NetworkCheckBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getNetCheck(), subscriber);
    }

    /**
     * Writes the Wi-Fi schedule; getWifiTiming reads it without parameters.
     */
    public void setWifiTiming(WifiTimingBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setWifiTiming(body), subscriber);
    }

    public void getWifiTiming(ApiObserver<WifiTimingResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWifiTiming(), subscriber);
    }

    /**
     * Reads the wireless list and radio support with no parameters.
     */
    public void getNewWirelessList(ApiObserver<NewWirelessCfg> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNewWirelessList(), subscriber);
    }

    public void getNewRadioSupport(ApiObserver<NewRadioSupport> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNewRadioSupport(), subscriber);
    }

    /**
     * role is sent as an int to select which advertisements come back.
     */
    public void getAdvertise(int role, ApiObserver<AdvertiseBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("role", role);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAdvertise(map), subscriber);
    }

    /**
     * mesh_id is added only when non-empty; sn is always sent.
     */
    public void getWifiList(String sn, String mesh_id, @NotNull ApiObserver<WifiListBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        if (!TextUtils.isEmpty(mesh_id))
            map.put("mesh_id", mesh_id);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWifiList(map), subscriber);
    }

    /**
     * Both keys are optional and dropped when empty: mode goes as camera_num, bridgeNum as px.
     */
    public void getSwitchParams(String mode, String bridgeNum, ApiObserver<PoeBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(mode)) {
            map.put("camera_num", mode);
        }
        if (!TextUtils.isEmpty(bridgeNum)) {
            map.put("px", bridgeNum);
        }
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSwitchParameter(map), subscriber);
    }

    /**
     * Forwards the route switch object unchanged.
     */
    public void setRoute(RouteSwitch rs, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().routeSet(rs), subscriber);
    }

    /**
     * Both optimization calls wrap the current project id in a ProjectIdBody.
     */
    public void getWirelessOptimize(ApiObserver<WirelessOptimizeBean> subscriber) {
        ProjectIdBody project = new ProjectIdBody(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWirelessOptimize(project), subscriber);
    }

    public void startWirelessOptimize(ApiObserver<BaseResponse> subscriber) {
        ProjectIdBody project = new ProjectIdBody(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().startWirelessOptimize(project), subscriber);
    }

    /**
     * Map sized for its two entries: the current project id and the device serial.
     */
    public void getSwitchSetting(String sn, ApiObserver<SwitchConfigBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSwitchSetting(map), subscriber);
    }

    /**
     * Forwards the switch settings body.
     */
    public void switchSetting(SwitchSettingBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().switchSetting(body), subscriber);
    }

    /**
     * Sends work_mode, sn, mesh_id and projectid exactly as passed; the project id here comes from
     * the argument, not NetworkHelper.
     */
    public void switchOpMode(int workMode, String sn, String mesh, int projectId, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("work_mode", workMode);
        map.put("sn", sn);
        map.put("mesh_id", mesh);
        map.put("projectid", projectId);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().switchOpMode(map), subscriber);
    }

    /**
     * Forwards the work mode body unchanged.
     */
    public void setWorkMode(WorkModeBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setWorkmode(body), subscriber);
    }

    /**
     * pid is sent as mesh_id. The three feature flags go out as the ints given, under
     * fast_roaming, ap_steering and band_steering.
     */
    public void setAIWirelessOpt(String sn, String pid, int project, int fastRoaming, int apSteering, int bandSteering, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("mesh_id", pid);
        map.put("projectid", project);
        map.put("fast_roaming", fastRoaming);
        map.put("ap_steering", apSteering);
        map.put("band_steering", bandSteering);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setAIWirelessOpt(map), subscriber);
    }

    /**
     * Reads the push settings with no parameters.
     */
    public void getMessagePush(ApiObserver<MessagePushBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getMessagePush(), subscriber);
    }

    /**
     * The clear flag is sent as a boolean under status, and form under form; page and size are
     * passed through.
     */
    public void getWarningMessages(int page, int size, int form, boolean clear, ApiObserver<ProjectWarningBean> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        map.put("form", form);
        map.put("status", clear);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWarningMessages(map), observer);
    }

    /**
     * The caller's push-settings map is forwarded raw.
     */
    public void setMessagePush(HashMap<String, Object> map, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setMessagePush(map), subscriber);
    }

    /**
     * Batch remark, management Wi-Fi and management IP bodies are forwarded unchanged.
     */
    public void batchRemarks(BatchRemarkBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().batchRemarks(body), subscriber);
    }

    public void setManageWifi(ManageWifiBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setManageWifi(body), subscriber);
    }

    public void setManageIp(ManageIpBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setManageIp(body), subscriber);
    }

    /**
     * Reads the settings written by setAIWirelessOpt, keyed by sn, mesh_id and projectid.
     */
    public void getAIWirelessOpt(String sn, String mesh_id, int projectId, ApiObserver<AIWirelessOptBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("mesh_id", mesh_id);
        map.put("projectid", projectId);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAIWirelessOpt(map), subscriber);
    }

    /**
     * Forwards the chart record object.
     */
    public void setNetChartRecord(NetChartRecord record, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setNetChartRecord(record), subscriber);
    }

    /**
     * Does not set the link type first, so getBaseUrl follows whatever type was last set and
     * resolves to the cloud base URL under CLOUD_LINK.
     */
    public void getDeviceModes(ApiObserver<DeviceModeBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getDevManageMode(), subscriber);
    }

    /**
     * Two cloud overloads of getIfInfo: this one sends nothing, the next sends the current project
     * id as a string.
     */
    public void getIfInfo(ApiObserver<IfInfoBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getIfInfo(), subscriber);
    }

    public void getIfInfoByProject(ApiObserver<InterfaceInfo> subscriber) {
        HashMap<String, String> map = new HashMap<>(1);
        map.put("project_id", String.valueOf(NetworkHelper.getInstance().getProjectId()));
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getIfInfo(map), subscriber);
    }

    /**
     * Reads cloud upgrade info with no parameters.
     */
    public void getCloudUpgradeInfo(@NotNull ApiObserver<CloudUpgradeBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().cloudUpgradeInfo(), subscriber);
    }

    /**
     * Reads the project's time zone from the cloud.
     */
    public void getProjectTimeZone(ApiObserver<TimezoneInfo> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectTimeZone(), subscriber);
    }

    /**
     * Version check sends the fixed "1.8.50", os "android", a fixed password string and the
     * current language.
     */
    public void checkAppVersion(ApiObserver<AppNewVersionInfo> subscriber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("version", "1.8.50");
        map.put("os", "android");
        map.put("password", "<version-check-password>");
        map.put("language", ViewUtils.currentLanguage());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().appVersionCheck(map), subscriber);
    }

    /**
     * Uploads the avatar as multipart: the local path goes in PreUrl, and the file part is named
     * upload. A missing file only shows up when the request body is written.
     */
    public void uploadUserIcon(String filePath, ApiObserver<UploadUserIconResponse> subscriber) {
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("Token", PrefsStore.getAccessToken())
                .addFormDataPart("PreUrl", filePath)
                .addFormDataPart("AccessType", "app");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("upload", file.getName(), requestBody);
        MultipartBody multipartBody = builder.build();
        List<MultipartBody.Part> parts = multipartBody.parts();
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().uploadUserIcon(parts), subscriber);
    }

    /**
     * Sets subscribeOn io and observeOn the Android main thread itself instead of going through
     * RxUtils, and takes a raw observer. The caller supplies both the host and the prepared part.
     */
    public void uploadFile(String baseUrl, @Part MultipartBody.Part file, ApiObserver subscriber) {
        RetrofitClient.getApi(baseUrl).upLoadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The fan value is sent as given with the device serial.
     */
    public void setFanConfig(String sn, int fan, ApiObserver<BaseResponse> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("fan", fan);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setFanConfig(map), observer);
    }

    /**
     * Reads the top-load access points with no parameters.
     */
    public void getTopLoadAp(ApiObserver<TopLoadAP> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getApTopLoad(), subscriber);
    }

    /**
     * Throughput, online-device, client-count and WAN-rate history each take the caller's
     * TimeInterval unchanged.
     */
    public void getTopThroughput(TimeInterval interval, ApiObserver<TopThroughputBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getThroughputTop(interval), subscriber);
    }

    /**
     * The flag is sent as top_type.
     */
    public void getTopFlow(int flag, ApiObserver<FlowTopBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("top_type", flag);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getUpOrDownloadFlowTop10(map), subscriber);
    }

    public void getOnlineDeviceHistory(TimeInterval interval, ApiObserver<HistoryDeviceOnlineBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getHistoryOnlineDev(interval), subscriber);
    }

    public void getClientNumHistory(TimeInterval interval, ApiObserver<HistoryClientNum> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getHistoryClientNum(interval), subscriber);
    }

    public void getWanRateHistory(TimeInterval interval, ApiObserver<WanRateBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getHistoryWanRate(interval), subscriber);
    }

    /**
     * Deletes one project, with the mesh argument sent as is_mesh.
     */
    public void deleteProject(int projectId, int mesh, ApiObserver<BaseResponse> observer) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("id", projectId);
        map.put("is_mesh", mesh);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delProject(map), observer);
    }

    /**
     * Bulk deletion of shared projects and own projects use separate bodies and endpoints.
     */
    public void deleteSharedProjects(ProjectDeleteShareBody body, ApiObserver<BaseResponse> observer) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteSharePrjList(body), observer);
    }

    public void deleteProjects(ProjectDeleteBody body, ApiObserver<BaseResponse> observer) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deletePrjList(body), observer);
    }

    /**
     * Loop config read, loop config write and speed control go to the cloud as given.
     */
    public void getLoopConfig(ApiObserver<LoopConfigResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getLoopConfigInfo(), subscriber);
    }

    public void setLoopConfig(@NotNull LoopConfigBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setLoopConfig(body), subscriber);
    }

    /**
     * Reads speed control settings by device serial.
     */
    public void getSpeedControlInfo(@NotNull String sn, @NotNull ApiObserver<SpeedControlResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSpeedControlInfo(map), subscriber);
    }

    public void setSpeedControl(@NotNull SpeedControlBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setSpeedControl(body), subscriber);
    }

    /**
     * Scene read and edit are keyed by NetworkHelper's cloud id.
     */
    public void getProjectScene(ApiObserver<SceneBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("cloud_id", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectScene(map), subscriber);
    }

    /**
     * flag is sent as op and the scene string under the key sence; the map is sized for three
     * entries.
     */
    public void editProjectScene(int flag, String sence, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("cloud_id", NetworkHelper.getInstance().getCloudId());
        map.put("op", flag);
        map.put("sence", sence);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().editProjectScene(map), subscriber);
    }

    /**
     * Cloud network check keyed by the current project id; getNetCheckStatus reads its progress
     * with the same body.
     */
    public void startNetCheck(ApiObserver<BaseResponse> subscriber) {
        ProjectIdBody projectIdBody = new ProjectIdBody(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().startNetCheck(projectIdBody), subscriber);
    }

    public void getNetCheckStatus(ApiObserver<NetworkExaminationBean> subscriber) {
        ProjectIdBody projectIdBody = new ProjectIdBody(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNetCheckedStatus(projectIdBody), subscriber);
    }
    /**
     * Keys here are camelCase, projectId and isShare, unlike the snake_case keys elsewhere.
     */
    public void enterProject(int projectId,int isShare, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("isShare", isShare);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().enterProject(map), subscriber);
    }

    /**
     * Speed mode, assistant, bridge name and bridge Wi-Fi bodies are forwarded unchanged.
     */
    public void setSpeedModeConfig(@NotNull SpeedModeBean bean, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setSpeedMode(bean), subscriber);
    }

    public void setAssistantStatus(AssistantSetBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setAssistantStauts(body), subscriber);
    }

    public void getAssistantStatus(AssistantGetBody body, ApiObserver<AssistantGetResp> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAssistantStatus(body), subscriber);
    }

    public void setBridgeName(BridgeRemarkBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setBridgeName(body), subscriber);
    }

    public void setBridgeWifi(BridgeWifiBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setBridgeWifi(body), subscriber);
    }

    /**
     * Forwards the device list record as given.
     */
    public void setDeviceListRecord(DeviceRecordResult deviceRecordResult, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setDeviceListRecord(deviceRecordResult), subscriber);
    }

    /**
     * Clears local Wi-Fi as described by the bean.
     */
    public void clearLocalWifi(ClearLocalBean bean, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().clearLocalWiFi(bean), subscriber);
    }

    /**
     * Deletes a wireless network by the IdBean given.
     */
    public void deleteNewWireless(IdBean body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delNewWireless(body), subscriber);
    }

    /**
     * Wraps the single id in a one-element array, since the body takes an array of ids.
     */
    public void deletePlanById(int id, ApiObserver<BaseResponse> subscriber) {
        DelPlanBody body = new DelPlanBody();
        Integer[] ids = new Integer[]{id};
        body.setSgid(ids);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deletePlan(body), subscriber);
    }

    /**
     * Forwards the maintenance body.
     */
    public void setMaintain(MaintenBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setMaintain(body), subscriber);
    }

    /**
     * 上报埋点信息
     */
    public void reportBury(String disableFun, @NotNull ApiObserver<BaseResponse> subscriber) {
        // When analytics reporting is disabled, it returns at once and the subscriber is never
        // notified.
        if (NetworkHelper.getInstance().isBuryDisabled()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> keyValue = new HashMap<>();
        // The feature name maps to its description from CommonUtilsKt, nested under feature_field,
        // alongside the time in seconds and the cloud id as uid.
        keyValue.put(disableFun, CommonUtilsKt.analyticsDescription(disableFun));
        map.put("feature_field", keyValue);
        map.put("stat_date", System.currentTimeMillis() / 1000);
        map.put("uid", NetworkHelper.getInstance().getCloudId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setBury(map), subscriber);
    }

    /**
     * Third-login info and supported device types are parameterless reads.
     */
    public void getThirdLogin(@NotNull ApiObserver<ThirdBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getThirdLogin(), subscriber);
    }

    public void getSupportDevType(ApiObserver<RouterSupportBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSupportDevType(), subscriber);
    }

    /**
     * inet and remote are always sent as opposites; remote true gives inet false.
     */
    public void getAllSupport(boolean remote, ApiObserver<AllSupportResponse> subscriber) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("inet", !remote);
        params.put("remote", remote);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAllSupport(params), subscriber);
    }

    /**
     * Local-device read of the WAN connection type.
     */
    public void getWanConnectType(ApiObserver<WanConnectType> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getWanConnectType(), subscriber);
    }

    /**
     * Same LOCAL_LINK order, but the client is built with a 60000 timeout value via
     * getApiWithTimeout.
     */
    public void getWanConnect(ApiObserver<WanConnectType> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApiWithTimeout(getBaseUrl(), 60000).getWanConn(), subscriber);
    }

    /**
     * WAN list, WAN config read and WAN config write all go to the cloud, unlike the local WAN
     * calls above.
     */
    public void getWanList(@NotNull ApiObserver<WanListBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().wanListGet(), subscriber);
    }

    /**
     * Reads one WAN's config by device serial and WAN name.
     */
    public void getWanConfig(@NotNull String sn, @NotNull String wanName, @NotNull ApiObserver<WanCfgBean> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("wan_name", wanName);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWanConfig(map), subscriber);
    }

    public void setWanConfig(@NotNull WanSetBody body, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setWanConfig(body), subscriber);
    }

    /**
     * PoE power and PoE reboot settings are forwarded as given.
     */
    public void setPoePower(PoePower param, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setPoePower(param), subscriber);
    }

    /**
     * Reads PoE reboot status for the serial in the current project.
     */
    public void getPoeRebootStatus(String sn, ApiObserver<PoeRebootBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getPoeRebootStatus(map), subscriber);
    }

    public void setPoeReboot(PoeReboot param, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setPoeReboot(param), subscriber);
    }

    /**
     * page and group are always sent, even when logLevel is null. keyword and devType are added
     * only when non-empty.
     */
    public void getAllProjectAlarmLogs(int page, String keyword, String types, String logLevel, ApiObserver<ProjectAlarmLogs> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(types)) {
            params.put("devType", types);
        }
        params.put("group", logLevel);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getAllProjectAlarmLogs(params), subscriber);
    }

    /**
     * Builds the same map shape as getAllProjectAlarmLogs for the single-project endpoint.
     */
    public void getOneProjectAlarmLogs(int page, String keyword, String types, String logLevel, ApiObserver<ProjectAlarmLogs> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(types)) {
            params.put("devType", types);
        }
        params.put("group", logLevel);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getOneProjectAlarmLogs(params), subscriber);

    }

    /**
     * Lists projects whose alarm logs come from invitations.
     */
    public void getInviterProjectAlarmLogs(ApiObserver<AlarmInvitedProList> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getInviterProjectAlarmLogs(), subscriber);
    }

    /**
     * Same optional-key rules as the alarm log queries; group is always present.
     */
    public void getProjectRunLogs(int page, String keyword, String types, String group, ApiObserver<ProjectRunLogs> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(types)) {
            map.put("devType", types);
        }
        map.put("group", group);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getOneProjectRunLogs(map), subscriber);
    }

    /**
     * Wraps one id as a list with a single map under log; for example, id "42" gives
     * {"log":[{"id":"42"}]}. deleteAllLogs hits the same endpoint with all set to 1 instead.
     */
    public void deleteLog(String id, ApiObserver<BaseResponse> subscriber) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        HashMap<String, Object> params = new HashMap<>();
        List ids = new ArrayList<>();
        ids.add(map);
        params.put("log", ids);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delLogs(params), subscriber);
    }

    /**
     * Sends all=1 and no log list.
     */
    public void deleteAllLogs(ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("all", 1);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delLogs(params), subscriber);
    }

    /**
     * Same structure as deleteLog, sent to the run-log endpoint.
     */
    public void deleteRunLog(String id, ApiObserver<BaseResponse> subscriber) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        HashMap<String, Object> params = new HashMap<>();
        List ids = new ArrayList<>();
        ids.add(map);
        params.put("log", ids);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delRunLogs(params), subscriber);
    }

    /**
     * Sends all=1 to the run-log endpoint.
     */
    public void deleteAllRunLogs(ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("all", 1);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delRunLogs(params), subscriber);
    }

    /**
     * Bulk removals with no parameters.
     */
    public void deleteAllItemShares(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteAllItemShare(), subscriber);
    }

    public void deleteAllCreateProjectAlarm(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteAllCreateProjectAlarm(), subscriber);
    }

    /**
     * Uses a BodyObserver, like getAccountInfo.
     */
    public void getDataCenter(BodyObserver<DataCenterBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getDataCenter(), subscriber);
    }

    /**
     * module_type is always sent; log_id only when non-empty.
     */
    public void getNoticeAlarm(int msgType, String logId, ApiObserver<NoticeAlarmBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("module_type", msgType);
        if (!TextUtils.isEmpty(logId)) {
            map.put("log_id", logId);
        }
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getNoticeAlarm(map), subscriber);
    }

    /**
     * The AdlsBean carries the serial and null as its second value.
     */
    public void getTotalAlarmLogsNum(String sn, ApiObserver<AlarmLogsNum> subscriber) {
        AdlsBean adlsBean = new AdlsBean(sn, null);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getTotalAlarmLogsNum(adlsBean), subscriber);
    }

    /**
     * Reads devices currently upgrading.
     */
    public void getWholeUpgradingList(ApiObserver<UpgradingBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getWholeUpgradingList(), subscriber);
    }

    /**
     * Forwards the port config body.
     */
    public void setPortConfig(SwitchPortBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setPortCfg(body), subscriber);
    }

    /**
     * Reads the common scenes list.
     */
    public void getCommonScenes(ApiObserver<CommonSceneResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getCommonScenes(), subscriber);
    }

    /**
     * Local-device call using the 60000 timeout client, like getWanConnect.
     */
    public void getWizardStatus(ApiObserver<GuideDoneStatusBean> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApiWithTimeout(getBaseUrl(), 60000).getWizardStatus(), subscriber);
    }

    /**
     * Both calls build a service against the caller's url instead of the cloud API and forward the
     * params map unchanged.
     */
    public void getWeChatAccessToken(String url, Map<String, String> params, ApiObserver<WeChatAccessBody> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.createService(url, ICloudService.class).getWeChatAccessToken(params), subscriber);
    }

    public void getWeChatUserInfo(String url, Map<String, String> params, ApiObserver<WeChatUserInfo> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.createService(url, ICloudService.class).getWeChatUserInfo(params), subscriber);
    }

    /**
     * sn, pwd, oldPwd and timestamp are always sent; login_name only when non-empty. Values are
     * sent as given, with no hashing here.
     */
    public void setRemotePassword(@NotNull String sn, @NotNull String pwd, @NotNull String oldPwd, @NotNull String timestamp, String loginName,
            @NotNull ApiObserver<BaseResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("pwd", pwd);
        map.put("oldPwd", oldPwd);
        map.put("timestamp", timestamp);
        if (!TextUtils.isEmpty(loginName)) {
            map.put("login_name", loginName);
        }
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setRemotePassword(map), subscriber);
    }

    /**
     * Reads the remote password info by serial.
     */
    public void getRemotePassword(@NotNull String sn, @NotNull ApiObserver<RemotePasswordResponse> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getRemotePassword(map), subscriber);
    }

    /**
     * Forwards the device filter for project device stats.
     */
    public void getProjectDevStat(ProjectDev dev, ApiObserver<ProjectDevResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectDevStat(dev), subscriber);
    }

    /**
     * Reads the project overview.
     */
    public void getProjectOverView(ApiObserver<ProjectOverView> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getProjectOverView(), subscriber);
    }

    /**
     * The caller's integer map is forwarded as the engineer list query.
     */
    public void getEngineerList(HashMap<String, Integer> map, ApiObserver<MemberEngineerListResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getEngineerList(map), subscriber);
    }

    /**
     * Local WAN data write and read; both switch to LOCAL_LINK first.
     */
    public void setLocalWanData(WanData data, ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setWanData(data), subscriber);
    }

    public void getLocalWanData(ApiObserver<WanData> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getWanData(), subscriber);
    }

    /**
     * Always sends guide_done 1 to the wizard endpoint of the local device.
     */
    public void setWizardDone(ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        HashMap map = new HashMap<>();
        map.put("guide_done", 1);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).setWizardDone(map), subscriber);
    }

    /**
     * isMesh is sent as is_mesh next to sn.
     */
    public void getRemoteWebUrl(String sn, int isMesh, ApiObserver<RemoteWebBean> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("is_mesh", isMesh);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getRemoteWebUrl(map), subscriber);
    }

    /**
     * Forwards the PoE reboot body.
     */
    public void rebootPoe(PoeRebootBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doRebootPoE(body), subscriber);
    }

    /**
     * Takes a raw ApiObserver, so the response type is unchecked.
     */
    public void shareProject(ShareProjectBody body, ApiObserver subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().shareProject(body), subscriber);
    }

    /**
     * Reports the client as active with the fixed "1.8.50" version, the client type and the
     * current time in seconds.
     */
    public void addActiveUser(ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", "1.8.50");
        map.put("type", CommonUtilsKt.getClientType());
        map.put("last_active_time", System.currentTimeMillis() / 1000L);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().addActiveUser(map), subscriber);
    }

    /**
     * Forwards the remote-add bean.
     */
    public void remoteAdd(RemoteAddBean bean, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doRemoteAdd(bean), subscriber);
    }

    /**
     * Reads the features supported by the device serial.
     */
    public void getSupportFun(String sn, ApiObserver<SupportFunRes> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getSupportFun(map), subscriber);
    }

    /**
     * Third-party and Wx profile updates, bind info, unbind and Wx login forward their arguments
     * unchanged.
     */
    public void updateThirdInfo(ThirdUpdateBody body, ApiObserver<ThirdUpdateBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().updateThirdInfo(body), subscriber);
    }

    public void updateWechatInfo(WechatUpdateBody body, ApiObserver<WechatUpdateBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().updateWechatInfo(body), subscriber);
    }

    public void getThirdBindInfo(ApiObserver<ThirdBindInfoBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getThirdBindInfo(), subscriber);
    }

    public void unbindThird(HashMap<String, Object> map, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doUnbindThird(map), subscriber);
    }

    public void weChatLogin(WeChatLoginBody body, ApiObserver<WeChatLoginBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().doWeChatLogin(body), subscriber);
    }

    /**
     * Records an update from oldVersion to the fixed "1.8.50" with the device uuid, client type
     * and time in seconds.
     */
    public void downloadStatistic(String oldVersion, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("old_version", oldVersion);
        map.put("version", "1.8.50");
        map.put("uuid", PrefsStore.getDeviceUuid());
        map.put("type", CommonUtilsKt.getClientType());
        map.put("download_time", System.currentTimeMillis() / 1000L);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().downloadStatistic(map), subscriber);
    }

    /**
     * Like getDeviceModes, it does not set the link type, so the host follows the last type set.
     */
    public void getMeshTopology(ApiObserver<MeshTopologyBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getMeshTopologyBean(), subscriber);
    }

    /**
     * Writes the gateway config read by getGatewayCfg.
     */
    public void editGatewayConfig(GatewayConfigBody body, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().editNetworkCfg(body), subscriber);
    }

    /**
     * Deletes the local Wi-Fi named in the bean.
     */
    public void deleteLocalWifi(DelLocalWifiBean bean, @NotNull ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delLocalWifiNew(bean), subscriber);
    }

    /**
     * Lists online users as filtered by the body.
     */
    public void getOnlineUserList(OnlineUserBody body, ApiObserver<OnlineUserListBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getOnlineUserListBean(body), subscriber);
    }

    /**
     * Reads optimization status for the current project.
     */
    public void getOptimizeStatus(ApiObserver<OptimizeStatusBean> subscriber) {
        ProjectIdBody body = new ProjectIdBody(NetworkHelper.getInstance().getProjectId());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getOptimizeStatus(body), subscriber);
    }

    /**
     * Reads the AP classification.
     */
    public void getApClassify(ApiObserver<ApClassifyBean> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getApClassify(), subscriber);
    }

    /**
     * Sets NetworkHelper's project id to this project before sending, so later calls that read the
     * project id use it. human is the given user rather than the logged-in account.
     */
    public void deleteProjectShareOfUser(int project, String human, ApiObserver<BaseResponse> subscriber) {
        NetworkHelper.getInstance().setProjectId(project);
        HashMap<String, Object> map = new HashMap<>();
        map.put("project", project);
        map.put("human", human);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().delShareProject(map), subscriber);
    }

    /**
     * statDirection is sent as stat_direction.
     */
    public void getBridgeTopo(String sn, int statDirection, ApiObserver<BridgeDetailRes> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("stat_direction", statDirection);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().getBridgeTopo(map), subscriber);
    }

    /**
     * Local read of WlanInfo from a different endpoint than getWlanInfo.
     */
    public void getWireless(ApiObserver<WlanInfo> subscriber) {
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getApi(getBaseUrl()).getWireless(), subscriber);
    }

    // Project management
    public void sendToken(String token, ApiObserver<BaseResponse> subscriber) {
        // Pairs the stored device uuid with the token argument, whereas login reads the token from
        // NetworkHelper.
        HashMap<String, Object> map = new HashMap<>();
        map.put("devid", PrefsStore.getDeviceUuid());
        map.put("devtoken", token);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().updateDevToken(map), subscriber);
    }

    // Account and login
    public void sendVerCode(String openId, String account, ApiObserver<BaseResponse> subscriber) {
        // Requests a binding SMS for the open id and account, with the stored country code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("open_id", openId);
        map.put("account", account);
        map.put("country_code", PrefsStore.getCountryCode());
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().sendBindSmsCode(map), subscriber);
    }

    /**
     * Binds by sending message, account, open id and code under verify_code.
     */
    public void bindWx(String message, String account, String openId, String code, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("message", message);
        map.put("account", account);
        map.put("open_id", openId);
        map.put("verify_code", code);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().bindImsAccount(map), subscriber);
    }

    /**
     * Unbinds with no parameters.
     */
    public void unbindWx(ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().unBindWechat(), subscriber);
    }

    // Messages, alarms, push settings
    public void deleteNoticeAlarm(String id, ApiObserver<BaseResponse> subscriber) {
        // Deletes one alarm by id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteAlarm(map), subscriber);
    }

    // AP detail, AP VLAN, roaming

    public void resetDevice(String meshId, String sn, ApiObserver<BaseResponse> subscriber) {
        // Resets the device keyed by sn and mesh_id; the arguments are meshId first, then sn.
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", sn);
        map.put("mesh_id", meshId);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().resetDevice(map), subscriber);
    }

    /**
     * Same body as upgradeDevices, but sent to the deletion endpoint.
     */
    public void deleteSnInfo(List<RouterUpgradeBody.SnInfoBean> infoBeanList, ApiObserver<BaseResponse> subscriber) {
        RouterUpgradeBody body = new RouterUpgradeBody();
        body.setProjectID(NetworkHelper.getInstance().getProjectId());
        body.setSn_info(infoBeanList);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().deleteSnInfo(body), subscriber);
    }

    /**
     * Forwards the mesh status map unchanged.
     */
    public void updateMeshStatus(Map<String, Object> params, ApiObserver<BaseResponse> subscriber) {
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setMeshStatus(params), subscriber);
    }

    // Switch management

    public void setPortMode(String sn, int mode, ApiObserver<BaseResponse> subscriber) {
        // Port mode and port VLAN both add the current project id from NetworkHelper to the serial
        // and the value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        map.put("mode", mode);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setPortMode(map), subscriber);
    }

    /**
     * The vlan int is sent as given.
     */
    public void setPortVlan(String sn, int vlan, ApiObserver<BaseResponse> subscriber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("project_id", NetworkHelper.getInstance().getProjectId());
        map.put("vlan", vlan);
        RxUtils.subscribeWithSchedulers(RetrofitClient.getCloudApi().setPortVlan(map), subscriber);
    }
}

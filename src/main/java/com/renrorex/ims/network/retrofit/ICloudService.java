/*
 * Declares the Retrofit contract with the cloud management server. Each method pairs an HTTP verb
 * and path with the data to send and the bean type the reply is parsed into, and Retrofit builds a
 * proxy that issues those requests. Every method except uploadFile returns an RxJava 2 Observable
 * of a Retrofit Response, so an RxJava 2 call adapter must be registered when the service is
 * created. Data travels as a bean or Map body serialized by the converter, as query values for
 * GET, or as multipart parts. The interface keeps no state and enforces no call order, and several
 * paths serve more than one method.
 */
package com.renrorex.ims.network.retrofit;

import com.renrorex.ims.network.bean.APVlanBody;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.AddPlanBody;
import com.renrorex.ims.network.bean.AddPlanResponse;
import com.renrorex.ims.network.bean.AdlsBean;
import com.renrorex.ims.network.bean.AdvertBean;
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
import com.renrorex.ims.network.bean.ForceUserOfflineBody;
import com.renrorex.ims.network.bean.GuestWifiOldResponse;
import com.renrorex.ims.network.bean.IdBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.LoopConfigBody;
import com.renrorex.ims.network.bean.LoopConfigResponse;
import com.renrorex.ims.network.bean.MaintenBody;
import com.renrorex.ims.network.bean.ManageIpBody;
import com.renrorex.ims.network.bean.ManageWifiBody;
import com.renrorex.ims.network.bean.MeshGuestConfigBean;
import com.renrorex.ims.network.bean.MoveAccountBody;
import com.renrorex.ims.network.bean.MoveProjectBody;
import com.renrorex.ims.network.bean.NetworkStatusBean;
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
import com.renrorex.ims.network.bean.WechatInviteResp;
import com.renrorex.ims.network.bean.WifiDevBody;
import com.renrorex.ims.network.bean.WifiDevList;
import com.renrorex.ims.network.bean.WifiTimingBody;
import com.renrorex.ims.network.bean.WifiTimingResponse;
import com.renrorex.ims.network.bean.WirelessCfgBean;
import com.renrorex.ims.network.bean.WirelessCfgBody;
import com.renrorex.ims.network.bean.WirelessVerBean;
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
import com.renrorex.ims.network.bean.account.EmailCodeBody;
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
import com.renrorex.ims.network.bean.account.WechatBindBean;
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
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.mesh.AssistantGetBody;
import com.renrorex.ims.network.bean.mesh.AssistantGetResp;
import com.renrorex.ims.network.bean.mesh.AssistantSetBody;
import com.renrorex.ims.network.bean.mesh.DevNameSetBody;
import com.renrorex.ims.network.bean.mesh.InternetInfo;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.mesh.MeshWorkMode;
import com.renrorex.ims.network.bean.mesh.RemoteWebBean;
import com.renrorex.ims.network.bean.mesh.WirelessDevListBean;
import com.renrorex.ims.network.bean.micro.AddEditWifiBody;
import com.renrorex.ims.network.bean.micro.AddWifiBean;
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
import com.renrorex.ims.network.bean.project.ProjectSort;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectTopBody;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;
import com.renrorex.ims.network.bean.project.SceneBean;
import com.renrorex.ims.network.bean.project.ShareProjectBody;
import com.renrorex.ims.network.bean.project.TimeInterval;
import com.renrorex.ims.network.bean.project.TimezoneInfo;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopTenUserFlow;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.AddFreeNodeBody;
import com.renrorex.ims.network.bean.request.AdvertBody;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.DeleteWirelessBody;
import com.renrorex.ims.network.bean.request.MeshWirelessBody;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.request.ProjectIdBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.request.WarningBody;
import com.renrorex.ims.network.bean.request.WirelessBody;
import com.renrorex.ims.network.bean.request.WirelessDeleteBody;
import com.renrorex.ims.network.bean.request.WirelessLocalBody;
import com.renrorex.ims.network.bean.response.AlarmInfoList;
import com.renrorex.ims.network.bean.response.CloudUpgradeBean;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.response.ManageTypeBean;
import com.renrorex.ims.network.bean.response.MeshWirelessBean;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;
import com.renrorex.ims.network.bean.response.NetworkRateBean;
import com.renrorex.ims.network.bean.response.OptimizeStatusBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;
import com.renrorex.ims.network.bean.response.TopologicalBean;
import com.renrorex.ims.network.bean.response.WirelessBean;
import com.renrorex.ims.network.bean.response.WirelessLocalConfigBean;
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
import com.renrorex.ims.network.bean.router.SwitchPortCfgBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;
import com.renrorex.ims.network.bean.router.VlanAddDelBody;
import com.renrorex.ims.network.bean.router.VlanConfigBean;
import com.renrorex.ims.network.bean.router.VlanModifyBody;
import com.renrorex.ims.network.bean.wxcustomer.WxUrlBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotations when that method is first invoked, unless the builder
 * validates eagerly, so a malformed declaration here fails at its first call rather than when the
 * service is created. A path beginning with '/' replaces the base URL's path, while a path without
 * it is appended to it. For a base URL whose path is /api/, "/app/GetAd" is sent to /app/GetAd but
 * "app/Login" goes to /api/app/Login.
 */
public interface ICloudService {
    /**
     * Like every Observable method here, this is cold: nothing is sent until subscription, and
     * each new subscription sends the request again, so a resubscribe or retry operator repeats
     * the deletion. Non-2xx HTTP statuses arrive as a Response whose isSuccessful() is false and
     * whose body is null, not as onError. Only transport and parse failures reach onError.
     */
    @POST("/NetWorkManage/DelDevice")
    Observable<Response<BaseResponse>> removeDeviceNode(@Body NodeRemoveBody body);

    //更改用户下在线设备设备名称
    @POST("/NetWorkManage/ReviseTerminalName")
    Observable<Response<BaseResponse>> modifyOnlineDevName(@Body Map<String, Object> requestBody);
    //获取所有在线设备列表
    @POST("/NetWorkManage/GetUserList")
    Observable<Response<OnlineUserListBean>> getOnlineUserListBean(@Body OnlineUserBody onlineUserBody);
    //踢人下线
    @POST("/NetWorkManage/ForceUserOffline")
    Observable<Response<BaseResponse>> forceUserOffline(@Body ForceUserOfflineBody body);

    /**
     * With no parameter, Retrofit sends this POST with an empty body, and the declaration itself
     * carries no project, device or account identifier.
     */
    @POST("/VisualManage/GetApClassify")
    Observable<Response<ApClassifyBean>> getApClassify();

    /**
     * A Map body is passed to the converter whole, so its keys are exactly the field names the
     * server receives. Unlike with a bean body, a misspelt or missing key is not caught at compile
     * time.
     */
    @POST("/NetWorkManage/GetNetworkStatus")
    Observable<Response<NetworkStatusBean>> getNetworkStatus(@Body Map<String, Object> requestBody);

    //连接外网
    @POST("/NetWorkManage/GetInternetStatus")
    Observable<Response<InternetInfo>> getInternetInfo(@Body Map<String, Object> requestBody);

    /**
     * Overloaded with the no-argument getIfInfo, which posts to /app/GetRouteIf, so the argument
     * list alone picks the endpoint. Values here must be Strings: a numeric id such as 12 has to
     * be put in as "12" and reaches the converter as text, not as a number.
     */
    @POST("/NetWorkManage/GetIfInfo")
    Observable<Response<InterfaceInfo>> getIfInfo(@Body HashMap<String, String> requestBody);

    /**
     * Unlike the String map of getIfInfo, this body accepts only Integer values, so a value of any
     * other type cannot be put into the map at compile time.
     */
    @POST("/NetWorkManage/GetNetworkTopology")
    Observable<Response<TopologicalBean>> getTopology(@Body HashMap<String, Integer> requestBody);

    /**
     * Read side of the push setting. Its reply type, MessagePushBean, differs from the untyped map
     * that setMessagePush sends, so the caller copies values between the two shapes.
     */
    @POST("/SystemTool/GetMessagePushSet")
    Observable<Response<MessagePushBean>> getMessagePush();

    /**
     * The Object-valued map lets one body mix numbers, strings and booleans, and the converter
     * decides how each value type is written.
     */
    @POST("/SystemTool/SetMessagePush")
    Observable<Response<BaseResponse>> setMessagePush(@Body HashMap<String, Object> requestBody);

    @POST("/Wirelessconfig/GetWirelessDevList")
    Observable<Response<WirelessDevListBean>> getWirelessDevList(@Body HashMap<String, Object> requestBody);

    /**
     * Despite the method name, this posts to GetOneDevWirelessStrategy and parses a
     * WirelessCfgBean. ProjectInfoBody is also the body of getDeviceChannel, getDeviceRadioCfg and
     * getRouterInfo, so one filled instance can drive all four requests, and a field added to that
     * class is sent by all four.
     */
    @POST("/Wirelessconfig/GetOneDevWirelessStrategy")
    Observable<Response<WirelessCfgBean>> getDeviceWirelessList(@Body ProjectInfoBody projectInfoBody);

    /**
     * Shares its path with deleteLocalWireless, which sends a WirelessDeleteBody instead. The
     * server receives whichever fields the chosen body class serializes to, and the two methods
     * differ in nothing else.
     */
    @POST("/Wirelessconfig/UnbindOneDevWirelessStrategy")
    Observable<Response<BaseResponse>> unbindWirelessInfo(@Body WirelessCfgBody projectInfoBody);

    /**
     * Posts a WirelessBody to the App-suffixed revise path. This is separate from modifyWireless,
     * which posts a MeshWirelessBody to ReviseWirelessStrategy, so pick the method whose body
     * class matches the data held.
     */
    @POST("/Wirelessconfig/ReviseWirelessStrategyApp")
    Observable<Response<BaseResponse>> alterWireless(@Body WirelessBody requestBody);

    /**
     * Read counterpart of alterWireless: it goes through the App-suffixed strategy path, keyed by
     * a ProjectIdBody, and parses the reply as WirelessBean.
     */
    @POST("/Wirelessconfig/GetWirelessStrategyApp")
    Observable<Response<WirelessBean>> getWireless(@Body ProjectIdBody projectId);

    /**
     * Sends exactly the same bodiless POST as pingNetwork. The two differ only in name and yield
     * the same CloudCodeResponse.
     */
    @POST("/app/GetCloudPlatformCode")
    Observable<Response<CloudCodeResponse>> getCloudPlatformCode();

    /**
     * Identical request to getCloudPlatformCode. Because an HTTP error still arrives as a
     * Response, onError here means the server could not be reached or the reply could not be
     * parsed.
     */
    @POST("/app/GetCloudPlatformCode")
    Observable<Response<CloudCodeResponse>> pingNetwork();

    /**
     * Channel and power lists come back as RadioChannelBean. The device is selected by the same
     * ProjectInfoBody that getDeviceRadioCfg uses.
     */
    @POST("/RadioConfig/GetChannelPowerList")
    Observable<Response<RadioChannelBean>> getDeviceChannel(@Body ProjectInfoBody body);


    /**
     * Reads the radio configuration as RadioCfgBean. The write side, setDeviceRadioCfg, declares
     * RadioCfg as its body type, not this reply type.
     */
    @POST("/RadioConfig/GetOneApInfoNew")
    Observable<Response<RadioCfgBean>> getDeviceRadioCfg(@Body ProjectInfoBody body);


    /**
     * The reply is only a BaseResponse, so confirming the values now stored takes a further
     * getDeviceRadioCfg call.
     */
    @POST("/RadioConfig/RadioSetDetailinfo")
    Observable<Response<BaseResponse>> setDeviceRadioCfg(@Body RadioCfg body);

    @POST("/Wirelessconfig/GetWirelessVer")
    Observable<Response<WirelessVerBean>> getWirelessVer();

    /**
     * The status map is Object-valued, so the switch state may be sent as a number, string or
     * boolean. Which of these the request carries is decided by the map the caller builds, not by
     * this signature.
     */
    @POST("/SystemTool/SetRemoteStatus")
    Observable<Response<BaseResponse>> setRemoteSwitch(@Body Map<String, Object> body);

    /**
     * Reading and writing the remote password both use String-only maps, so every value, numeric
     * ids included, is sent as text.
     */
    @POST("/SystemTool/GetRemotepwd")
    Observable<Response<RemotePasswordResponse>> getRemotePassword(@Body HashMap<String, String> body);

    /**
     * The reply is a bare BaseResponse with no echo of the stored value, so reading it back needs
     * a getRemotePassword call.
     */
    @POST("/SystemTool/SetRemotepwd")
    Observable<Response<BaseResponse>> setRemotePassword(@Body HashMap<String, String> body);

    @POST("/SystemTool/RemoteWeb")
    Observable<Response<RemoteWebBean>> getRemoteWebUrl(@Body HashMap<String, Object> body);

    /**
     * addWireless and modifyWireless send the same MeshWirelessBody type to different paths, so
     * the path alone tells the server whether to create or revise.
     */
    @POST("/Wirelessconfig/AddWirelessStrategy")
    Observable<Response<BaseResponse>> addWireless(@Body MeshWirelessBody body);

    @POST("/Wirelessconfig/ReviseWirelessStrategy")
    Observable<Response<BaseResponse>> modifyWireless(@Body MeshWirelessBody body);

    /**
     * Deletion uses its own body class, DeleteWirelessBody, rather than the MeshWirelessBody used
     * to create and revise.
     */
    @POST("/Wirelessconfig/DeleteWirelessStrategy")
    Observable<Response<BaseResponse>> deleteWireless(@Body DeleteWirelessBody body);

    /**
     * Rate limits are read with a String map and written with a SpeedControlBody. The reply type,
     * SpeedControlResponse, is a separate class from that write body.
     */
    @POST("/SystemTool/GetRateLimit")
    Observable<Response<SpeedControlResponse>> getSpeedControlInfo(@Body HashMap<String, String> body);

    @POST("/SystemTool/SetRateLimit")
    Observable<Response<BaseResponse>> setSpeedControl(@Body SpeedControlBody body);

    /**
     * Both user-policy setters sit under /NetWorkManage/user/ and reply only with BaseResponse.
     * Nothing in the reply reports the list or rule now in force.
     */
    @POST("/NetWorkManage/user/setBlackList")
    Observable<Response<BaseResponse>> setBlackList(@Body BlackListBody body);

    @POST("/NetWorkManage/user/setTimeRule")
    Observable<Response<BaseResponse>> setTimeRule(@Body TimeRuleBody body);

    /**
     * The String-only map means every identifier in this request is sent as text.
     */
    @POST("/repository/common/product/detail")
    Observable<Response<ProductDetailResponse>> productDetail(@Body Map<String, String> body);


    /**
     * repository
     */
    @POST("/repository/app/plan/list")
    Observable<Response<PlanListResponse>> getPlanList(@Body Map<String, String> array);

    /**
     * Plan list, detail and delete all take String-only maps, while edit and add take typed
     * bodies. A plan id held as a number must be turned into text before it goes into these three
     * maps.
     */
    @POST("/repository/app/plan/detail")
    Observable<Response<PlanDetailResponse>> getPlanDetail(@Body Map<String, String> array);

    @POST("/repository/app/plan/edit")
    Observable<Response<BaseResponse>> editPlan(@Body EditPlanBody body);

    /**
     * Replies with BaseResponse only and returns no list, so a current plan list needs a new
     * getPlanList subscription afterwards.
     */
    @POST("/repository/app/plan/del")
    Observable<Response<BaseResponse>> delPlan(@Body Map<String, String> array);

    /**
     * This is the only plan write whose reply type is not BaseResponse: creation parses an
     * AddPlanResponse.
     */
    @POST("/repository/app/plan/add")
    Observable<Response<AddPlanResponse>> addPlan(@Body AddPlanBody body);

    /**
     * Despite the parameter name, the body is a typed EditPlanProductBody that the converter
     * serializes like any other bean. It posts to the detail/edit path, separate from the
     * plan-level editPlan.
     */
    @POST("/repository/app/plan/detail/edit")
    Observable<Response<BaseResponse>> editPlanProduct(@Body EditPlanProductBody array);

    /**
     * The /sg group works as follows. getSGInfo reads every entry with no body, while sharePlan
     * and deletePlan each send a typed body.
     */
    @POST("/sg/GetAllSginfo")
    Observable<Response<SGInfoListResponse>> getSGInfo();

    @POST("/sg/ShareSg")
    Observable<Response<BaseResponse>> sharePlan(@Body SharePlanBody body);

    /**
     * Bodiless and under /SystemTool rather than /sg. The request carries no id, so nothing in it
     * narrows what the server deletes.
     */
    @POST("/SystemTool/DeleteShareSg")
    Observable<Response<BaseResponse>> deleteAllPlanShare();

    /**
     * Takes a DelPlanBody, which is distinct from the String map that delPlan sends to
     * /repository/app/plan/del.
     */
    @POST("/sg/DeleteSg")
    Observable<Response<BaseResponse>> deletePlan(@Body DelPlanBody body);

    /**
     * NetCheck
     */
    @POST("/Netcheck/status")
    Observable<Response<NetworkExaminationBean>> getNetCheckedStatus(@Body ProjectIdBody body);

    /**
     * startNetCheck and getNetCheckedStatus send the same ProjectIdBody type, and nothing here
     * links them. Polling the status after a start, and deciding when to stop polling, are left to
     * the caller.
     */
    @POST("/Netcheck/start")
    Observable<Response<BaseResponse>> startNetCheck(@Body ProjectIdBody body);


    /**
     * Three optimisation calls share ProjectIdBody: RadioAutoapp, SelectRadioOptimizeStatus and
     * Getoptimizeresult. The interface imposes no order among them, and each parses its own reply
     * type.
     */
    @POST("/RadioConfig/SelectRadioOptimizeStatus")
    Observable<Response<OptimizeStatusBean>> getOptimizeStatus(@Body ProjectIdBody projectId);

    @POST("/RadioConfig/Getoptimizeresult")
    Observable<Response<WirelessOptimizeBean>> getWirelessOptimize(@Body ProjectIdBody projectId);

    @POST("/RadioConfig/RadioAutoapp")
    Observable<Response<BaseResponse>> startWirelessOptimize(@Body ProjectIdBody projectId);

    @POST("/Wirelessconfig/GetProjectLocalWirelessConfig")
    Observable<Response<WirelessLocalConfigBean>> getLocalWirelessConfig();

    /**
     * Clears with a WirelessLocalBody through ClearWirelessCfg. Compare clearLocalWiFi, which
     * posts a ClearLocalBean to a separate path.
     */
    @POST("/Wirelessconfig/ClearWirelessCfg")
    Observable<Response<BaseResponse>> doClearLocalWireless(@Body WirelessLocalBody wirelessFreeBody);

    /**
     * Same path as unbindWirelessInfo; only the body class differs.
     */
    @POST("/Wirelessconfig/UnbindOneDevWirelessStrategy")
    Observable<Response<BaseResponse>> deleteLocalWireless(@Body WirelessDeleteBody wirelessDeleteBody);


    /**
     * Get and set both use MeshGuestConfigBean, so a fetched bean can be changed and posted back
     * without copying it into another type.
     */
    @POST("/Wirelessconfig/GetGuestNetWork")
    Observable<Response<MeshGuestConfigBean>> getMeshGuestNetWork();

    @POST("/Wirelessconfig/SetGuestNetWork")
    Observable<Response<BaseResponse>> setMeshGuestNetWork(@Body MeshGuestConfigBean bean);

    /**
     * Shares its path with setWifiTiming. The GET reads with no parameters and the POST writes a
     * WifiTimingBody, so the verb alone selects the operation.
     */
    @GET("/ims_nwireless_svc/general/cron")
    Observable<Response<WifiTimingResponse>> getWifiTiming();

    @POST("/ims_nwireless_svc/general/cron")
    Observable<Response<BaseResponse>> setWifiTiming(@Body WifiTimingBody body);

    /**
     * searchWifi posts a String map and searchWifiResult sends the same map type as query
     * parameters, so one map can serve both calls. The interface does not wait or retry between
     * them.
     */
    @POST("/dev/searchWifi")
    Observable<Response<BaseResponse>> searchWifi(@Body Map<String, String> body);

    /**
     * Each map entry becomes one query parameter in the map's iteration order, which a HashMap
     * leaves unspecified. Retrofit throws IllegalArgumentException while building the request if
     * the map, or any key or value in it, is null.
     */
    @GET("/dev/getSearchWifi")
    Observable<Response<SearchWifiResp>> searchWifiResult(@QueryMap Map<String, String> body);

    /**
     * Object values are turned into query text by the converter's string conversion, which by
     * default is toString(). For example, an Integer 7 is sent as 7 and a Boolean true as true.
     */
    @GET("/dev/getBridgeTopo")
    Observable<Response<BridgeDetailRes>> getBridgeTopo(@QueryMap Map<String, Object> requestBody);

    @POST("/dev/setRadioRule")
    Observable<Response<BaseResponse>> setRadioRule(@Body BridgeRfBody requestBody);

    /**
     * The bridge calls come in Ptp and Ptmp pairs, each made of a selection call and a parameter
     * call. Each takes an Object-valued map and parses its own bean.
     */
    @POST("/app/BridgePtpSelection")
    Observable<Response<PtpMatchBean>> bridgePtpSelection(@Body HashMap<String, Object> requestBody);

    @POST("/app/GetPtpParameter")
    Observable<Response<PtpBean>> getPtpParameter(@Body HashMap<String, Object> requestBody);

    /**
     * The method name uses Ptps while the path uses Ptmp, and only the path is sent.
     */
    @POST("/app/BridgePtmpSelection")
    Observable<Response<PtpsMatchBean>> bridgePtpsSelection(@Body HashMap<String, Object> requestBody);

    @POST("/app/GetPtmpParameter")
    Observable<Response<PtpsBean>> getPtpsParameter(@Body HashMap<String, Object> requestBody);

    /**
     * Each of the four bridge setters that follow has its own body class and replies only with
     * BaseResponse, so none reports the values it stored.
     */
    @POST("/dev/setBridgeWifi")
    Observable<Response<BaseResponse>> setBridgeWifi(@Body BridgeWifiBody requestBody);

    @POST("/dev/setBridgeName")
    Observable<Response<BaseResponse>> setBridgeName(@Body BridgeRemarkBody requestBody);

    @POST("/dev/setManageIp")
    Observable<Response<BaseResponse>> setManageIp(@Body ManageIpBody requestBody);

    @POST("/dev/setManageWifi")
    Observable<Response<BaseResponse>> setManageWifi(@Body ManageWifiBody requestBody);

    /**
     * Starting a PoE reboot and reading its status are separate requests. The status call sends an
     * untyped map and parses PoeRebootBean, and nothing here sequences the two calls.
     */
    @POST("/dev/RebootPoE")
    Observable<Response<BaseResponse>> doRebootPoE(@Body PoeRebootBody requestBody);

    @POST("/dev/GetSwitchRebootPoEStatus")
    Observable<Response<PoeRebootBean>> getPoeRebootStatus(@Body HashMap<String, Object> requestBody);

    /**
     * BIM
     */
    //获取项目列表
    @POST("/ProjectManage/GetProjectList")
    Observable<Response<ProjectListBean>> getProjectList();

    //获取项目管理模式
    @POST("/ProjectManage/GetProjectMode")
    Observable<Response<ManageTypeBean>> getProjectManageType(@Body ProjectIdBody body);

    //获得单个项目告警列表
    @POST("/SystemTool/AppShowAlarmLogs")
    Observable<Response<ProjectAlarmLogs>> getOneProjectAlarmLogs(@Body HashMap<String, Object> body);

    //获得单个项目日志列表
    @POST("/SystemTool/AppShowRunningLogs")
    Observable<Response<ProjectRunLogs>> getOneProjectRunLogs(@Body HashMap<String, Object> body);

    //删除单个项目告警日志列表
    @POST("/SystemTool/AppDeleteAlarmLogs")
    Observable<Response<BaseResponse>> delLogs(@Body HashMap<String, Object> body);

    /**
     * Returns the same ProjectAlarmLogs type as getOneProjectAlarmLogs, so one parsing and display
     * path can handle both the per-project list and the all-project list.
     */
    @POST("/SystemTool/GetAlarmLogs")
    Observable<Response<ProjectAlarmLogs>> getAllProjectAlarmLogs(@Body HashMap<String, Object> body);

    //获取项目告警日志总数
    @POST("/ProjectManage/GetProjectTotalAlarmLogsNum")
    Observable<Response<AlarmLogsNum>> getTotalAlarmLogsNum(@Body AdlsBean body);

    //删除单个项目日志列表
    @POST("/SystemTool/AppDeleteRunningLogs")
    Observable<Response<BaseResponse>> delRunLogs(@Body HashMap<String, Object> body);

    //删除所有项目的告警的日志
    @POST("/SystemTool/AppDeleteAlarm")
    Observable<Response<BaseResponse>> deleteAllCreateProjectAlarm();

    //被邀请告警项目列表
    @POST("/SystemTool/ProjectAlarmList")
    Observable<Response<AlarmInvitedProList>> getInviterProjectAlarmLogs();

    /**
     * Bodiless, so the request names no project. The reply says only whether the server accepted
     * the request.
     */
    @POST("/SystemTool/DeleteAllItemShare")
    Observable<Response<BaseResponse>> deleteAllItemShare();

    //删除项目
    @POST("/ProjectManage/DeleteProject")
    Observable<Response<BaseResponse>> delProject(@Body HashMap<String, Integer> body);

    //项目排序
    @POST("/ProjectManage/AfterManualSort")
    Observable<Response<BaseResponse>> doSortProject(@Body ProjectSort projectSort);

    //修改项目名称
    @POST("/ProjectManage/ModifyProject")
    Observable<Response<BaseResponse>> modifyProject(@Body ModifyProjectNameBean bean);

    //更新手机语系和时区
    @POST("/ProjectManage/EnterProject")
    Observable<Response<BaseResponse>> enterProject(@Body HashMap<String, Object> requestBody);

    //创建项目
    @POST("/ProjectManage/AddProject")
    Observable<Response<AddProjectResp>> addProject(@Body AddProjectBean addProjectBean);

    //获取公告告警的横幅
    @POST("/SystemTool/GetNoticeAlarm")
    Observable<Response<NoticeAlarmBean>> getNoticeAlarm(@Body HashMap<String, Object> requestBody);

    //删除告警
    @POST("/SystemTool/DeleteNoticeAlarm")
    Observable<Response<BaseResponse>> deleteAlarm(@Body HashMap<String, Object> requestBody);

    /*bim_data_statistic*/
    @POST("/DataStatistics/ProjectOverview")
    Observable<Response<ProjectOverView>> getProjectOverView();

    //下载统计
    @POST("/app/DownloadStatistic")
    Observable<Response<BaseResponse>> downloadStatistic(@Body HashMap<String, Object> body);

    //获取吞吐量top10的ap
    @POST("/DataStatistics/GetApTopLoad")
    Observable<Response<TopLoadAP>> getApTopLoad();

    //获取吞吐量top10用户
    @POST("/DataStatistics/GetTopTenUserWithTheMostFlow")
    Observable<Response<TopTenUserFlow>> getTopTenUserFlow();

    //获取历史WAN口拨号平均速率统计
    @POST("/DataStatistics/GetHistoryWanRateStatis")
    Observable<Response<WanRateBean>> getHistoryWanRate(@Body TimeInterval time);

    //获取历史在线设备数统计
    @POST("/DataStatistics/GetHistoryOnlineDevNum")
    Observable<Response<HistoryDeviceOnlineBean>> getHistoryOnlineDev(@Body TimeInterval time);

    //获取历史接入用户峰值统计
    @POST("/DataStatistics/GetHistoryClientNumStatis")
    Observable<Response<HistoryClientNum>> getHistoryClientNum(@Body TimeInterval time);

    //获取历史吞吐量峰值统计
    @POST("/DataStatistics/GetThroughputTop")
    Observable<Response<TopThroughputBean>> getThroughputTop(@Body TimeInterval time);

    //获取上下行流量top10的ap
    @POST("/DataStatistics/GetUpOrDownloadFlowTop10")
    Observable<Response<FlowTopBean>> getUpOrDownloadFlowTop10(@Body HashMap<String, Object> body);

    //获得项目告警
    @POST("/SystemTool/GetAllAlarmLogs")
    Observable<Response<ProjectWarningBean>> getWarningMessages(@Body HashMap<String, Object> body);

    /**
     * Takes a typed WarningBody and parses AlarmInfoList. This differs from getWarningMessages
     * above, which sends a map and parses ProjectWarningBean.
     */
    @POST("/app/GetWarningMessage")
    Observable<Response<AlarmInfoList>> getWarningInfo(@Body WarningBody body);

    @POST("/dev/GetMaintainList")
    Observable<Response<MaintainListResp>> getMaintainList();

    /**
     * Status is read with an Integer-only map. The writes, setMaintain and rebootDeviceNode, share
     * one SetMaintainStatus path.
     */
    @POST("/dev/GetMaintainStatus")
    Observable<Response<MeshMaintainResp>> getMaintainStatus(@Body HashMap<String, Integer> requestBody);

    /**
     * The assistant set and get use distinct body classes, and only the get returns data. Paths
     * are sent exactly as written, with the capital D and mixed case kept.
     */
    @POST("/Dev/AssisTantSet")
    Observable<Response<BaseResponse>> setAssistantStauts(@Body AssistantSetBody body);

    @POST("/Dev/AssisTantGet")
    Observable<Response<AssistantGetResp>> getAssistantStatus(@Body AssistantGetBody body);

    @POST("/NetWorkManage/DevNameSet")
    Observable<Response<BaseResponse>> setDevName(@Body DevNameSetBody body);

    /**
     * Shares SetMaintainStatus with rebootDeviceNode. The two differ only in body class,
     * MaintenBody here and MeshMaintainBody there, so the server sees only the fields each class
     * serializes.
     */
    @POST("/dev/SetMaintainStatus")
    Observable<Response<BaseResponse>> setMaintain(@Body MaintenBody body);

    /**
     * Same path as setMaintain. What the server does depends on the fields set in
     * MeshMaintainBody, not on the method name.
     */
    @POST("/dev/SetMaintainStatus")
    Observable<Response<BaseResponse>> rebootDeviceNode(@Body MeshMaintainBody body);

    @Multipart
    @POST
    Call<String> uploadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * This path has no leading slash, so it is appended to the base URL's path, unlike the /app/
     * paths elsewhere. The two forms resolve to the same place only when the base URL's path is
     * the root.
     */
    @POST("app/ConfirmSmsCode")
    Observable<Response<BaseResponse>> registerAccount(@Body RegisterAccountBean registerBody);

    /**
     * Also a relative path: with a root base URL it reaches /app/Login, and the reply is parsed by
     * the converter into a LoginResponse.
     */
    @POST("app/Login")
    Observable<Response<LoginResponse>> loginAccount(@Body LoginBean loginBean);

    /**
     * 修改账号信息
     */
    @POST("/app/AlterAccount")
    Observable<Response<ModifyAccountInfoResponse>> modifyAccountInfo(@Body ModifyAccountInfoBean bean);

    /**
     * 获取验证码/短信验证码
     */
    @POST("app/ReqSmsCode")
    Observable<Response<BaseResponse>> getVerCode(@Body VerifyCodeBean verifyBean);

    /**
     * Checks an SMS code under /Account, a different path group from app/ReqSmsCode, which
     * requests the code and is also a relative path.
     */
    @POST("/Account/CheckSmsCode")
    Observable<Response<BaseResponse>> checkVerCode(@Body CheckVerCodeBean verifyBean);

    /**
     * 获取邮箱验证码
     */
    @POST("/app/GetAuthCode")
    Observable<Response<BaseResponse>> getEmailCode(@Body EmailCodeBody body);

    /**
     * 更改账号密码
     */
    @POST("/app/ReviseAccountPasswd")
    Observable<Response<BaseResponse>> modifyPassword(@Body PasswordChangeBean bean);

    /**
     * 获取APP最新版本信息
     */
    @POST("/Personal/AppVersionCheck")
    Observable<Response<AppNewVersionInfo>> appVersionCheck(@Body HashMap<String, String> params);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/app/SaveIcon")
    Observable<Response<UploadUserIconResponse>> uploadUserIcon(@Part List<MultipartBody.Part> parts);

    /**
     * PMS自定义隐私数据导入
     */
    @Multipart
    @POST("/repository/app/diy/import")
    Observable<Response<BaseResponse>> uploadExcel(@Part List<MultipartBody.Part> parts);

    /**
     * PMS自定义隐私数据下载
     */
    @GET("/repository/app/diy/template")
    Observable<Response<PrivacyDownloadResponse>> getPrivacyDownload();

    /**
     * 注销账号
     */
    @POST("/app/CancelAccount")
    Observable<Response<BaseResponse>> doRemoveAccount(@Body HashMap body);

    /**
     * 退出登录
     */
    @POST("app/Logout")
    Observable<Response<BaseResponse>> logoutAccount(@Body LogoutBean logoutBean);

    /**
     * 查询账号信息
     */
    @POST("/app/GetAccountMessage")
    Observable<Response<AccountInfoBean>> getAccountInfo();

    /**
     * 检测账号信息
     */
    @POST("/Applet/CheckIMSAccount")
    Observable<Response<AccountCheckBean>> doCheckAccount(@Body AccountCheckBody bean);

    @POST("/app/GetWeChatUrl")
    Observable<Response<WxUrlBean>> getWeChatUrl(@Body HashMap<String, Object> params);

    /**
     * A class named WechatInviteResp is used here as the request body, and the converter
     * serializes it like any other bean.
     */
    @POST("/SystemTool/wechatLink/set")
    Observable<Response<BaseResponse>> doWechatInvite(@Body WechatInviteResp body);

    /**
     * 修改微信id
     */
    @POST("/Personal/UpdateIMSWechatBind")
    Observable<Response<WechatUpdateBean>> updateWechatInfo(@Body WechatUpdateBody body);

    /**
     * 修改第三方id
     */
    @POST("/Personal/UpdateIMSAccountBind")
    Observable<Response<ThirdUpdateBean>> updateThirdInfo(@Body ThirdUpdateBody body);

    /**
     * 解绑第三方账号
     */
    @POST("/Personal/DelIMSAccountBind")
    Observable<Response<BaseResponse>> doUnbindThird(@Body HashMap<String, Object> body);

    /**
     * 解绑微信
     */
    @POST("/Personal/DelIMSBindWechat")
    Observable<Response<BaseResponse>> unBindWechat();

    /**
     * 查看账号管理绑定的微信信息
     */
    @POST("/Personal/GetAccountManageInfo")
    Observable<Response<WechatBindBean>> getBindWechatInfo();

    /**
     * 查看账号信息
     */
    @POST("/Personal/GetAccountMessageInfo")
    Observable<Response<ThirdBindInfoBean>> getThirdBindInfo();

    /**
     * 微信小程序接口
     */
    @POST("/Applet/WeChatThirdLogin")
    Observable<Response<WeChatLoginBean>> doWeChatLogin(@Body WeChatLoginBody bean);

    /**
     * 第三方登录检测
     */
    @POST("/Account/ThirdLogin")
    Observable<Response<ThirdLoginBean>> doThirdLogin(@Body ThirdLoginBody body);

    /**
     * 第三方获取免验证码注册权限
     */
    @GET("/app/judge-thr-login")
    Observable<Response<ThirdBean>> getThirdLogin();

    /**
     * 新导航栏接口
     */
    @POST("/DataStatistics/GetRecordResultByAccount")
    Observable<Response<ProjectSortData>> getSortProject();

    /**
     * This record is saved under /DataStatistics, while the device-list record below goes to
     * /ProjectManage. Both reply only with BaseResponse.
     */
    @POST("/DataStatistics/SetNetworkStatusRecordResult")
    Observable<Response<BaseResponse>> setNetChartRecord(@Body NetChartRecord bean);

    @POST("/ProjectManage/SetNetworkRateRecordResult")
    Observable<Response<BaseResponse>> setDeviceListRecord(@Body DeviceRecordResult bean);

    @POST("/ProjectManage/top")
    Observable<Response<BaseResponse>> setProjectTop(@Body ProjectTopBody bean);

    /*---------引导页接口--------*/
    //获取时区列表
    @POST("/ProjectManage/GetTimeZoneList")
    Observable<Response<TimezoneInfo>> getProjectTimeZone();

    //新增设备
    @POST("/Dev/AddDevice")
    Observable<Response<BaseResponse>> addDeviceToProject(@Body AddDevToProjectBody bean);

    //获取项目设备统计
    @POST("/ProjectManage/getProjectDevStat")
    Observable<Response<ProjectDevResponse>> getProjectDevStat(@Body ProjectDev projectDev);

    //添加自由组网
    @POST("/VisualManage/AddFreeNode")
    Observable<Response<BaseResponse>> addFreeNode(@Body AddFreeNodeBody freeNodeBody);

    /**
     * Unsharing takes an Object map. By contrast, shareProject and projectPermissionChange post
     * the same ShareProjectBody type to different paths.
     */
    @POST("/SystemTool/DeleteItemShare")
    Observable<Response<BaseResponse>> delShareProject(@Body HashMap<String, Object> body);

    @POST("/SystemTool/CreateNewItemShare")
    Observable<Response<BaseResponse>> shareProject(@Body ShareProjectBody requestBody);

    //获取分享记录列表
    @POST("/SystemTool/GetAuthorityManagement")
    Observable<Response<SharedInfoResponse>> getSharedListByProject();

    /**
     * Uses the same body class as shareProject, so only the path distinguishes changing
     * permissions from creating a share.
     */
    @POST("/SystemTool/AlterJurisdictionMessage")
    Observable<Response<BaseResponse>> projectPermissionChange(@Body ShareProjectBody requestBody);

    //获取分享给自己的项目列表
    @POST("/SystemTool/AppGetShareProjectList")
    Observable<Response<SharingRecordList>> getShareProjectList();

    //删除分享给自己的项目记录列表
    @POST("/SystemTool/BatchDeleteItemShare")
    Observable<Response<BaseResponse>> deleteSharePrjList(@Body ProjectDeleteShareBody body);

    //批量删除项目
    @POST("/ProjectManage/BatchDeleteOwnProject")
    Observable<Response<BaseResponse>> deletePrjList(@Body ProjectDeleteBody body);

    /**
     * 会员信息
     */
    //获取当前等级
    @POST("/app/GetGradePoints")
    Observable<Response<MemberGradeResponse>> getMemberGrade();

    //获取设备积分
    @POST("/Account/GetDevicePoint")
    Observable<Response<MemberPointListResponse>> getDevicePoint();

    //获取绑定邀请用户
    @POST("/Account/GetMemberBindInfo")
    Observable<Response<MemberBindInfoResponse>> getMemberBindInfo();

    //获取绑定工程师名单
    @POST("/app/GetEngineeringList")
    Observable<Response<MemberEngineerListResponse>> getEngineerList(@Body HashMap<String, Integer> body);

    //获取邀请码
    @POST("/Account/GetInviteCode")
    Observable<Response<InviteCodeResponse>> getInviteCode();

    //邀请码确认
    @POST("/Account/InputInviteCode")
    Observable<Response<BaseResponse>> inputInviteCode(@Body InviteCodeBody body);

    /**
     * Reads the account's points under /Account, separate from the grade read at
     * /app/GetGradePoints. The two replies have separate types.
     */
    @POST("/Account/GetAccountPoint")
    Observable<Response<MemberInfoResponse>> getAccountPoints();

    //批量修改设备备注名
    @PUT("/NetWorkManage/devices/name")
    Observable<Response<BaseResponse>> batchRemarks(@Body BatchRemarkBody body);

    //记录页面统计数据
    @POST("/app/GetRecord")
    Observable<Response<SharingRecordList>> getSharingRecord(@Body SharingRecordBody body);

    //修改项目信息
    @POST("/ProjectManage/EditProjectSense")
    Observable<Response<BaseResponse>> editProjectScene(@Body Map<String, Object> body);

    //二维码添加
    @POST("/Dev/AddDevAviliable")
    Observable<Response<DeviceCheckResp>> checkScanDevice(@Body DeviceCheckBean body);

    /**
     * String-only map, so any numeric identifier is sent as text.
     */
    @POST("/Dev/AddRemind")
    Observable<Response<DeviceNotifyBean>> getDeviceNotifyBean(@Body HashMap<String, String> body);

    /**
     * 并网功能
     */
    //只读账号退出
    @POST("/app/CheckoutAccountDev")
    Observable<Response<BaseResponse>> doCheckAccountBindDevice();

    //删除未激活的设备
    @POST("/Dev/RemoveDisactiveDevs")
    Observable<Response<BaseResponse>> doRemoveNoActivation(@Body NoActivationBody bean);

    //获取项目内未激活的设备
    @POST("/Dev/InnerProjectNotActiveDevs")
    Observable<Response<ProjectNoActivation>> getProjectNoActivation(@Body HashMap body);

    //转移设备至其他账号下
    @POST("/dev/TransferToOtherAccount")
    Observable<Response<BaseResponse>> doMoveToAccount(@Body MoveAccountBody body);

    //转移设备至其他项目
    @POST("/dev/TransferToOtherProject")
    Observable<Response<BaseResponse>> doMoveToProjcet(@Body MoveProjectBody body);

    //远程查询接口
    @POST("/dev/ScanGetDeviceInfo")
    Observable<Response<QueryResult>> doQueryDevice(@Body QueryBody bean);

    //清除代管理列表
    @POST("/Dev/ClearManagedRecord")
    Observable<Response<BaseResponse>> doClearRemoteList(@Body HashMap body);

    //远程配置刷新
    @POST("/Dev/RefreshDeviceConfig")
    Observable<Response<BaseResponse>> doRefreshConfig(@Body HashMap<String, Object> body);

    //获取所有设备列表
    @POST("/Dev/AllDevsList")
    Observable<Response<RemoteAllDevice>> getRemoteAddList(@Body HashMap body);

    //设备迁移后其他账号刷新
    @POST("/SystemTool/TransferDevice")
    Observable<Response<BaseResponse>> doTransferDevice(@Body TransferDevice body);

    //远程新增设备结果
    @POST("/Dev/AddDevResult")
    Observable<Response<RemoteAllResult>> getRemoteAddResult();

    //远程新增设备接口
    @POST("/Dev/InternetScanAddDevice")
    Observable<Response<BaseResponse>> doRemoteAdd(@Body RemoteAddBean bean);

    //过滤异常设备
    @POST("/Dev/FilterAbnormalDevs")
    Observable<Response<RemoteLotCheckResp>> doCheckLotRemoteDev(@Body RemoteLotCheckBean bean);

    //创建无线网络
    @POST("/ims_nwireless_svc/batch/create")
    Observable<Response<BaseResponse>> createNewWirelessInfo(@Body NewWirelessCreate bean);

    //查询无线网络列表
    @GET("/ims_nwireless_svc/batch/list")
    Observable<Response<NewWirelessCfg>> getNewWirelessList();

    //删除无线网络
    @POST("/ims_nwireless_svc/batch/delete")
    Observable<Response<BaseResponse>> delNewWireless(@Body IdBean bean);

    //修改无线网络列表
    @PUT("/ims_nwireless_svc/batch/update")
    Observable<Response<BaseResponse>> updateNewWireless(@Body NewWirelessCreate bean);

    //获取无线网络信息
    @POST("/Wirelessconfig/GetWirelessStrategy")
    Observable<Response<MeshWirelessBean>> getNewWireless(@Body HashMap body);

    //查询单台设备无线信息
    @POST("/ims_nwireless_svc/batch/dev/get")
    Observable<Response<WifiDevList>> getWifiDevNew(@Body WifiDevBody body);

    //查询单台设备信息
    @GET("/ims_nwireless_svc/single/setting")
    Observable<Response<DevWifiCfg>> getDevWifiCfg(@QueryMap Map<String, String> body);

    //修改单台设备信息
    @PUT("/ims_nwireless_svc/single/setting")
    Observable<Response<BaseResponse>> setDevWifiCfg(@Body DevWifiSet body);

    /**
     * Create, delete and update for one device's wireless network all send NewSingleWirelessBody.
     * Create and delete are POSTs and update is a PUT, so the verb and path together pick the
     * action.
     */
    @POST("/ims_nwireless_svc/single/create")
    Observable<Response<BaseResponse>> devWifiAddNew(@Body NewSingleWirelessBody body);


    @POST("/ims_nwireless_svc/single/delete")
    Observable<Response<BaseResponse>> devWifiDelNew(@Body NewSingleWirelessBody body);

    @PUT("/ims_nwireless_svc/single/update")
    Observable<Response<BaseResponse>> devWifiUpdateNew(@Body NewSingleWirelessBody body);

    //创建访客网络
    @POST("/ims_nwireless_svc/guest/create")
    Observable<Response<BaseResponse>> guestAddNew(@Body NewWirelessCreate body);

    //获取访客网络信息
    @GET("/ims_nwireless_svc/guest/get")
    Observable<Response<NewWirelessCfg>> guestGetNew(@Query("ProjectId") int projectId);

    /**
     * Guest create and update send NewWirelessCreate, the same class that the batch create and
     * update use; only the guest paths differ.
     */
    @PUT("/ims_nwireless_svc/guest/update")
    Observable<Response<BaseResponse>> guestUpdateNew(@Body NewWirelessCreate body);


    //清除设备
    @POST("/repository/app/device/clean")
    Observable<Response<BaseResponse>> devClear(@Body Map<String, String> body);

    //获取设备列表
    @POST("/repository/app/devices")
    Observable<Response<DevListResponse>> devList(@Body Map<String, String> body);

    //修改设备信息
    @POST("/repository/app/devices/edit")
    Observable<Response<BaseResponse>> devEdit(@Body DeviceEditBody body);

    //SDP码生成
    @GET("/ares/public/defined/first")
    Observable<Response<SingleKeyBean>> getSingleKey(@QueryMap Map<String, String> body);

    //场景获取
    @POST("/repository/app/scene/list")
    Observable<Response<SceneListResponse>> getSceneList();

    /**
     * Bodiless, so official scenes are fetched without any project id, unlike getProjectScene
     * below.
     */
    @POST("/ProjectManage/getOfficalScenes")
    Observable<Response<CommonSceneResponse>> getCommonScenes();

    //场景获取-修改场景
    @POST("/ProjectManage/GetProjectSense")
    Observable<Response<SceneBean>> getProjectScene(@Body Map<String, Object> requestBody);

    /**
     * Because the path begins with '/', only the base URL's scheme and host are kept. This request
     * therefore goes to whichever host the Retrofit instance was built for, and every value it
     * carries travels in the query string built from the map.
     */
    @GET("/sns/oauth2/access_token")
    Observable<Response<WeChatAccessBody>> getWeChatAccessToken(@QueryMap Map<String, String> body);

    /**
     * Follows the same host rule as getWeChatAccessToken. The parameters travel in the query
     * string and the reply is parsed as WeChatUserInfo.
     */
    @GET("/sns/userinfo")
    Observable<Response<WeChatUserInfo>> getWeChatUserInfo(@QueryMap Map<String, String> body);

    //get请求只支持这种方式传值
    @GET("/dev/support")
    Observable<Response<SupportFunRes>> getSupportFun(@QueryMap Map<String, String> map);

    /**
     * The AI optimisation get and set both take Object-valued maps, so the field names on each
     * side are fixed only by the maps that callers build.
     */
    @POST("/dev/GetAIWirelessOpt")
    Observable<Response<AIWirelessOptBean>> getAIWirelessOpt(@Body Map<String, Object> requestBody);

    @POST("/dev/SetAIWirelessOpt")
    Observable<Response<BaseResponse>> setAIWirelessOpt(@Body Map<String, Object> requestBody);

    @POST("/dev/GetUpgradeDescription")
    Observable<Response<UpgradeDesBean>> getUpgradeDescription(@Body HashMap<String, Object> body);

    @POST("/app/AddActiveUser")
    Observable<Response<BaseResponse>> addActiveUser(@Body HashMap<String, Object> requestBody);

    /**
     * Returns AdvertiseBean from an Object map. This is a separate type from the AdvertBean that
     * getAdvertInfo fetches with a typed AdvertBody.
     */
    @POST("/app/GetAdvertise")
    Observable<Response<AdvertiseBean>> getAdvertise(@Body HashMap<String, Object> requestBody);

    //点击网线广告查看详情
    @POST("/app/GetAd")
    Observable<Response<AdvertBean>> getAdvertInfo(@Body AdvertBody body);

    //获取APP版本日志
    @POST("/app/GetAppVerLog")
    Observable<Response<APPVerLogBean>> getAPPVerLog(@Body HashMap body);


    /*---------remote mesh---------*/

    //获取Mesh工作模式
    @POST("/dev/GetMeshWorkMode")
    Observable<Response<MeshWorkMode>> getMeshWorkMode(@Body Map<String, Object> requestBody);

    //获取预约升级信息
    @POST("/dev/GetOrderUpgrade")
    Observable<Response<AppointUpgradeBean>> getOrderUpgrade();

    /**
     * The raw HashMap body accepts entries of any type, and the converter serializes them all.
     */
    @POST("/app/GetProductLibInfo")
    Observable<Response<ProductLibBean>> getProductLib(@Body HashMap body);

    /**
     * Booking an upgrade posts an AppointUpgradeBody. Reading the booking uses the bodiless
     * getOrderUpgrade, and delOrderUpgrade sends no body, so its request names no booking.
     */
    @POST("/dev/OrderUpgrade")
    Observable<Response<BaseResponse>> orderUpgrade(@Body AppointUpgradeBody body);

    @POST("/dev/DelOrderUpgrade")
    Observable<Response<BaseResponse>> delOrderUpgrade();

    @POST("/NetWorkManage/SaveUserDevIconInfo")
    Observable<Response<BaseResponse>> saveUserDevIconInfo(@Body TerminalIconBody body);

    @POST("/ProjectManage/GetNetworkRate")
    Observable<Response<NetworkRateBean>> getNetworkRate(@Body HashMap<String, Object> body);

    /**
     * Uses the same bodiless POST style as getProjectOverView, but targets
     * /ProjectManage/ProjectOverview rather than /DataStatistics/ProjectOverview and parses a
     * DataCenterBean.
     */
    @POST("/ProjectManage/ProjectOverview")
    Observable<Response<DataCenterBean>> getDataCenter();

    @POST("/app/GetAddDevList")
    Observable<Response<RouterSupportBean>> getSupportDevType();

    /**
     * Reuses ProjectInfoBody, the same device selector that the wireless and radio reads send.
     */
    @POST("/dev/GetDevDetailInfo")
    Observable<Response<RouterInfoBean>> getRouterInfo(@Body ProjectInfoBody body);

    /**
     * The LAN address is read with an Object map and written with a LanIpBody, so the request and
     * reply types differ.
     */
    @POST("/app/GetLanInfo")
    Observable<Response<LanIpBean>> getLanIp(@Body HashMap<String, Object> body);

    @POST("/app/SetLanIP")
    Observable<Response<BaseResponse>> setLanIp(@Body LanIpBody body);

    /**
     * DHCP, VLAN and WAN settings follow one shape. Each read is under /app and is either bodiless
     * or keyed by a map, and returns a typed bean; each write sends a typed body and replies with
     * BaseResponse.
     */
    @POST("/app/DhcpGet")
    Observable<Response<DhcpConfigBean>> dhcpGet();

    @POST("/app/DhcpSet")
    Observable<Response<BaseResponse>> setDhcp(@Body DhcpModifyBody body);

    @POST("/app/VlanGet")
    Observable<Response<VlanConfigBean>> getVlan();

    @POST("/app/VlanSet")
    Observable<Response<BaseResponse>> setVlan(@Body VlanModifyBody body);

    /**
     * Free VLANs are read separately from the configured VLANs that getVlan returns. addDelVlan
     * posts to /dev/AddVlan both to add and to remove, so the fields in VlanAddDelBody decide
     * which happens.
     */
    @POST("/app/VlanFreeGet")
    Observable<Response<FreeVlanConfigBean>> getFreeVlan();

    @POST("/dev/AddVlan")
    Observable<Response<BaseResponse>> addDelVlan(@Body VlanAddDelBody body);

    @POST("/app/WanGet")
    Observable<Response<WanListBean>> wanListGet();

    /**
     * The WAN config read takes a String map, so a port or id number is sent as text.
     */
    @POST("/app/GetWanConfig")
    Observable<Response<WanCfgBean>> getWanConfig(@Body HashMap<String, String> body);

    @POST("/app/SetWanConfig")
    Observable<Response<BaseResponse>> setWanConfig(@Body WanSetBody body);

    /**
     * No-argument overload of getIfInfo that posts to /app/GetRouteIf and parses an IfInfoBean.
     * The one-argument form targets a different path and reply type.
     */
    @POST("/app/GetRouteIf")
    Observable<Response<IfInfoBean>> getIfInfo();

    @POST("/app/RouteSet")
    Observable<Response<BaseResponse>> routeSet(@Body RouteSwitch body);

    /**
     * Writing goes to EditCongfigMessage and reading goes to GetConfigMessage, each spelled
     * exactly as the server receives it.
     */
    @POST("/app/EditCongfigMessage")
    Observable<Response<BaseResponse>> editNetworkCfg(@Body GatewayConfigBody body);

    @POST("/app/GetConfigMessage")
    Observable<Response<GatewayConfigBean>> getNetworkCfg(@Body HashMap<String, String> body);

    /**
     * Query-map GET: the null-entry rule applies, and parameter order follows the map's iteration
     * order.
     */
    @GET("/ims_nwireless_svc/single/list")
    Observable<Response<NewDevWirelessCfg>> devWifiListNew(@QueryMap Map<String, String> requestBody);

    /**
     * Shares detail-list with deleteUnbindWifi. The GET lists with query parameters, while the
     * POST deletes with a DelUnbindWifiBody.
     */
    @GET("/Wirelessconfig/v1/app/detail-list")
    Observable<Response<WifiListBean>> getWifiList(@QueryMap Map<String, String> requestBody);

    @POST("/Wirelessconfig/v1/app/detail-list")
    Observable<Response<BaseResponse>> deleteUnbindWifi(@Body DelUnbindWifiBody body);

    /**
     * POST adds and PUT edits on the same detail path with the same AddEditWifiBody, and both
     * reply with AddWifiBean.
     */
    @POST("/Wirelessconfig/v1/app/detail")
    Observable<Response<AddWifiBean>> addWifi(@Body AddEditWifiBody body);

    @PUT("/Wirelessconfig/v1/app/detail")
    Observable<Response<AddWifiBean>> editWifi(@Body AddEditWifiBody body);

    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap. Its entries become
     * query parameters.
     */
    @GET("/Wirelessconfig/v1/app/detail-visitor")
    Observable<Response<GuestWifiOldResponse>> getGuestWifiInfo(@QueryMap HashMap<String, String> requestBody);

    @POST("/Switch/getDefRouter")
    Observable<Response<PrivateConfigResponse>> getPrivateConfigInfo();

    /**
     * Loop settings are read with a bodiless POST and written by setLoopConfig with a
     * LoopConfigBody.
     */
    @POST("/Switch/getLoop")
    Observable<Response<LoopConfigResponse>> getLoopConfigInfo();

    /**
     * The method name begins with a capital letter, and Retrofit maps it like any other. The
     * watchdog and fan settings both take Object maps.
     */
    @POST("/Switch/SetPOEWatchDogConfig")
    Observable<Response<BaseResponse>> SetPOEWatchDogConfig(@Body HashMap<String, Object> body);

    @POST("/Switch/SetFanConfig")
    Observable<Response<BaseResponse>> setFanConfig(@Body HashMap<String, Object> body);

    /**
     * Port rate mode is written with SpeedModeBean as the request body.
     */
    @POST("/Switch/SetPortRateMode")
    Observable<Response<BaseResponse>> setSpeedMode(@Body SpeedModeBean body);

    /**
     * Switch selection and parameters mirror the bridge Ptp calls: an Object map goes in, and a
     * match bean or a parameter bean comes out.
     */
    @POST("/app/SwitchSelection")
    Observable<Response<PoeMatchBean>> switchSelection(@Body HashMap<String, Object> body);

    @POST("/app/GetSwitchParameter")
    Observable<Response<PoeBean>> getSwitchParameter(@Body HashMap<String, Object> body);

    /**
     * PoE power and reboot each take their own bean. This PoeReboot path under /app is separate
     * from doRebootPoE, which sends a PoeRebootBody to /dev/RebootPoE.
     */
    @POST("/app/PoePower")
    Observable<Response<BaseResponse>> setPoePower(@Body PoePower body);
    @POST("/app/PoeReboot")
    Observable<Response<BaseResponse>> setPoeReboot(@Body PoeReboot bean);
    @POST("/NetWorkManage/GetDeviceIcons")
    Observable<Response<TerminalTypeResponse>> getDeviceIcons(@Body TerminalType bean);

    /**
     * Boolean values become the text true or false in the query string, so an entry mapped to true
     * is sent as key=true.
     */
    @GET("/app/GetDevList")
    Observable<Response<AllSupportResponse>> getAllSupport(@QueryMap Map<String, Boolean> body);

    @GET("/dev/products/images")
    Observable<Response<DevIconResponse>> getDevImgs();

    /*------------获取无线网络新接口----------------*/
    @GET("/ims_nwireless_svc/batch/radio")
    Observable<Response<NewRadioSupport>> getNewRadioSupport();

    /**
     * Operating mode and work mode are set through different paths and body shapes: an Object map
     * here and a WorkModeBody in setWorkmode.
     */
    @POST("/dev/SwitchOpMode")
    Observable<Response<BaseResponse>> switchOpMode(@Body Map<String, Object> requestBody);

    @POST("/dev/setWorkmode")
    Observable<Response<BaseResponse>> setWorkmode(@Body WorkModeBody body);
    /**
     * The whole-project upgrade calls work as follows. The upgrading list is bodiless and the
     * upgrade info is keyed by an Integer-only map. upgradeDev posts a RouterUpgradeBody, the same
     * class that deleteSnInfo sends to /dev/DelSnInfo.
     */
    @POST("/dev/GetWholeUpgradingList")
    Observable<Response<UpgradingBean>> getWholeUpgradingList();
    @POST("/dev/GetWholeProjectUpgrade")
    Observable<Response<NetworkUpgradeInfoBean>> getNetworkUpgradeList(@Body HashMap<String, Integer> body);
    @POST("/dev/wholeProjectUpgradeAct")
    Observable<Response<BaseResponse>> upgradeDev(@Body RouterUpgradeBody body);
    @POST("/upgrade/getRemindInfo")
    Observable<Response<CloudUpgradeBean>> cloudUpgradeInfo();
    /**
     * Local Wi-Fi entries are listed by DevSnList and removed by DelLocalWifiBean. clearLocalWiFi,
     * by contrast, sends a ClearLocalBean to the local/all path.
     */
    @POST("/ims_nwireless_svc/general/local/list")
    Observable<Response<LocalWifiList>> getLocalWifiNew(@Body DevSnList body);
    /**
     * The per-AP VLAN list is read with an APVlanBody. setBatchVlan below writes through a
     * DevBatchBody to a different general path.
     */
    @POST("/ims_nwireless_svc/general/vlan/list")
    Observable<Response<DevVlanResponse>> getDevVlan(@Body APVlanBody body);


    @POST("/ims_nwireless_svc/general/local/delete")
    Observable<Response<BaseResponse>> delLocalWifiNew(@Body DelLocalWifiBean body);

    @POST("/ims_nwireless_svc/general/local/all")
    Observable<Response<BaseResponse>> clearLocalWiFi(@Body ClearLocalBean body);

    /**
     * Takes an Object map, so any set of fields can be sent in one request, and the reply is only
     * BaseResponse.
     */
    @POST("/ims_bury_svc/bury/v1")
    Observable<Response<BaseResponse>> setBury(@Body Map<String, Object> body);

    @POST("/ims_nwireless_svc/general/batch/vlan")
    Observable<Response<BaseResponse>> setBatchVlan(@Body DevBatchBody body);

    /**
     * Sets a device VLAN through a SetVlanBody. Compare setPortVlan, which posts an Object map to
     * /dev/SetPortVlan.
     */
    @POST("/dev/SetVlanConfig")
    Observable<Response<BaseResponse>> setVlanConfig(@Body SetVlanBody body);

    /**
     * The port-config and switch-setting reads take Object maps and return typed beans. Their
     * writes, setPortCfg and switchSetting, take typed bodies.
     */
    @POST("/dev/GetSwitchPortConfig")
    Observable<Response<SwitchPortCfgBean>> getSwitchPortCfg(@Body HashMap<String, Object> body);

    @POST("/dev/GetSwitchSetting")
    Observable<Response<SwitchConfigBean>> getSwitchSetting(@Body HashMap<String, Object> body);

    @POST("/dev/SwitchSetting")
    Observable<Response<BaseResponse>> switchSetting(@Body SwitchSettingBody body);

    @POST("/dev/SetPortConfig")
    Observable<Response<BaseResponse>> setPortCfg(@Body SwitchPortBody body);

    /**
     * Sends only an Object map to SaveSwitchConfig. It is a separate request from the port and
     * setting writes, and nothing here sends it after them.
     */
    @POST("/dev/SaveSwitchConfig")
    Observable<Response<BaseResponse>> globalSaveConfig(@Body HashMap<String, Object> body);

    @POST("/dev/SetLoopConfig")
    Observable<Response<BaseResponse>> setLoopConfig(@Body LoopConfigBody body);

    // Project management: the device's push token (devtoken, as login sends it) for this account.
    @POST("/app/UpdateDevToken")
    Observable<Response<BaseResponse>> updateDevToken(@Body HashMap<String, Object> body);

    // Account and login: binding a WeChat sign-in (open_id) to an existing account, confirmed
    // by an SMS code sent to that account.
    @POST("/Applet/SendBindSmsCode")
    Observable<Response<BaseResponse>> sendBindSmsCode(@Body HashMap<String, Object> body);

    /**
     * Sits in the /Applet group with sendBindSmsCode above, and both take Object maps. The
     * interface does not order the two calls, so any sequencing lives with the caller.
     */
    @POST("/Applet/BindIMSAccount")
    Observable<Response<BaseResponse>> bindImsAccount(@Body HashMap<String, Object> body);

    // AP detail, AP VLAN, roaming

    /** Restores one device (sn, mesh_id) to its factory settings. */
    @POST("/dev/ResetDevice")
    Observable<Response<BaseResponse>> resetDevice(@Body HashMap<String, String> body);

    /** Drops the given devices' sn records from the project. */
    @POST("/dev/DelSnInfo")
    Observable<Response<BaseResponse>> deleteSnInfo(@Body RouterUpgradeBody body);

    /** Sets a device's mesh state (sn, mesh_id, project_id, is_mesh, status). */
    @POST("/dev/SetMeshStatus")
    Observable<Response<BaseResponse>> setMeshStatus(@Body Map<String, Object> body);

    // Switch management

    /** Sets the port mode of a whole switch (sn, project_id, mode). */
    @POST("/dev/SetPortMode")
    Observable<Response<BaseResponse>> setPortMode(@Body HashMap<String, Object> body);

    /** Sets the VLAN of a whole switch's ports (sn, project_id, vlan). */
    @POST("/dev/SetPortVlan")
    Observable<Response<BaseResponse>> setPortVlan(@Body HashMap<String, Object> body);
}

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

import io.reactivex.m_2;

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
 * Retrofit endpoint declarations for the cloud service. A path with a leading slash resolves
 * against the host root of the base URL, dropping any path part of that URL. A path without one
 * ("app/Login", "app/ConfirmSmsCode", "app/ReqSmsCode", "app/Logout") resolves against the base
 * URL's own path. Keep that difference in mind when the base URL gains a path segment. Wrapping
 * each result in Response keeps the HTTP status and headers available to the caller alongside the
 * parsed body.
 */
public interface ICloudService {
    /**
     * Methods that take a Map or HashMap body send whatever keys the caller puts in. Nothing here
     * fixes the field names, so they must match what the server expects for that path.
     */
    @POST("/NetWorkManage/DelDevice")
    m_2<Response<BaseResponse>> removeDeviceNode(@Body NodeRemoveBody body);

    //更改用户下在线设备设备名称
    @POST("/NetWorkManage/ReviseTerminalName")
    m_2<Response<BaseResponse>> modifyOnlineDevName(@Body Map<String, Object> requestBody);
    //获取所有在线设备列表
    @POST("/NetWorkManage/GetUserList")
    m_2<Response<OnlineUserListBean>> getOnlineUserListBean(@Body OnlineUserBody onlineUserBody);
    //踢人下线
    @POST("/NetWorkManage/ForceUserOffline")
    m_2<Response<BaseResponse>> forceUserOffline(@Body ForceUserOfflineBody body);

    /**
     * Declared with no parameters, so the request carries no body and any project or device scope
     * has to come from elsewhere in the request, such as headers or the session.
     */
    @POST("/VisualManage/GetApClassify")
    m_2<Response<ApClassifyBean>> getApClassify();

    @POST("/NetWorkManage/GetNetworkStatus")
    m_2<Response<NetworkStatusBean>> getNetworkStatus(@Body Map<String, Object> requestBody);

    //连接外网
    @POST("/NetWorkManage/GetInternetStatus")
    m_2<Response<InternetInfo>> getInternetInfo(@Body Map<String, Object> requestBody);

    /**
     * Overloaded with the no-argument getIfInfo further down. The two differ in path and result
     * type, so a call resolves by argument count alone. Dropping the map argument silently
     * switches endpoints.
     */
    @POST("/NetWorkManage/GetIfInfo")
    m_2<Response<InterfaceInfo>> getIfInfo(@Body HashMap<String, String> requestBody);

    /**
     * The map values are typed Integer, so only numeric fields can be sent. A string identifier
     * will not compile here.
     */
    @POST("/NetWorkManage/GetNetworkTopology")
    m_2<Response<TopologicalBean>> getTopology(@Body HashMap<String, Integer> requestBody);

    @POST("/SystemTool/GetMessagePushSet")
    m_2<Response<MessagePushBean>> getMessagePush();

    @POST("/SystemTool/SetMessagePush")
    m_2<Response<BaseResponse>> setMessagePush(@Body HashMap<String, Object> requestBody);

    /**
     * Several strategy paths use the lower-case "Wirelessconfig" spelling. URL paths are case
     * sensitive, so keep the spelling exactly as declared.
     */
    @POST("/Wirelessconfig/GetWirelessDevList")
    m_2<Response<WirelessDevListBean>> getWirelessDevList(@Body HashMap<String, Object> requestBody);

    @POST("/Wirelessconfig/GetOneDevWirelessStrategy")
    m_2<Response<WirelessCfgBean>> getDeviceWirelessList(@Body ProjectInfoBody projectInfoBody);

    /**
     * The same path is also declared as deleteLocalWireless with a WirelessDeleteBody. Both send
     * to one server route with differently shaped bodies, so the server has to accept either
     * shape.
     */
    @POST("/Wirelessconfig/UnbindOneDevWirelessStrategy")
    m_2<Response<BaseResponse>> unbindWirelessInfo(@Body WirelessCfgBody projectInfoBody);

    @POST("/Wirelessconfig/ReviseWirelessStrategyApp")
    m_2<Response<BaseResponse>> alterWireless(@Body WirelessBody requestBody);

    @POST("/Wirelessconfig/GetWirelessStrategyApp")
    m_2<Response<WirelessBean>> getWireless(@Body ProjectIdBody projectId);

    /**
     * pingNetwork uses this same path and result type. Changing one path does not change the
     * other.
     */
    @POST("/app/GetCloudPlatformCode")
    m_2<Response<CloudCodeResponse>> getCloudPlatformCode();

    /**
     * Shares its path with getCloudPlatformCode. Only the method name differs, so both hit the
     * identical route.
     */
    @POST("/app/GetCloudPlatformCode")
    m_2<Response<CloudCodeResponse>> pingNetwork();

    @POST("/RadioConfig/GetChannelPowerList")
    m_2<Response<RadioChannelBean>> getDeviceChannel(@Body ProjectInfoBody body);


    @POST("/RadioConfig/GetOneApInfoNew")
    m_2<Response<RadioCfgBean>> getDeviceRadioCfg(@Body ProjectInfoBody body);


    /**
     * Setting and reading radio config go to different paths, RadioSetDetailinfo and
     * GetOneApInfoNew. Keep the body and response types paired with their own route.
     */
    @POST("/RadioConfig/RadioSetDetailinfo")
    m_2<Response<BaseResponse>> setDeviceRadioCfg(@Body RadioCfg body);

    @POST("/Wirelessconfig/GetWirelessVer")
    m_2<Response<WirelessVerBean>> getWirelessVer();

    @POST("/SystemTool/SetRemoteStatus")
    m_2<Response<BaseResponse>> setRemoteSwitch(@Body Map<String, Object> body);

    /**
     * The password read and write both take a String-to-String map, so every value must already be
     * a string, including numeric identifiers.
     */
    @POST("/SystemTool/GetRemotepwd")
    m_2<Response<RemotePasswordResponse>> getRemotePassword(@Body HashMap<String, String> body);

    @POST("/SystemTool/SetRemotepwd")
    m_2<Response<BaseResponse>> setRemotePassword(@Body HashMap<String, String> body);

    @POST("/SystemTool/RemoteWeb")
    m_2<Response<RemoteWebBean>> getRemoteWebUrl(@Body HashMap<String, Object> body);

    /**
     * Add and modify take the same MeshWirelessBody type, and only the path tells the server which
     * operation is meant.
     */
    @POST("/Wirelessconfig/AddWirelessStrategy")
    m_2<Response<BaseResponse>> addWireless(@Body MeshWirelessBody body);

    @POST("/Wirelessconfig/ReviseWirelessStrategy")
    m_2<Response<BaseResponse>> modifyWireless(@Body MeshWirelessBody body);

    @POST("/Wirelessconfig/DeleteWirelessStrategy")
    m_2<Response<BaseResponse>> deleteWireless(@Body DeleteWirelessBody body);

    @POST("/SystemTool/GetRateLimit")
    m_2<Response<SpeedControlResponse>> getSpeedControlInfo(@Body HashMap<String, String> body);

    @POST("/SystemTool/SetRateLimit")
    m_2<Response<BaseResponse>> setSpeedControl(@Body SpeedControlBody body);

    @POST("/NetWorkManage/user/setBlackList")
    m_2<Response<BaseResponse>> setBlackList(@Body BlackListBody body);

    @POST("/NetWorkManage/user/setTimeRule")
    m_2<Response<BaseResponse>> setTimeRule(@Body TimeRuleBody body);

    /**
     * Product detail and the plan endpoints below take String-valued maps. Numbers must be
     * converted to strings before they are put in.
     */
    @POST("/repository/common/product/detail")
    m_2<Response<ProductDetailResponse>> productDetail(@Body Map<String, String> body);


    /**
     * repository
     */
    @POST("/repository/app/plan/list")
    m_2<Response<PlanListResponse>> getPlanList(@Body Map<String, String> array);

    @POST("/repository/app/plan/detail")
    m_2<Response<PlanDetailResponse>> getPlanDetail(@Body Map<String, String> array);

    @POST("/repository/app/plan/edit")
    m_2<Response<BaseResponse>> editPlan(@Body EditPlanBody body);

    @POST("/repository/app/plan/del")
    m_2<Response<BaseResponse>> delPlan(@Body Map<String, String> array);

    @POST("/repository/app/plan/add")
    m_2<Response<AddPlanResponse>> addPlan(@Body AddPlanBody body);

    /**
     * Edits the products inside a plan, under ".../plan/detail/edit". Plan fields themselves go
     * through editPlan on ".../plan/edit".
     */
    @POST("/repository/app/plan/detail/edit")
    m_2<Response<BaseResponse>> editPlanProduct(@Body EditPlanProductBody array);

    @POST("/sg/GetAllSginfo")
    m_2<Response<SGInfoListResponse>> getSGInfo();

    @POST("/sg/ShareSg")
    m_2<Response<BaseResponse>> sharePlan(@Body SharePlanBody body);

    /**
     * Takes no body, so the server decides the scope of the share deletion from the request
     * context.
     */
    @POST("/SystemTool/DeleteShareSg")
    m_2<Response<BaseResponse>> deleteAllPlanShare();

    @POST("/sg/DeleteSg")
    m_2<Response<BaseResponse>> deletePlan(@Body DelPlanBody body);

    /**
     * NetCheck
     */
    @POST("/Netcheck/status")
    m_2<Response<NetworkExaminationBean>> getNetCheckedStatus(@Body ProjectIdBody body);

    /**
     * Start and status share ProjectIdBody. Status is polled separately after start, so start only
     * returns a BaseResponse.
     */
    @POST("/Netcheck/start")
    m_2<Response<BaseResponse>> startNetCheck(@Body ProjectIdBody body);


    @POST("/RadioConfig/SelectRadioOptimizeStatus")
    m_2<Response<OptimizeStatusBean>> getOptimizeStatus(@Body ProjectIdBody projectId);

    @POST("/RadioConfig/Getoptimizeresult")
    m_2<Response<WirelessOptimizeBean>> getWirelessOptimize(@Body ProjectIdBody projectId);

    /**
     * Optimisation is started here, its progress read with getOptimizeStatus and its outcome read
     * with getWirelessOptimize. All three take the same ProjectIdBody.
     */
    @POST("/RadioConfig/RadioAutoapp")
    m_2<Response<BaseResponse>> startWirelessOptimize(@Body ProjectIdBody projectId);

    @POST("/Wirelessconfig/GetProjectLocalWirelessConfig")
    m_2<Response<WirelessLocalConfigBean>> getLocalWirelessConfig();

    @POST("/Wirelessconfig/ClearWirelessCfg")
    m_2<Response<BaseResponse>> doClearLocalWireless(@Body WirelessLocalBody wirelessFreeBody);

    /**
     * Same route as unbindWirelessInfo but with WirelessDeleteBody.
     */
    @POST("/Wirelessconfig/UnbindOneDevWirelessStrategy")
    m_2<Response<BaseResponse>> deleteLocalWireless(@Body WirelessDeleteBody wirelessDeleteBody);


    @POST("/Wirelessconfig/GetGuestNetWork")
    m_2<Response<MeshGuestConfigBean>> getMeshGuestNetWork();

    @POST("/Wirelessconfig/SetGuestNetWork")
    m_2<Response<BaseResponse>> setMeshGuestNetWork(@Body MeshGuestConfigBean bean);

    @GET("/ims_nwireless_svc/general/cron")
    m_2<Response<WifiTimingResponse>> getWifiTiming();

    @POST("/ims_nwireless_svc/general/cron")
    m_2<Response<BaseResponse>> setWifiTiming(@Body WifiTimingBody body);

    @POST("/dev/searchWifi")
    m_2<Response<BaseResponse>> searchWifi(@Body Map<String, String> body);

    @GET("/dev/getSearchWifi")
    m_2<Response<SearchWifiResp>> searchWifiResult(@QueryMap Map<String, String> body);

    /**
     * The Object values in this QueryMap become query text through toString. Nested objects will
     * not be serialised as JSON here.
     */
    @GET("/dev/getBridgeTopo")
    m_2<Response<BridgeDetailRes>> getBridgeTopo(@QueryMap Map<String, Object> requestBody);

    @POST("/dev/setRadioRule")
    m_2<Response<BaseResponse>> setRadioRule(@Body BridgeRfBody requestBody);

    /**
     * The Ptp and Ptmp pairs each split into a selection call and a parameter call. Each returns
     * its own bean type, so the pairs are not interchangeable.
     */
    @POST("/app/BridgePtpSelection")
    m_2<Response<PtpMatchBean>> bridgePtpSelection(@Body HashMap<String, Object> requestBody);

    @POST("/app/GetPtpParameter")
    m_2<Response<PtpBean>> getPtpParameter(@Body HashMap<String, Object> requestBody);

    @POST("/app/BridgePtmpSelection")
    m_2<Response<PtpsMatchBean>> bridgePtpsSelection(@Body HashMap<String, Object> requestBody);

    @POST("/app/GetPtmpParameter")
    m_2<Response<PtpsBean>> getPtpsParameter(@Body HashMap<String, Object> requestBody);

    @POST("/dev/setBridgeWifi")
    m_2<Response<BaseResponse>> setBridgeWifi(@Body BridgeWifiBody requestBody);

    @POST("/dev/setBridgeName")
    m_2<Response<BaseResponse>> setBridgeName(@Body BridgeRemarkBody requestBody);

    @POST("/dev/setManageIp")
    m_2<Response<BaseResponse>> setManageIp(@Body ManageIpBody requestBody);

    @POST("/dev/setManageWifi")
    m_2<Response<BaseResponse>> setManageWifi(@Body ManageWifiBody requestBody);

    /**
     * Starts a PoE reboot. Its progress is read separately through getPoeRebootStatus.
     */
    @POST("/dev/RebootPoE")
    m_2<Response<BaseResponse>> doRebootPoE(@Body PoeRebootBody requestBody);

    @POST("/dev/GetSwitchRebootPoEStatus")
    m_2<Response<PoeRebootBean>> getPoeRebootStatus(@Body HashMap<String, Object> requestBody);

    /**
     * BIM
     */
    //获取项目列表
    @POST("/ProjectManage/GetProjectList")
    m_2<Response<ProjectListBean>> getProjectList();

    //获取项目管理模式
    @POST("/ProjectManage/GetProjectMode")
    m_2<Response<ManageTypeBean>> getProjectManageType(@Body ProjectIdBody body);

    //获得单个项目告警列表
    @POST("/SystemTool/AppShowAlarmLogs")
    m_2<Response<ProjectAlarmLogs>> getOneProjectAlarmLogs(@Body HashMap<String, Object> body);

    //获得单个项目日志列表
    @POST("/SystemTool/AppShowRunningLogs")
    m_2<Response<ProjectRunLogs>> getOneProjectRunLogs(@Body HashMap<String, Object> body);

    //删除单个项目告警日志列表
    @POST("/SystemTool/AppDeleteAlarmLogs")
    m_2<Response<BaseResponse>> delLogs(@Body HashMap<String, Object> body);

    /**
     * Returns ProjectAlarmLogs, the same type as getOneProjectAlarmLogs. The path decides whether
     * one project or all projects are covered.
     */
    @POST("/SystemTool/GetAlarmLogs")
    m_2<Response<ProjectAlarmLogs>> getAllProjectAlarmLogs(@Body HashMap<String, Object> body);

    //获取项目告警日志总数
    @POST("/ProjectManage/GetProjectTotalAlarmLogsNum")
    m_2<Response<AlarmLogsNum>> getTotalAlarmLogsNum(@Body AdlsBean body);

    //删除单个项目日志列表
    @POST("/SystemTool/AppDeleteRunningLogs")
    m_2<Response<BaseResponse>> delRunLogs(@Body HashMap<String, Object> body);

    //删除所有项目的告警的日志
    @POST("/SystemTool/AppDeleteAlarm")
    m_2<Response<BaseResponse>> deleteAllCreateProjectAlarm();

    //被邀请告警项目列表
    @POST("/SystemTool/ProjectAlarmList")
    m_2<Response<AlarmInvitedProList>> getInviterProjectAlarmLogs();

    /**
     * Takes no body. The server works out which shares to remove from the request context.
     */
    @POST("/SystemTool/DeleteAllItemShare")
    m_2<Response<BaseResponse>> deleteAllItemShare();

    //删除项目
    @POST("/ProjectManage/DeleteProject")
    m_2<Response<BaseResponse>> delProject(@Body HashMap<String, Integer> body);

    //项目排序
    @POST("/ProjectManage/AfterManualSort")
    m_2<Response<BaseResponse>> doSortProject(@Body ProjectSort projectSort);

    //修改项目名称
    @POST("/ProjectManage/ModifyProject")
    m_2<Response<BaseResponse>> modifyProject(@Body ModifyProjectNameBean bean);

    //更新手机语系和时区
    @POST("/ProjectManage/EnterProject")
    m_2<Response<BaseResponse>> enterProject(@Body HashMap<String, Object> requestBody);

    //创建项目
    @POST("/ProjectManage/AddProject")
    m_2<Response<AddProjectResp>> addProject(@Body AddProjectBean addProjectBean);

    //获取公告告警的横幅
    @POST("/SystemTool/GetNoticeAlarm")
    m_2<Response<NoticeAlarmBean>> getNoticeAlarm(@Body HashMap<String, Object> requestBody);

    //删除告警
    @POST("/SystemTool/DeleteNoticeAlarm")
    m_2<Response<BaseResponse>> deleteAlarm(@Body HashMap<String, Object> requestBody);

    /*bim_data_statistic*/
    @POST("/DataStatistics/ProjectOverview")
    m_2<Response<ProjectOverView>> getProjectOverView();

    //下载统计
    @POST("/app/DownloadStatistic")
    m_2<Response<BaseResponse>> downloadStatistic(@Body HashMap<String, Object> body);

    //获取吞吐量top10的ap
    @POST("/DataStatistics/GetApTopLoad")
    m_2<Response<TopLoadAP>> getApTopLoad();

    //获取吞吐量top10用户
    @POST("/DataStatistics/GetTopTenUserWithTheMostFlow")
    m_2<Response<TopTenUserFlow>> getTopTenUserFlow();

    //获取历史WAN口拨号平均速率统计
    @POST("/DataStatistics/GetHistoryWanRateStatis")
    m_2<Response<WanRateBean>> getHistoryWanRate(@Body TimeInterval time);

    //获取历史在线设备数统计
    @POST("/DataStatistics/GetHistoryOnlineDevNum")
    m_2<Response<HistoryDeviceOnlineBean>> getHistoryOnlineDev(@Body TimeInterval time);

    //获取历史接入用户峰值统计
    @POST("/DataStatistics/GetHistoryClientNumStatis")
    m_2<Response<HistoryClientNum>> getHistoryClientNum(@Body TimeInterval time);

    //获取历史吞吐量峰值统计
    @POST("/DataStatistics/GetThroughputTop")
    m_2<Response<TopThroughputBean>> getThroughputTop(@Body TimeInterval time);

    //获取上下行流量top10的ap
    @POST("/DataStatistics/GetUpOrDownloadFlowTop10")
    m_2<Response<FlowTopBean>> getUpOrDownloadFlowTop10(@Body HashMap<String, Object> body);

    //获得项目告警
    @POST("/SystemTool/GetAllAlarmLogs")
    m_2<Response<ProjectWarningBean>> getWarningMessages(@Body HashMap<String, Object> body);

    /**
     * Alarm data is fetched through several routes with different result types: GetAllAlarmLogs,
     * GetWarningMessage and the logs calls above.
     */
    @POST("/app/GetWarningMessage")
    m_2<Response<AlarmInfoList>> getWarningInfo(@Body WarningBody body);

    @POST("/dev/GetMaintainList")
    m_2<Response<MaintainListResp>> getMaintainList();

    @POST("/dev/GetMaintainStatus")
    m_2<Response<MeshMaintainResp>> getMaintainStatus(@Body HashMap<String, Integer> requestBody);

    /**
     * The path spells "AssisTant" and "Stauts" as written. The route must stay byte for byte the
     * same to match the server.
     */
    @POST("/Dev/AssisTantSet")
    m_2<Response<BaseResponse>> setAssistantStauts(@Body AssistantSetBody body);

    @POST("/Dev/AssisTantGet")
    m_2<Response<AssistantGetResp>> getAssistantStatus(@Body AssistantGetBody body);

    @POST("/NetWorkManage/DevNameSet")
    m_2<Response<BaseResponse>> setDevName(@Body DevNameSetBody body);

    /**
     * rebootDeviceNode uses this same route with MeshMaintainBody. The body's contents, not the
     * path, select what the server does.
     */
    @POST("/dev/SetMaintainStatus")
    m_2<Response<BaseResponse>> setMaintain(@Body MaintenBody body);

    /**
     * Same path as setMaintain, with a different body type.
     */
    @POST("/dev/SetMaintainStatus")
    m_2<Response<BaseResponse>> rebootDeviceNode(@Body MeshMaintainBody body);

    @Multipart
    @POST
    Call<String> uploadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * Registration is done by confirming the SMS code. The code must first be requested through
     * getVerCode on "app/ReqSmsCode".
     */
    @POST("app/ConfirmSmsCode")
    m_2<Response<BaseResponse>> registerAccount(@Body RegisterAccountBean registerBody);

    @POST("app/Login")
    m_2<Response<LoginResponse>> loginAccount(@Body LoginBean loginBean);

    /**
     * 修改账号信息
     */
    @POST("/app/AlterAccount")
    m_2<Response<ModifyAccountInfoResponse>> modifyAccountInfo(@Body ModifyAccountInfoBean bean);

    /**
     * 获取验证码/短信验证码
     */
    @POST("app/ReqSmsCode")
    m_2<Response<BaseResponse>> getVerCode(@Body VerifyCodeBean verifyBean);

    /**
     * Checks an SMS code under "/Account" with a leading slash, while requesting one uses the
     * relative "app/ReqSmsCode".
     */
    @POST("/Account/CheckSmsCode")
    m_2<Response<BaseResponse>> checkVerCode(@Body CheckVerCodeBean verifyBean);

    /**
     * 获取邮箱验证码
     */
    @POST("/app/GetAuthCode")
    m_2<Response<BaseResponse>> getEmailCode(@Body EmailCodeBody body);

    /**
     * 更改账号密码
     */
    @POST("/app/ReviseAccountPasswd")
    m_2<Response<BaseResponse>> modifyPassword(@Body PasswordChangeBean bean);

    /**
     * 获取APP最新版本信息
     */
    @POST("/Personal/AppVersionCheck")
    m_2<Response<AppNewVersionInfo>> appVersionCheck(@Body HashMap<String, String> params);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/app/SaveIcon")
    m_2<Response<UploadUserIconResponse>> uploadUserIcon(@Part List<MultipartBody.Part> parts);

    /**
     * PMS自定义隐私数据导入
     */
    @Multipart
    @POST("/repository/app/diy/import")
    m_2<Response<BaseResponse>> uploadExcel(@Part List<MultipartBody.Part> parts);

    /**
     * PMS自定义隐私数据下载
     */
    @GET("/repository/app/diy/template")
    m_2<Response<PrivacyDownloadResponse>> getPrivacyDownload();

    /**
     * 注销账号
     */
    @POST("/app/CancelAccount")
    m_2<Response<BaseResponse>> doRemoveAccount(@Body HashMap body);

    /**
     * 退出登录
     */
    @POST("app/Logout")
    m_2<Response<BaseResponse>> logoutAccount(@Body LogoutBean logoutBean);

    /**
     * 查询账号信息
     */
    @POST("/app/GetAccountMessage")
    m_2<Response<AccountInfoBean>> getAccountInfo();

    /**
     * 检测账号信息
     */
    @POST("/Applet/CheckIMSAccount")
    m_2<Response<AccountCheckBean>> doCheckAccount(@Body AccountCheckBody bean);

    /**
     * The map is sent as the JSON body as is. Keys absent from the map are simply not sent.
     */
    @POST("/app/GetWeChatUrl")
    m_2<Response<WxUrlBean>> getWeChatUrl(@Body HashMap<String, Object> params);

    /**
     * The body type is named as a response bean but is used here as the request body.
     */
    @POST("/SystemTool/wechatLink/set")
    m_2<Response<BaseResponse>> doWechatInvite(@Body WechatInviteResp body);

    /**
     * 修改微信id
     */
    @POST("/Personal/UpdateIMSWechatBind")
    m_2<Response<WechatUpdateBean>> updateWechatInfo(@Body WechatUpdateBody body);

    /**
     * 修改第三方id
     */
    @POST("/Personal/UpdateIMSAccountBind")
    m_2<Response<ThirdUpdateBean>> updateThirdInfo(@Body ThirdUpdateBody body);

    /**
     * 解绑第三方账号
     */
    @POST("/Personal/DelIMSAccountBind")
    m_2<Response<BaseResponse>> doUnbindThird(@Body HashMap<String, Object> body);

    /**
     * 解绑微信
     */
    @POST("/Personal/DelIMSBindWechat")
    m_2<Response<BaseResponse>> unBindWechat();

    /**
     * 查看账号管理绑定的微信信息
     */
    @POST("/Personal/GetAccountManageInfo")
    m_2<Response<WechatBindBean>> getBindWechatInfo();

    /**
     * 查看账号信息
     */
    @POST("/Personal/GetAccountMessageInfo")
    m_2<Response<ThirdBindInfoBean>> getThirdBindInfo();

    /**
     * 微信小程序接口
     */
    @POST("/Applet/WeChatThirdLogin")
    m_2<Response<WeChatLoginBean>> doWeChatLogin(@Body WeChatLoginBody bean);

    /**
     * 第三方登录检测
     */
    @POST("/Account/ThirdLogin")
    m_2<Response<ThirdLoginBean>> doThirdLogin(@Body ThirdLoginBody body);

    /**
     * 第三方获取免验证码注册权限
     */
    @GET("/app/judge-thr-login")
    m_2<Response<ThirdBean>> getThirdLogin();

    /**
     * 新导航栏接口
     */
    @POST("/DataStatistics/GetRecordResultByAccount")
    m_2<Response<ProjectSortData>> getSortProject();

    /**
     * The two record setters sit under different prefixes, "/DataStatistics" and "/ProjectManage",
     * even though their names match in form.
     */
    @POST("/DataStatistics/SetNetworkStatusRecordResult")
    m_2<Response<BaseResponse>> setNetChartRecord(@Body NetChartRecord bean);

    /**
     * The path says NetworkRate while the method and body talk about a device list record. Go by
     * the path when matching server routes.
     */
    @POST("/ProjectManage/SetNetworkRateRecordResult")
    m_2<Response<BaseResponse>> setDeviceListRecord(@Body DeviceRecordResult bean);

    /**
     * Pins or unpins a project through ProjectTopBody. Ordering among unpinned projects goes
     * through doSortProject.
     */
    @POST("/ProjectManage/top")
    m_2<Response<BaseResponse>> setProjectTop(@Body ProjectTopBody bean);

    /*---------引导页接口--------*/
    //获取时区列表
    @POST("/ProjectManage/GetTimeZoneList")
    m_2<Response<TimezoneInfo>> getProjectTimeZone();

    //新增设备
    @POST("/Dev/AddDevice")
    m_2<Response<BaseResponse>> addDeviceToProject(@Body AddDevToProjectBody bean);

    //获取项目设备统计
    @POST("/ProjectManage/getProjectDevStat")
    m_2<Response<ProjectDevResponse>> getProjectDevStat(@Body ProjectDev projectDev);

    //添加自由组网
    @POST("/VisualManage/AddFreeNode")
    m_2<Response<BaseResponse>> addFreeNode(@Body AddFreeNodeBody freeNodeBody);

    /**
     * Deletes one share record. Deleting many of one's own received shares goes through
     * deleteSharePrjList, and deleting all goes through deleteAllItemShare.
     */
    @POST("/SystemTool/DeleteItemShare")
    m_2<Response<BaseResponse>> delShareProject(@Body HashMap<String, Object> body);

    /**
     * Creating a share and changing its permissions take the same ShareProjectBody type on
     * different paths.
     */
    @POST("/SystemTool/CreateNewItemShare")
    m_2<Response<BaseResponse>> shareProject(@Body ShareProjectBody requestBody);

    //获取分享记录列表
    @POST("/SystemTool/GetAuthorityManagement")
    m_2<Response<SharedInfoResponse>> getSharedListByProject();

    /**
     * Same body type as shareProject. The path marks this request as a permission change.
     */
    @POST("/SystemTool/AlterJurisdictionMessage")
    m_2<Response<BaseResponse>> projectPermissionChange(@Body ShareProjectBody requestBody);

    //获取分享给自己的项目列表
    @POST("/SystemTool/AppGetShareProjectList")
    m_2<Response<SharingRecordList>> getShareProjectList();

    //删除分享给自己的项目记录列表
    @POST("/SystemTool/BatchDeleteItemShare")
    m_2<Response<BaseResponse>> deleteSharePrjList(@Body ProjectDeleteShareBody body);

    //批量删除项目
    @POST("/ProjectManage/BatchDeleteOwnProject")
    m_2<Response<BaseResponse>> deletePrjList(@Body ProjectDeleteBody body);

    /**
     * 会员信息
     */
    //获取当前等级
    @POST("/app/GetGradePoints")
    m_2<Response<MemberGradeResponse>> getMemberGrade();

    //获取设备积分
    @POST("/Account/GetDevicePoint")
    m_2<Response<MemberPointListResponse>> getDevicePoint();

    //获取绑定邀请用户
    @POST("/Account/GetMemberBindInfo")
    m_2<Response<MemberBindInfoResponse>> getMemberBindInfo();

    //获取绑定工程师名单
    @POST("/app/GetEngineeringList")
    m_2<Response<MemberEngineerListResponse>> getEngineerList(@Body HashMap<String, Integer> body);

    //获取邀请码
    @POST("/Account/GetInviteCode")
    m_2<Response<InviteCodeResponse>> getInviteCode();

    //邀请码确认
    @POST("/Account/InputInviteCode")
    m_2<Response<BaseResponse>> inputInviteCode(@Body InviteCodeBody body);

    /**
     * Account points are read under "/Account", while grade points come from
     * "/app/GetGradePoints".
     */
    @POST("/Account/GetAccountPoint")
    m_2<Response<MemberInfoResponse>> getAccountPoints();

    //批量修改设备备注名
    @PUT("/NetWorkManage/devices/name")
    m_2<Response<BaseResponse>> batchRemarks(@Body BatchRemarkBody body);

    //记录页面统计数据
    @POST("/app/GetRecord")
    m_2<Response<SharingRecordList>> getSharingRecord(@Body SharingRecordBody body);

    //修改项目信息
    @POST("/ProjectManage/EditProjectSense")
    m_2<Response<BaseResponse>> editProjectScene(@Body Map<String, Object> body);

    //二维码添加
    @POST("/Dev/AddDevAviliable")
    m_2<Response<DeviceCheckResp>> checkScanDevice(@Body DeviceCheckBean body);

    /**
     * The map is String-to-String, so every field value must be given as text.
     */
    @POST("/Dev/AddRemind")
    m_2<Response<DeviceNotifyBean>> getDeviceNotifyBean(@Body HashMap<String, String> body);

    /**
     * 并网功能
     */
    //只读账号退出
    @POST("/app/CheckoutAccountDev")
    m_2<Response<BaseResponse>> doCheckAccountBindDevice();

    //删除未激活的设备
    @POST("/Dev/RemoveDisactiveDevs")
    m_2<Response<BaseResponse>> doRemoveNoActivation(@Body NoActivationBody bean);

    //获取项目内未激活的设备
    @POST("/Dev/InnerProjectNotActiveDevs")
    m_2<Response<ProjectNoActivation>> getProjectNoActivation(@Body HashMap body);

    //转移设备至其他账号下
    @POST("/dev/TransferToOtherAccount")
    m_2<Response<BaseResponse>> doMoveToAccount(@Body MoveAccountBody body);

    //转移设备至其他项目
    @POST("/dev/TransferToOtherProject")
    m_2<Response<BaseResponse>> doMoveToProjcet(@Body MoveProjectBody body);

    //远程查询接口
    @POST("/dev/ScanGetDeviceInfo")
    m_2<Response<QueryResult>> doQueryDevice(@Body QueryBody bean);

    //清除代管理列表
    @POST("/Dev/ClearManagedRecord")
    m_2<Response<BaseResponse>> doClearRemoteList(@Body HashMap body);

    //远程配置刷新
    @POST("/Dev/RefreshDeviceConfig")
    m_2<Response<BaseResponse>> doRefreshConfig(@Body HashMap<String, Object> body);

    //获取所有设备列表
    @POST("/Dev/AllDevsList")
    m_2<Response<RemoteAllDevice>> getRemoteAddList(@Body HashMap body);

    //设备迁移后其他账号刷新
    @POST("/SystemTool/TransferDevice")
    m_2<Response<BaseResponse>> doTransferDevice(@Body TransferDevice body);

    //远程新增设备结果
    @POST("/Dev/AddDevResult")
    m_2<Response<RemoteAllResult>> getRemoteAddResult();

    //远程新增设备接口
    @POST("/Dev/InternetScanAddDevice")
    m_2<Response<BaseResponse>> doRemoteAdd(@Body RemoteAddBean bean);

    //过滤异常设备
    @POST("/Dev/FilterAbnormalDevs")
    m_2<Response<RemoteLotCheckResp>> doCheckLotRemoteDev(@Body RemoteLotCheckBean bean);

    //创建无线网络
    @POST("/ims_nwireless_svc/batch/create")
    m_2<Response<BaseResponse>> createNewWirelessInfo(@Body NewWirelessCreate bean);

    //查询无线网络列表
    @GET("/ims_nwireless_svc/batch/list")
    m_2<Response<NewWirelessCfg>> getNewWirelessList();

    //删除无线网络
    @POST("/ims_nwireless_svc/batch/delete")
    m_2<Response<BaseResponse>> delNewWireless(@Body IdBean bean);

    //修改无线网络列表
    @PUT("/ims_nwireless_svc/batch/update")
    m_2<Response<BaseResponse>> updateNewWireless(@Body NewWirelessCreate bean);

    //获取无线网络信息
    @POST("/Wirelessconfig/GetWirelessStrategy")
    m_2<Response<MeshWirelessBean>> getNewWireless(@Body HashMap body);

    //查询单台设备无线信息
    @POST("/ims_nwireless_svc/batch/dev/get")
    m_2<Response<WifiDevList>> getWifiDevNew(@Body WifiDevBody body);

    //查询单台设备信息
    @GET("/ims_nwireless_svc/single/setting")
    m_2<Response<DevWifiCfg>> getDevWifiCfg(@QueryMap Map<String, String> body);

    //修改单台设备信息
    @PUT("/ims_nwireless_svc/single/setting")
    m_2<Response<BaseResponse>> setDevWifiCfg(@Body DevWifiSet body);

    /**
     * The single-device create, delete and update calls all take NewSingleWirelessBody. Create and
     * delete use POST and update uses PUT, so the method also matters to the server.
     */
    @POST("/ims_nwireless_svc/single/create")
    m_2<Response<BaseResponse>> devWifiAddNew(@Body NewSingleWirelessBody body);


    /**
     * Delete is a POST with a body rather than an HTTP DELETE.
     */
    @POST("/ims_nwireless_svc/single/delete")
    m_2<Response<BaseResponse>> devWifiDelNew(@Body NewSingleWirelessBody body);

    /**
     * Update uses PUT, while create and delete use POST.
     */
    @PUT("/ims_nwireless_svc/single/update")
    m_2<Response<BaseResponse>> devWifiUpdateNew(@Body NewSingleWirelessBody body);

    //创建访客网络
    @POST("/ims_nwireless_svc/guest/create")
    m_2<Response<BaseResponse>> guestAddNew(@Body NewWirelessCreate body);

    //获取访客网络信息
    @GET("/ims_nwireless_svc/guest/get")
    m_2<Response<NewWirelessCfg>> guestGetNew(@Query("ProjectId") int projectId);

    /**
     * Guest create uses POST and update uses PUT. The read, guestGetNew, passes ProjectId as a
     * single query parameter.
     */
    @PUT("/ims_nwireless_svc/guest/update")
    m_2<Response<BaseResponse>> guestUpdateNew(@Body NewWirelessCreate body);


    //清除设备
    @POST("/repository/app/device/clean")
    m_2<Response<BaseResponse>> devClear(@Body Map<String, String> body);

    //获取设备列表
    @POST("/repository/app/devices")
    m_2<Response<DevListResponse>> devList(@Body Map<String, String> body);

    //修改设备信息
    @POST("/repository/app/devices/edit")
    m_2<Response<BaseResponse>> devEdit(@Body DeviceEditBody body);

    //SDP码生成
    @GET("/ares/public/defined/first")
    m_2<Response<SingleKeyBean>> getSingleKey(@QueryMap Map<String, String> body);

    //场景获取
    @POST("/repository/app/scene/list")
    m_2<Response<SceneListResponse>> getSceneList();

    /**
     * Official scenes come from "/ProjectManage". The repository scene list comes from
     * getSceneList.
     */
    @POST("/ProjectManage/getOfficalScenes")
    m_2<Response<CommonSceneResponse>> getCommonScenes();

    //场景获取-修改场景
    @POST("/ProjectManage/GetProjectSense")
    m_2<Response<SceneBean>> getProjectScene(@Body Map<String, Object> requestBody);

    /**
     * These two "/sns" paths are resolved from the host root of the base URL, so they only reach
     * their target when this interface is built with a base URL for that host.
     */
    @GET("/sns/oauth2/access_token")
    m_2<Response<WeChatAccessBody>> getWeChatAccessToken(@QueryMap Map<String, String> body);

    @GET("/sns/userinfo")
    m_2<Response<WeChatUserInfo>> getWeChatUserInfo(@QueryMap Map<String, String> body);

    //get请求只支持这种方式传值
    @GET("/dev/support")
    m_2<Response<SupportFunRes>> getSupportFun(@QueryMap Map<String, String> map);

    /**
     * Read and write of AI wireless optimisation both take free-form Object maps. The shape is
     * agreed with the server only by key names.
     */
    @POST("/dev/GetAIWirelessOpt")
    m_2<Response<AIWirelessOptBean>> getAIWirelessOpt(@Body Map<String, Object> requestBody);

    @POST("/dev/SetAIWirelessOpt")
    m_2<Response<BaseResponse>> setAIWirelessOpt(@Body Map<String, Object> requestBody);

    @POST("/dev/GetUpgradeDescription")
    m_2<Response<UpgradeDesBean>> getUpgradeDescription(@Body HashMap<String, Object> body);

    @POST("/app/AddActiveUser")
    m_2<Response<BaseResponse>> addActiveUser(@Body HashMap<String, Object> requestBody);

    @POST("/app/GetAdvertise")
    m_2<Response<AdvertiseBean>> getAdvertise(@Body HashMap<String, Object> requestBody);

    //点击网线广告查看详情
    @POST("/app/GetAd")
    m_2<Response<AdvertBean>> getAdvertInfo(@Body AdvertBody body);

    //获取APP版本日志
    @POST("/app/GetAppVerLog")
    m_2<Response<APPVerLogBean>> getAPPVerLog(@Body HashMap body);


    /*---------remote mesh---------*/

    //获取Mesh工作模式
    @POST("/dev/GetMeshWorkMode")
    m_2<Response<MeshWorkMode>> getMeshWorkMode(@Body Map<String, Object> requestBody);

    //获取预约升级信息
    @POST("/dev/GetOrderUpgrade")
    m_2<Response<AppointUpgradeBean>> getOrderUpgrade();

    /**
     * A raw HashMap body has no type parameters, so the compiler checks neither keys nor values.
     */
    @POST("/app/GetProductLibInfo")
    m_2<Response<ProductLibBean>> getProductLib(@Body HashMap body);

    /**
     * Booking, reading and deleting an upgrade use separate routes. The delete call takes no body,
     * so it applies to whatever the server associates with the session.
     */
    @POST("/dev/OrderUpgrade")
    m_2<Response<BaseResponse>> orderUpgrade(@Body AppointUpgradeBody body);

    /**
     * Takes no body.
     */
    @POST("/dev/DelOrderUpgrade")
    m_2<Response<BaseResponse>> delOrderUpgrade();

    /**
     * Terminal icons are saved through this route and listed through getDeviceIcons.
     */
    @POST("/NetWorkManage/SaveUserDevIconInfo")
    m_2<Response<BaseResponse>> saveUserDevIconInfo(@Body TerminalIconBody body);

    /**
     * Sits under "/ProjectManage" even though the related statistics calls use "/DataStatistics".
     */
    @POST("/ProjectManage/GetNetworkRate")
    m_2<Response<NetworkRateBean>> getNetworkRate(@Body HashMap<String, Object> body);

    /**
     * Same "ProjectOverview" action name as getProjectOverView, but under "/ProjectManage" instead
     * of "/DataStatistics", returning DataCenterBean.
     */
    @POST("/ProjectManage/ProjectOverview")
    m_2<Response<DataCenterBean>> getDataCenter();

    /**
     * Lists device types that can be added. getAllSupport queries "/app/GetDevList" with flags
     * instead.
     */
    @POST("/app/GetAddDevList")
    m_2<Response<RouterSupportBean>> getSupportDevType();

    /**
     * Takes ProjectInfoBody, the same body used by the wireless and radio lookups above.
     */
    @POST("/dev/GetDevDetailInfo")
    m_2<Response<RouterInfoBean>> getRouterInfo(@Body ProjectInfoBody body);

    /**
     * Reading and writing the LAN IP use different body types, a map for reading and LanIpBody for
     * writing.
     */
    @POST("/app/GetLanInfo")
    m_2<Response<LanIpBean>> getLanIp(@Body HashMap<String, Object> body);

    @POST("/app/SetLanIP")
    m_2<Response<BaseResponse>> setLanIp(@Body LanIpBody body);

    /**
     * Read with no body. The target device comes from the request context.
     */
    @POST("/app/DhcpGet")
    m_2<Response<DhcpConfigBean>> dhcpGet();

    @POST("/app/DhcpSet")
    m_2<Response<BaseResponse>> setDhcp(@Body DhcpModifyBody body);

    /**
     * VLAN reads and the write below use "/app". Adding or deleting goes through "/dev/AddVlan",
     * one route for both actions.
     */
    @POST("/app/VlanGet")
    m_2<Response<VlanConfigBean>> getVlan();

    @POST("/app/VlanSet")
    m_2<Response<BaseResponse>> setVlan(@Body VlanModifyBody body);

    @POST("/app/VlanFreeGet")
    m_2<Response<FreeVlanConfigBean>> getFreeVlan();

    /**
     * One route serves both add and delete. VlanAddDelBody decides which.
     */
    @POST("/dev/AddVlan")
    m_2<Response<BaseResponse>> addDelVlan(@Body VlanAddDelBody body);

    /**
     * Lists WANs. Per-WAN config is then read with getWanConfig and a String-to-String map.
     */
    @POST("/app/WanGet")
    m_2<Response<WanListBean>> wanListGet();

    @POST("/app/GetWanConfig")
    m_2<Response<WanCfgBean>> getWanConfig(@Body HashMap<String, String> body);

    @POST("/app/SetWanConfig")
    m_2<Response<BaseResponse>> setWanConfig(@Body WanSetBody body);

    /**
     * Overload of the body-taking getIfInfo above. Note the different path and return type.
     */
    @POST("/app/GetRouteIf")
    m_2<Response<IfInfoBean>> getIfInfo();

    @POST("/app/RouteSet")
    m_2<Response<BaseResponse>> routeSet(@Body RouteSwitch body);

    /**
     * "EditCongfigMessage" is spelled as the server route expects it. Do not respell it.
     */
    @POST("/app/EditCongfigMessage")
    m_2<Response<BaseResponse>> editNetworkCfg(@Body GatewayConfigBody body);

    @POST("/app/GetConfigMessage")
    m_2<Response<GatewayConfigBean>> getNetworkCfg(@Body HashMap<String, String> body);

    /**
     * Uses the single-device path segment "single/list" with query parameters.
     */
    @GET("/ims_nwireless_svc/single/list")
    m_2<Response<NewDevWirelessCfg>> devWifiListNew(@QueryMap Map<String, String> requestBody);

    /**
     * Read with GET and query parameters, delete with POST and a body on the same path. Only the
     * HTTP method tells them apart.
     */
    @GET("/Wirelessconfig/v1/app/detail-list")
    m_2<Response<WifiListBean>> getWifiList(@QueryMap Map<String, String> requestBody);

    /**
     * Same path as getWifiList, with POST.
     */
    @POST("/Wirelessconfig/v1/app/detail-list")
    m_2<Response<BaseResponse>> deleteUnbindWifi(@Body DelUnbindWifiBody body);

    /**
     * Add is a POST and edit is a PUT on the same path, and both return AddWifiBean.
     */
    @POST("/Wirelessconfig/v1/app/detail")
    m_2<Response<AddWifiBean>> addWifi(@Body AddEditWifiBody body);

    /**
     * PUT on the add path.
     */
    @PUT("/Wirelessconfig/v1/app/detail")
    m_2<Response<AddWifiBean>> editWifi(@Body AddEditWifiBody body);

    /**
     * Declared with a HashMap rather than Map, so callers must pass a HashMap instance.
     */
    @GET("/Wirelessconfig/v1/app/detail-visitor")
    m_2<Response<GuestWifiOldResponse>> getGuestWifiInfo(@QueryMap HashMap<String, String> requestBody);

    @POST("/Switch/getDefRouter")
    m_2<Response<PrivateConfigResponse>> getPrivateConfigInfo();

    @POST("/Switch/getLoop")
    m_2<Response<LoopConfigResponse>> getLoopConfigInfo();

    /**
     * The method name starts with a capital letter, unlike the others. Callers refer to it by that
     * exact name.
     */
    @POST("/Switch/SetPOEWatchDogConfig")
    m_2<Response<BaseResponse>> SetPOEWatchDogConfig(@Body HashMap<String, Object> body);

    /**
     * Fan and PoE watchdog settings take free-form Object maps.
     */
    @POST("/Switch/SetFanConfig")
    m_2<Response<BaseResponse>> setFanConfig(@Body HashMap<String, Object> body);

    /**
     * Sends SpeedModeBean as the request body even though it is named as a bean.
     */
    @POST("/Switch/SetPortRateMode")
    m_2<Response<BaseResponse>> setSpeedMode(@Body SpeedModeBean body);

    /**
     * Selection and parameter lookups for switches mirror the bridge Ptp calls: one picks a match
     * and the other reads details.
     */
    @POST("/app/SwitchSelection")
    m_2<Response<PoeMatchBean>> switchSelection(@Body HashMap<String, Object> body);

    @POST("/app/GetSwitchParameter")
    m_2<Response<PoeBean>> getSwitchParameter(@Body HashMap<String, Object> body);

    /**
     * PoE power and PoE reboot use separate routes and body types.
     */
    @POST("/app/PoePower")
    m_2<Response<BaseResponse>> setPoePower(@Body PoePower body);
    /**
     * Distinct from doRebootPoE on "/dev/RebootPoE", which takes PoeRebootBody.
     */
    @POST("/app/PoeReboot")
    m_2<Response<BaseResponse>> setPoeReboot(@Body PoeReboot bean);
    /**
     * Returns icons filtered by the TerminalType body.
     */
    @POST("/NetWorkManage/GetDeviceIcons")
    m_2<Response<TerminalTypeResponse>> getDeviceIcons(@Body TerminalType bean);

    /**
     * Boolean values in the QueryMap are sent as "true" or "false". A null value throws before the
     * request is made.
     */
    @GET("/app/GetDevList")
    m_2<Response<AllSupportResponse>> getAllSupport(@QueryMap Map<String, Boolean> body);

    /**
     * Takes no parameters, so the image list comes back for whatever scope the server applies.
     */
    @GET("/dev/products/images")
    m_2<Response<DevIconResponse>> getDevImgs();

    /*------------获取无线网络新接口----------------*/
    @GET("/ims_nwireless_svc/batch/radio")
    m_2<Response<NewRadioSupport>> getNewRadioSupport();

    /**
     * Mode changes use two routes: SwitchOpMode with a free-form map and setWorkmode with
     * WorkModeBody.
     */
    @POST("/dev/SwitchOpMode")
    m_2<Response<BaseResponse>> switchOpMode(@Body Map<String, Object> requestBody);

    /**
     * Takes a typed WorkModeBody, unlike switchOpMode.
     */
    @POST("/dev/setWorkmode")
    m_2<Response<BaseResponse>> setWorkmode(@Body WorkModeBody body);
    /**
     * Lists upgrades in progress across the project, with no body.
     */
    @POST("/dev/GetWholeUpgradingList")
    m_2<Response<UpgradingBean>> getWholeUpgradingList();
    /**
     * Map values are Integer only.
     */
    @POST("/dev/GetWholeProjectUpgrade")
    m_2<Response<NetworkUpgradeInfoBean>> getNetworkUpgradeList(@Body HashMap<String, Integer> body);
    /**
     * Starts the whole-project upgrade. Progress is read through getWholeUpgradingList.
     */
    @POST("/dev/wholeProjectUpgradeAct")
    m_2<Response<BaseResponse>> upgradeDev(@Body RouterUpgradeBody body);
    /**
     * Takes no body.
     */
    @POST("/upgrade/getRemindInfo")
    m_2<Response<CloudUpgradeBean>> cloudUpgradeInfo();
    /**
     * Local Wi-Fi lookups take a list of device serial numbers in DevSnList.
     */
    @POST("/ims_nwireless_svc/general/local/list")
    m_2<Response<LocalWifiList>> getLocalWifiNew(@Body DevSnList body);
    /**
     * Returns VLANs for the access points named in APVlanBody.
     */
    @POST("/ims_nwireless_svc/general/vlan/list")
    m_2<Response<DevVlanResponse>> getDevVlan(@Body APVlanBody body);


    /**
     * Deletes chosen local Wi-Fi entries. clearLocalWiFi on ".../local/all" removes them all for
     * the devices in ClearLocalBean.
     */
    @POST("/ims_nwireless_svc/general/local/delete")
    m_2<Response<BaseResponse>> delLocalWifiNew(@Body DelLocalWifiBean body);

    /**
     * Clears every local entry for the given devices.
     */
    @POST("/ims_nwireless_svc/general/local/all")
    m_2<Response<BaseResponse>> clearLocalWiFi(@Body ClearLocalBean body);

    /**
     * Free-form event map. Keys are sent exactly as the caller puts them.
     */
    @POST("/ims_bury_svc/bury/v1")
    m_2<Response<BaseResponse>> setBury(@Body Map<String, Object> body);

    /**
     * Batch VLAN setting for several devices in one DevBatchBody.
     */
    @POST("/ims_nwireless_svc/general/batch/vlan")
    m_2<Response<BaseResponse>> setBatchVlan(@Body DevBatchBody body);

    /**
     * Single-device VLAN setting, separate from the batch route above.
     */
    @POST("/dev/SetVlanConfig")
    m_2<Response<BaseResponse>> setVlanConfig(@Body SetVlanBody body);

    /**
     * Port config and global switch settings are read separately, each with its own map body.
     */
    @POST("/dev/GetSwitchPortConfig")
    m_2<Response<SwitchPortCfgBean>> getSwitchPortCfg(@Body HashMap<String, Object> body);

    /**
     * Read counterpart of switchSetting.
     */
    @POST("/dev/GetSwitchSetting")
    m_2<Response<SwitchConfigBean>> getSwitchSetting(@Body HashMap<String, Object> body);

    /**
     * Writes global switch settings. Persisting them is a separate call, globalSaveConfig.
     */
    @POST("/dev/SwitchSetting")
    m_2<Response<BaseResponse>> switchSetting(@Body SwitchSettingBody body);

    /**
     * Writes per-port settings.
     */
    @POST("/dev/SetPortConfig")
    m_2<Response<BaseResponse>> setPortCfg(@Body SwitchPortBody body);

    /**
     * Saves the switch configuration as its own step, after the setting calls.
     */
    @POST("/dev/SaveSwitchConfig")
    m_2<Response<BaseResponse>> globalSaveConfig(@Body HashMap<String, Object> body);

    /**
     * The write counterpart of getLoopConfigInfo. The read takes no body, while this write carries
     * LoopConfigBody.
     */
    @POST("/dev/SetLoopConfig")
    m_2<Response<BaseResponse>> setLoopConfig(@Body LoopConfigBody body);
}

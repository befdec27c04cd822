/*
 * Retrofit service definition for the device's HTTP API and a few general endpoints. Each method
 * maps a verb and path to a call returning an RxJava Observable of retrofit2.Response, so callers
 * can check the HTTP status before reading the parsed body of the generic type. Paths starting
 * with a slash resolve against the host root of the base URL, while the relative ones are appended
 * to the base URL's path, and getContent takes its URL from the caller. Bodies go out as @Body
 * objects or maps through whatever converter the Retrofit instance is built with, and the two
 * upload calls are multipart. Setup-wizard calls sit under /SetupWizard, while similar data for a
 * configured device comes from /Dev, /Net, /Wlan and /NetWorkManage.
 */
package com.renrorex.ims.network.retrofit;

import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.LocalLoginResponse;
import com.renrorex.ims.network.bean.WanData;
import com.renrorex.ims.network.bean.account.FeedbackResponse;
import com.renrorex.ims.network.bean.mesh.AddMapNodeBody;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.mesh.MeshIdBean;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.mesh.WanConnectType;
import com.renrorex.ims.network.bean.mesh.WlanInfo;
import com.renrorex.ims.network.bean.request.SearchDevBody;
import com.renrorex.ims.network.bean.request.WanDataBody;
import com.renrorex.ims.network.bean.response.DeviceModeBean;
import com.renrorex.ims.network.bean.response.WanDataBean;
import com.renrorex.ims.network.bean.response.WanDataRep;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * A request is sent only when the returned Observable is subscribed, and each new subscription
 * sends it again.
 */
public interface ApiService {

    /**
     * No leading slash, so this path is appended to the base URL's path instead of replacing it.
     */
    @GET("wxarticle/chapters/json/")
    Observable<Response<BaseResponse>> get();

    @GET
    Observable<Response<BaseResponse>> getContent(@Url String url);

    /**
     * The SearchDevBody is serialized by the configured converter as the request body.
     */
    @POST("/Cloud/AddToProject")
    Observable<Response<BaseResponse>> addLocalDevice(@Body SearchDevBody addDeviceBody);

    /** 本地登陆 **/
    @POST("/Basic/Auth")
    Observable<Response<LocalLoginResponse>> localLoginAuth(@Body Map<String, Object> params);

    /** 获取设置向导状态 **/
    @GET("/SetupWizard/GetStatusDone")
    Observable<Response<GuideDoneStatusBean>> getWizardStatus();
    /**
     * POST counterpart under /Dev of the wizard status query above; both parse into
     * GuideDoneStatusBean.
     */
    @POST("/Dev/GetGuideDone")
    Observable<Response<GuideDoneStatusBean>> getGuideDoneStatus();
    /** 获取设备管理模式 **/
    @GET("/Dev/ManageStatus")
    Observable<Response<DeviceModeBean>> getDevManageMode();
    /** 获取mesh_id **/
    @POST("/Dev/MeshIdGet")
    Observable<Response<MeshIdBean>> getMeshId();
    /** 获取无线设置状态 **/
    @POST("/Wlan/WlanGet")
    Observable<Response<WlanInfo>> Wlanget();
    /** 获取拓扑结构设置状态 **/
    @POST("/NetWorkManage/GetMeshNetworkTopology")
    Observable<Response<MeshTopologyBean>> getMeshTopologyBean();
    /**
     * The map's entries form the request body; the reply parses into WanDataBean, unlike the
     * wizard's getWanData, which uses WanData.
     */
    @POST("/Net/WanGet")
    Observable<Response<WanDataBean>> getWanConfig(@Body HashMap<String, String> body);
    /**
     * Same NetworkCheckBean reply as the wizard's doNetCheck, but sent as POST under /Dev.
     */
    @POST("/Dev/NetCheck")
    Observable<Response<NetworkCheckBean>> getNetCheck();

    /**
     *  向导接口
     */
    /** 网络接入配置界面,获取wan的配置 **/
    @GET("/SetupWizard/WanGet")
    Observable<Response<WanData>> getWanData();
    /** 获取WAN接入详细配置 **/
    @POST("/Dev/WanConnStaGet")
    Observable<Response<WanConnectType>> getWanConnectType();
    /**
     * GET variant under /SetupWizard that yields the same WanConnectType as getWanConnectType.
     */
    @GET("/SetupWizard/GetWanConnStatus")
    Observable<Response<WanConnectType>> getWanConn();
    /**
     * Wizard-side network check; its reply type matches getNetCheck.
     */
    @GET("/SetupWizard/NetCheck")
    Observable<Response<NetworkCheckBean>> doNetCheck();
    /** 设置WAN口联网配置 **/
    @POST("/SetupWizard/WanSet")
    Observable<Response<BaseResponse>> setWanData(@Body WanData wanData);
    /** 获取无线设置状态 **/
    @GET("/SetupWizard/WlanGet")
    Observable<Response<WlanInfo>> getWireless();
    /** 重启WLAN **/
    @POST("/SetupWizard/RebootWlan")
    Observable<Response<BaseResponse>> doRebootWlan();
    /** 设置无线账号密码安全 **/
    @POST("/SetupWizard/WlanSet")
    Observable<Response<BaseResponse>> setWireless(@Body HashMap body);
    /** 设置向导完成 **/
    @POST("/SetupWizard/SetGidDone")
    Observable<Response<BaseResponse>> setWizardDone(@Body HashMap body);

    /** 设置时间 **/
    @POST("/Dev/TimeSet")
    Observable<Response<BaseResponse>> setAppTime(@Body Map<String, Object> params);
    /** 设置时区 **/
    @POST("/Dev/TimeZoneSet")
    Observable<Response<BaseResponse>> setAppTimezone(@Body Map<String, Object> params);
    /** 设置语言 **/
    @POST("/Dev/AppLangSet")
    Observable<Response<BaseResponse>> setAppLanguage(@Body Map<String, Object> params);

    //设置无线账号密码
    @POST("/Wlan/WlanSet")
    Observable<Response<BaseResponse>> wlanSet(@Body Map<String, Object> params);

    //提交wan口数据
    @POST("/Net/WanSet")
    Observable<Response<WanDataRep>> setWanConfig(@Body WanDataBody body);

    /**
     * The AddMapNodeBody object is serialized as the request body for /Dev/NodeAdd.
     */
    @POST("/Dev/NodeAdd")
    Observable<Response<BaseResponse>> addMapNode(@Body AddMapNodeBody data);

    /**
     * Counterpart of setWizardDone under /Dev, taking a typed Map instead of a raw HashMap.
     */
    @POST("/Dev/SetGidDone")
    Observable<Response<BaseResponse>> setGuideDone(@Body Map<String,Object> params);

    /**
     * Each MultipartBody.Part in the list becomes one part of a single multipart request; the path
     * is relative, like upload below, which sends exactly one part.
     */
    @Multipart
    @POST("data/lua/")
    Observable<Response<FeedbackResponse>> uploadFeedback(@Part List<MultipartBody.Part> params);

    //文件上传
    @Multipart
    @POST("upload")
    Observable<Response<BaseResponse>> upLoadFile(@Part MultipartBody.Part params);

}

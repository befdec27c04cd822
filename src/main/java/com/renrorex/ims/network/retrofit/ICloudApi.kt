/*
 * Declares the cloud HTTP endpoints as a Retrofit service interface, with no state of its own.
 * Each method is a suspend function returning retrofit2.Response, so a non-2xx status comes back
 * as a Response with a null body() instead of throwing, and callers check isSuccessful. Inputs
 * travel as a serialized @Body, as @Query or @QueryMap parameters, or as one multipart part. Paths
 * begin with a slash, so they resolve against the base URL's host and drop any path it has.
 * Several resources share one path, with GET reading and POST or PUT writing.
 */
package com.renrorex.ims.network.retrofit

import com.renrorex.ims.network.bean.AccessDurationBody
import com.renrorex.ims.network.bean.AddExperDev
import com.renrorex.ims.network.bean.AllRfResponse
import com.renrorex.ims.network.bean.AuthLogin
import com.renrorex.ims.network.bean.BaseNewResp
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.CameraManageInfo
import com.renrorex.ims.network.bean.CameraStoreResp
import com.renrorex.ims.network.bean.DevLightBody
import com.renrorex.ims.network.bean.DevicePwdManage
import com.renrorex.ims.network.bean.DevicePwdModify
import com.renrorex.ims.network.bean.DiskFormat
import com.renrorex.ims.network.bean.DiskFormatResp
import com.renrorex.ims.network.bean.DistributeBody
import com.renrorex.ims.network.bean.DistributeResp
import com.renrorex.ims.network.bean.ExperDevResp
import com.renrorex.ims.network.bean.FuncSupportResp
import com.renrorex.ims.network.bean.GlobalRfBody
import com.renrorex.ims.network.bean.GlobalRfResponse
import com.renrorex.ims.network.bean.GuestWifiResponse
import com.renrorex.ims.network.bean.IpManageBody
import com.renrorex.ims.network.bean.IpManageResp
import com.renrorex.ims.network.bean.LogResp
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.MultSupportResp
import com.renrorex.ims.network.bean.NVRBindTokenResp
import com.renrorex.ims.network.bean.NVRDetailRep
import com.renrorex.ims.network.bean.NVRIpInfoResp
import com.renrorex.ims.network.bean.NVRPoe
import com.renrorex.ims.network.bean.NVRSchedule
import com.renrorex.ims.network.bean.NVRScheduleResp
import com.renrorex.ims.network.bean.NewVlans
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.OptimizeBody
import com.renrorex.ims.network.bean.OptimizeStatus
import com.renrorex.ims.network.bean.PackageInfoResponse
import com.renrorex.ims.network.bean.PortEditBody
import com.renrorex.ims.network.bean.PriBrandResp
import com.renrorex.ims.network.bean.PriCreateBody
import com.renrorex.ims.network.bean.PriUploadResp
import com.renrorex.ims.network.bean.PrivacyListResp
import com.renrorex.ims.network.bean.PrivacyTypeResp
import com.renrorex.ims.network.bean.ProductListResp
import com.renrorex.ims.network.bean.ProductMutResp
import com.renrorex.ims.network.bean.ProductTypeResp
import com.renrorex.ims.network.bean.RemoteListResponse
import com.renrorex.ims.network.bean.ResultLogsResp
import com.renrorex.ims.network.bean.RoamGlobal
import com.renrorex.ims.network.bean.RoamSetResp
import com.renrorex.ims.network.bean.RoamSingle
import com.renrorex.ims.network.bean.RoamingBean
import com.renrorex.ims.network.bean.SearchBody
import com.renrorex.ims.network.bean.SearchHistory
import com.renrorex.ims.network.bean.SetIpBody
import com.renrorex.ims.network.bean.StartupsBody
import com.renrorex.ims.network.bean.TimeRuleResp
import com.renrorex.ims.network.bean.UuidBody
import com.renrorex.ims.network.bean.VlanRangeResp
import com.renrorex.ims.network.bean.WechatInviteBody
import com.renrorex.ims.network.bean.WechatInviteResp
import com.renrorex.ims.network.bean.WirelessTuning

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 云真接口
 */
interface ICloudApi {

    @POST("/app/productPackaging")
    suspend fun getPackageInfo(): Response<PackageInfoResponse>

    /**
     * 真实项目 - 授权认证
     */
    @POST("/app/authLoginCode")
    suspend fun doAuthWeb(@Body authData: AuthLogin): Response<BaseNewResp>

    /**
     * 格式化硬盘----发送
     */
    @POST("/app/formatDisk")
    suspend fun doFormatDisk(@Body diskformatData: DiskFormat): Response<BaseNewResp>

    /**
     * 格式化硬盘----查询
     */
    @GET("/app/formatDisk")
    suspend fun getFormatState(@QueryMap querymap: HashMap<String, Any>): Response<DiskFormatResp>

    /**
     * 远程连接列表
     */
    @POST("/app/remoteList")
    suspend fun getRemoteList(): Response<RemoteListResponse>

    /**
     * Reads DevicePwdManage with a bare GET that has no query. The matching write is setDevicePwd
     * below, which uses its own /set path rather than another HTTP method on this path.
     */
    @GET("/SystemTool/mutli/passwd/get")
    suspend fun getDevicePwdManage(): Response<DevicePwdManage>

    /**
     * Posts a DevicePwdModify body to the /set path. The reply is decoded as the generic
     * BaseNewResp, not as a DevicePwdManage, so it is not the read model.
     */
    @POST("/SystemTool/mutli/passwd/set")
    suspend fun setDevicePwd(@Body data: DevicePwdModify): Response<BaseNewResp>

    /**
     * 项目编辑 - 重命名name
     */
    @POST("/ProjectManage/ModifyProject")
    suspend fun setProjectInfo(@Body data: ModifyProjectInfo): Response<BaseNewResp>

    /**
     * GET on the ResultLogs path returns the whole list as ResultLogsResp. clearResultLogs uses
     * the same path with DELETE, so the HTTP method alone picks read or clear.
     */
    @GET("/RadioConfig/ResultLogs")
    suspend fun getOptimizeResult(): Response<ResultLogsResp>

    /**
     * DELETE with no body or query, so it addresses the whole ResultLogs path rather than one
     * entry. Unlike the optimize calls in this group, its reply is decoded as BaseResponse.
     */
    @DELETE("/RadioConfig/ResultLogs")
    suspend fun clearResultLogs(): Response<BaseResponse>

    /**
     * The uuid argument goes out as the query parameter log_id, and Retrofit URL-encodes it. For
     * example, getResultLogDetail("abc") requests /RadioConfig/ResultLogDetail?log_id=abc; the
     * Kotlin parameter name never reaches the wire.
     */
    @GET("/RadioConfig/ResultLogDetail")
    suspend fun getResultLogDetail(@Query(value = "log_id") uuid: String): Response<LogResp>

    @POST("/RadioConfig/RadioGetDetailinfo")
    suspend fun getAllRFConfig(): Response<AllRfResponse>

    //定时优化
    @POST("/RadioConfig/RadioScheduleOptimize")
    suspend fun doTimeRadioOptimize(@Body data: OptimizeBody): Response<BaseNewResp>

    /**
     * A bodiless POST returning TimeRuleResp. It sits between the scheduled and one-off optimize
     * calls, which both post the same OptimizeBody type to different paths.
     */
    @POST("/RadioConfig/GetTimeRule")
    suspend fun getRadioTimeRule(): Response<TimeRuleResp>

    //单次优化
    @POST("/RadioConfig/RadioOptimize")
    suspend fun doRadioOptimize(@Body data: OptimizeBody): Response<BaseNewResp>

    /**
     * A bodiless POST returning OptimizeStatus. The optimize calls above return only BaseNewResp,
     * so this is the one method in the interface that yields an OptimizeStatus.
     */
    @POST("/RadioConfig/SelectRadioOptimizeStatus")
    suspend fun getOptimizeStatus(): Response<OptimizeStatus>

    /**
     * Reads by POSTing a GlobalRfBody. setGlobalRFConfig below sends the same body type to the Set
     * path, so one class is used for both the Get request and the Set request.
     */
    @POST("/RadioConfig/GetTooDevRadioConfig")
    suspend fun getGlobalRfConfig(@Body data: GlobalRfBody): Response<GlobalRfResponse>

    /**
     * Sends the same GlobalRfBody type that getGlobalRfConfig sends, but to the Set path. The
     * reply is decoded as BaseResponse rather than BaseNewResp.
     */
    @POST("/RadioConfig/SetTooDevRadioConfig")
    suspend fun setGlobalRFConfig(@Body data: GlobalRfBody): Response<BaseResponse>

    /**
     * GET and POST share this visitor path. This GET returns the whole GuestWifiResponse, while
     * setGuestWifi sends only its nested GuestWifiInfo.
     */
    @GET("/Wirelessconfig/v1/app/visitor")
    suspend fun getGuestWifi(): Response<GuestWifiResponse>

    /**
     * The body is the nested GuestWifiResponse.GuestWifiInfo type. An info object taken from a
     * getGuestWifi result therefore has the right type to be edited and posted back here.
     */
    @POST("/Wirelessconfig/v1/app/visitor")
    suspend fun setGuestWifi(@Body data: GuestWifiResponse.GuestWifiInfo): Response<BaseResponse>

    /**
     * 查询项目游客网络配置设备列表
     */
    @GET("/ProjectManage/getExperienceDevs")
    suspend fun getExperienceDevs(@Query(value = "scene_name") sceneName: String): Response<ExperDevResp>

    /**
     * 项目-游客网络添加配置设备
     */
    @POST("/ProjectManage/addExperienceDev")
    suspend fun addDevToExperience(@Body devSet: AddExperDev): Response<BaseResponse>

    /**
     * 批量漫游测试信息查询
     */
    @GET("/RadioConfig/batch/roaming/get")
    suspend fun getRoamingTestInfo(@Query(value = "pattern") pattern: Int): Response<RoamGlobal>

    /**
     * 批量漫游测试
     */
    @POST("/RadioConfig/batch/roaming/set")
    suspend fun setRoamingTest(@Body roamSet: RoamingBean): Response<RoamSetResp>

    /**
     * 项目单台漫游测试
     */
    @GET("/RadioConfig/single/roaming/get")
    suspend fun getSingleRoaming(@QueryMap querymap: HashMap<String, String>): Response<RoamSingle>

    /**
     *  项目单台漫游测试 - 设置
     */
    @POST("/RadioConfig/single/roaming/set")
    suspend fun setSingleRoaming(@Body roamSet: RoamingBean): Response<BaseNewResp>

    /**
     * 上传查询碰撞分析数据
     * 停留时长
     */
    @POST("/app/AddVisitDurationStatistic")
    suspend fun upLoadAccessDuration(@Body accessData: AccessDurationBody): Response<BaseResponse>

    /**
     * 碰撞分析数据---开机次数
     */
    @POST("/app/AddStartNumberStatistic")
    suspend fun upLoadStartups(@Body startupsData: StartupsBody): Response<BaseResponse>

    /**
     * 获取视频网关产品的支持信息
     */
    @GET("/VisualManage/ProjectSupports")
    suspend fun getMultSupport(@Query(value = "sn") sn: String): Response<MultSupportResp>

    /**
     * 摄像头详情管理
     */
    @GET("/VisualManage/cameraManageInfo")
    suspend fun getCameraManageInfo(@Query(value = "sn") sn: String): Response<CameraManageInfo>


    /**
     * 人脸型号支持接口
     */
    @GET("/VisualManage/support")
    suspend fun getFuncSupport(@Query("sn") sn: String): Response<FuncSupportResp>

    /**
     * 云镜会议绑定
     */
    @GET("/app/sharePassword")
    suspend fun getNvrBindToken(@Query(value = "sn") sn: String): Response<NVRBindTokenResp>

    /**
     * 查询云镜会议的信息
     */
    @GET("/VisualManage/nvrOverview")
    suspend fun getNvrOverview(@Query(value = "sn") sn: String): Response<NVRDetailRep>

    /**
     * NVR版定时重启任务查询
     */
    @GET("/app/scheduleReboot")
    suspend fun getNvrRebootSchedule(@Query(value = "sn") sn: String): Response<NVRScheduleResp>

    /**
     * NVR版定时重启任务设置
     */
    @POST("/app/scheduleReboot")
    suspend fun setNvrRebootSchedule(@Body nvrSchedule: NVRSchedule): Response<BaseNewResp>

    /**
     * 获取视频网关Ip信息
     */
    @GET("/dev/ipset")
    suspend fun getNvrIpInfo(
        @Query(value = "sn") sn: String): Response<NVRIpInfoResp>

    /**
     * 设置设备Ip信息
     */
    @POST("/dev/ipset")
    suspend fun setDevIp(@Body data: SetIpBody): Response<BaseResponse>

    /**
     * Updates with PUT and a NewWirelessCreate body, the same type that createSmartWifi POSTs.
     * Only the HTTP method and the update versus create path suffix tell the two apart.
     */
    @PUT("/ims_nwireless_svc/smart_home/update")
    suspend fun setSmartWifi(@Body data: NewWirelessCreate): Response<BaseNewResp>

    /**
     * Reads NewWirelessCfg with a bare GET. The create and update calls take NewWirelessCreate
     * instead, so the read model and the write model are separate types.
     */
    @GET("/ims_nwireless_svc/smart_home/get")
    suspend fun getSmartWifi(): Response<NewWirelessCfg>

    /**
     * 智能家居-创建
     */
    @POST("/ims_nwireless_svc/smart_home/create")
    suspend fun createSmartWifi(@Body data: NewWirelessCreate): Response<BaseNewResp>

    /**
     * Reads LanVlanMap as NewVlans. setLanVlanMap posts the same NewVlans type back, so an object
     * returned here has the right type to be changed and sent to the Set path.
     */
    @GET("/app/LanVlanMap")
    suspend fun getLanVlanMap(): Response<NewVlans>

    /**
     * Posts NewVlans to a separate LanVlanMapSet path, rather than to the GET path with another
     * method. The reply is decoded as BaseResponse.
     */
    @POST("/app/LanVlanMapSet")
    suspend fun setLanVlanMap(@Body vlans: NewVlans): Response<BaseResponse>

    /**
     * A bare GET returning VlanRangeResp. Unlike the neighbouring /dev calls getManageIp and
     * getNvrIpInfo, it takes no sn argument.
     */
    @GET("/dev/vlan/list")
    suspend fun getVlanRangList(): Response<VlanRangeResp>

    /**
     * The sn is sent as a query parameter on GET /dev/AdminIp. setManageIp posts to the same path
     * but carries its data in an IpManageBody instead of a query.
     */
    @GET("/dev/AdminIp")
    suspend fun getManageIp(@Query(value = "sn") sn: String): Response<IpManageResp>

    /**
     * POST on the same /dev/AdminIp path as the GET above. The body type IpManageBody differs from
     * the IpManageResp that the GET returns, and the reply is BaseNewResp.
     */
    @POST("/dev/AdminIp")
    suspend fun setManageIp(@Body data: IpManageBody): Response<BaseNewResp>

    /**
     * 项目大盘-存储详情信息
     */
    @POST("/VisualManage/storeDistribute")
    suspend fun getStoreDistribute(@Body data: DistributeBody): Response<DistributeResp>

    /**
     * 云镜状态查询与视频围栏机型配置
     */
    @GET("/VisualManage/storeStatus")
    suspend fun getCameraStore(@Query(value = "sn") sn: String): Response<CameraStoreResp>

    /**
     * 项目大盘-网关设备端口名称设置
     */
    @POST("/app/PortMark")
    suspend fun setPortName(@Body data: PortEditBody): Response<BaseNewResp>

    /**
     * NVR 端口管理
     */
    @GET("/VisualManage/poePort")
    suspend fun getNvrPort(@Query(value = "sn") sn: String): Response<NVRPoe>

    /**
     * 状态灯查询及控制
     */
    @POST("/dev/lightConfig")
    suspend fun lightConfig(@Body lightData: DevLightBody): Response<BaseResponse>

    /**
     * 智能组网---调优信息获取
     */
    @GET("/dev/WirelessTuning")
    suspend fun getWirelessTuning(@Query(value = "sn") sn: String): Response<WirelessTuning>

    /**
     * 智能组网---调优信息设置
     */
    @POST("/dev/WirelessTuning")
    suspend fun setWirelessTuning(@Body data: WirelessTuning): Response<BaseNewResp>

    /**
     * 私有云产品获取
     */
    @POST("/repository/common/category/list")
    suspend fun getProductType(): Response<ProductTypeResp>

    /**
     * 私有云，POE供电方式
     */
    @POST("/repository/app/switch/poe")
    suspend fun getSwitchPoe(): Response<ProductListResp>

    /**
     * 私有云品牌列表
     */
    @POST("/repository/app/brand/list")
    suspend fun getBrandList(@Body data: Map<String, String>): Response<PriBrandResp>

    /**
     * 私有云品牌创建
     */
    @POST("/repository/app/brand/add")
    suspend fun createPriBrand(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 私有云品牌删除
     */
    @POST("/repository/app/brand/del")
    suspend fun delPriBrand(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 上传私有云logo
     */
    @Multipart
    @POST("/repository/common/file/upload")
    suspend fun uploadPriIcon(
        @Part file: MultipartBody.Part,
    ): Response<PriUploadResp>

    /**
     * 私有云产品类型
     */
    @POST("/repository/app/category/all")
    suspend fun getPrivacyTypeAll(@Body data: Map<String, String>): Response<ProductTypeResp>

    /**
     * 私有云设备分类查询
     */
    @POST("/repository/app/category/list")
    suspend fun getPrivacyType(@Body data: Map<String, String>): Response<PrivacyTypeResp>

    /**
     * 私有云设备分类创建
     */
    @POST("/repository/app/category/add")
    suspend fun createPriType(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 私有云设备分类删除
     */
    @POST("/repository/app/category/del")
    suspend fun delPriType(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 私有云自定义设备列表
     */
    @POST("/repository/app/diy/list")
    suspend fun getPrivacyList(@Body data: Map<String, String>): Response<PrivacyListResp>

    /**
     * 私有自定义设备创建
     */
    @POST("/repository/app/diy/add")
    suspend fun createPriProduct(@Body data: PriCreateBody): Response<BaseNewResp>

    /**
     * 私有自定义设备编辑
     */
    @POST("/repository/app/diy/edit")
    suspend fun editPriProduct(@Body data: PriCreateBody): Response<BaseNewResp>

    /**
     * 私有自定义设备删除
     */
    @POST("/repository/app/diy/del")
    suspend fun delPriProduct(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 私有云设备列表查询
     */
    @POST("/repository/app/product/list")
    suspend fun getProductList(@Body data: Map<String, String>): Response<ProductListResp>

    /**
     * 私有云设备查询历史记录
     */
    @POST("/repository/app/product/history")
    suspend fun getSearchHistory(@Body data: Map<String, String>): Response<SearchHistory>

    /**
     * 私有云设备搜索
     */
    @POST("/repository/app/product/search")
    suspend fun searchProduct(@Body data: SearchBody): Response<PrivacyListResp>

    /**
     * 私有云现居型号详情查询
     */
    @POST("/repository/app/product/details")
    suspend fun getProductInfo(@Body data: UuidBody): Response<ProductMutResp>

    /**
     * 私有云清空搜索历史
     */
    @POST("/repository/app/history/clean")
    suspend fun clearSearchHistory(@Body data: Map<String, String>): Response<BaseNewResp>

    /**
     * 开局免费入驻查询邀请码
     */
    @POST("/SystemTool/wechatLink/get")
    suspend fun getWeChatInvite(@Body data: WechatInviteBody): Response<WechatInviteResp>
}

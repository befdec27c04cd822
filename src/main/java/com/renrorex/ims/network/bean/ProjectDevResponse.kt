package com.renrorex.ims.network.bean

/**
 * Snake_case property names match the response keys one to one, so renaming a property changes
 * which key it binds to and breaks parsing.
 */
data class ProjectDevResponse(
    var msg: String, //描述信息
    var network_rate: NetworkRate,
    var user_num: Int, //上线终端数
    var switch_info: DevNum,
    var ap_info: DevNum,
    var terminal_list: List<TerminalInfo>,
    var wireless_num: Int, //无线终端数
    var fifth_g_num: Int, //5G频段对应的无线总数
    var two_four_g_num: Int, //2.4G频段对应的无线总数
    var wired_num: Int, //有线终端数
    var un_active_dev_num: Int //未激活的设备数量
) : BaseResponse() {
    /**
     * Rates are kept as strings as received, so formatting or units come from the server, not from
     * this class.
     */
    data class NetworkRate(
        var up_rate: String,    //上行网速
        var down_rate: String   //下行网速
    )

    /**
     * ol_num counts online devices and total_num all devices, so the online count is expected not
     * to exceed total_num.
     */
    data class DevNum(
        var ol_num: Int,            // 在线设备
        var total_num: Int      // 设备数
    )

    data class TerminalInfo(
        var user_mac: String,   //mac地址
        var up_rate: String,    //上行速率
        var down_rate: String,  //下行速率
        var access_type: Int,   //访问类型
        var os_type: Int,       //终端类型
        var name: String,       //用户名称
        //信号强度
        var signal_intensity: Int,
        var status: Int, //终端设备状态
        var isblack: Int //终端是否为黑名单
    )
}

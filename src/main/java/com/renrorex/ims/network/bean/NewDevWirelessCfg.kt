package com.renrorex.ims.network.bean

/**
 * 获取单个mesh 设备的无线配置
 */
data class NewDevWirelessCfg(
    var data: DevWireless,
    var msg: String? = "",
) : BaseResponse()

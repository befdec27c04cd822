package com.renrorex.ims.network.bean

/**
 *  <p>
 *
 *  @Description 本地设备信息
 * </p>
 */

data class LocalDevInfo(
    var sn: String,
    var type: String,
    var model: String,
    var mesh_id: String? = "",
    var ssid: String,
    var radio: List<Int>,
    var name: String? = null
)

package com.renrorex.ims.network.bean

/**无线调优
 */
data class WirelessTuning(
    var broad_status: Int,
    var broad_rate: Int,
    var multi_status: Int,
    var multi_rate: Int,
    var multi_2_unicast: MutableList<MultiToUnicast>, //组播转单播转换状态
    var disconnect_2_4g: Int,
    var disconnect_5g: Int,
    var first_5g: Int,
    var version: String,
    var sn: MutableList<String>? = null
):BaseResponse()

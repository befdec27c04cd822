/*
 * Wraps one WifiCfg as data with a nullable msg defaulting to empty.
 */
package com.renrorex.ims.network.bean

data class DevWifiCfg(
    var data: WifiCfg,
    var msg: String? = ""
) : BaseResponse()

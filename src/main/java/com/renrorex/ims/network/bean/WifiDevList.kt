/*
 * Wraps a WifiDevInfo list and a nullable msg that defaults to empty.
 */
package com.renrorex.ims.network.bean

data class WifiDevList(var data: List<WifiDevInfo>,
                       var msg: String? = ""): BaseResponse()

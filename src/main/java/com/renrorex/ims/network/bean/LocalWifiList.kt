/*
 * Response carrying a list of LocalWifiInfo entries and a nullable message.
 */
package com.renrorex.ims.network.bean

data class LocalWifiList(
    var data: List<LocalWifiInfo>,
   var msg: String? = ""
) : BaseResponse()

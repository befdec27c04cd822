/*
 * Pairs a nullable NewWirelessInfo payload with an optional message on BaseResponse.
 */
package com.renrorex.ims.network.bean

data class GuestCfg(
    var data: NewWirelessInfo?,
    var msg: String? = ""
) : BaseResponse()

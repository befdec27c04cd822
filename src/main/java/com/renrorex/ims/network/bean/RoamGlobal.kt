/*
 * Response type pairing a msg string with a RoamConfig payload, extending BaseResponse.
 */
package com.renrorex.ims.network.bean

data class RoamGlobal(
    var msg: String,
    var data: RoamConfig
):BaseResponse()

/*
 * Response pairing a message with one RoamingBean as its data.
 */
package com.renrorex.ims.network.bean

data class RoamSingle(
    var msg: String,
    var data: RoamingBean
) : BaseResponse()

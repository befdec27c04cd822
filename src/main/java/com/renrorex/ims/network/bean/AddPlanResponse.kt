/*
 * Holds a response with a message and string data, extending BaseResponse.
 */
package com.renrorex.ims.network.bean

data class AddPlanResponse(
    var msg: String,
    var data: String
) : BaseResponse()

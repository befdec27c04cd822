/*
 * Adds one boolean status, false unless set, to the BaseResponse fields.
 */
package com.renrorex.ims.network.bean

data class InterflowResponse(
    var status: Boolean = false
) : BaseResponse()

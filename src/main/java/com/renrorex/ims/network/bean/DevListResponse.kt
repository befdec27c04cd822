/*
 * Response model holding a message and a mutable list of ProductInfo entries.
 */
package com.renrorex.ims.network.bean

data class DevListResponse(
    var msg: String,
    var data: MutableList<ProductInfo>,
) : BaseResponse()

/*
 * Response carrying a ProductInfo list plus an optional msg that defaults to an empty string.
 */
package com.renrorex.ims.network.bean

data class PrivacyListResp(
    var data: List<ProductInfo>,
    var msg: String? = ""
) : BaseResponse()

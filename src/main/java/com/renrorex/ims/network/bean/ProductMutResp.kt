/*
 * Response body pairing a required message with a list of ProductDetail items.
 */
package com.renrorex.ims.network.bean

data class ProductMutResp(
        var msg: String,
        var data: List<ProductDetail>
) : BaseResponse()

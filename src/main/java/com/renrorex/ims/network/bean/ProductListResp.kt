/*
 * Response body holding a ProductData list and a nullable message that defaults to empty.
 */
package com.renrorex.ims.network.bean

data class ProductListResp(
        var data: List<ProductData>,
        var msg: String? = ""
) :BaseResponse()

/*
 * Response body with a ProductType list and a nullable message that defaults to empty.
 */
package com.renrorex.ims.network.bean

data class ProductTypeResp(
        var data: List<ProductType>,
        var msg :String? = ""
):BaseResponse()

/*
 * Pairs a message with one ProductDetail, adding them to what BaseResponse declares.
 */
package com.renrorex.ims.network.bean

data class ProductDetailResponse(
    var msg:String,
    var data:ProductDetail
): BaseResponse() {
}

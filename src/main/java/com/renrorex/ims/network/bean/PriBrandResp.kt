/*
 * Extends BaseResponse with a nullable message and a non-null list of BrandBean.
 */
package com.renrorex.ims.network.bean

data class PriBrandResp (
    var msg: String?,
    var data: List<BrandBean>
) : BaseResponse()

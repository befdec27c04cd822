/*
 * Response that adds a mutable list of MultSupport records to BaseResponse.
 */
package com.renrorex.ims.network.bean

data class MultSupportResp(
    var supports: MutableList<MultSupport>
) : BaseResponse()

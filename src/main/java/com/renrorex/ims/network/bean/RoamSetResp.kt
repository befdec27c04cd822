/*
 * Response holding a message and a nested optimize_num count, extending BaseResponse.
 */
package com.renrorex.ims.network.bean

data class RoamSetResp(
    var msg: String,
    var data: RoamResp
) : BaseResponse() {
    data class RoamResp(
        var optimize_num: Int
    )
}

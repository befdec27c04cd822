/*
 * Extends BaseResponse with a message and a nested non-null name and url pair.
 */
package com.renrorex.ims.network.bean

data class PriUploadResp(
    var msg: String,
    var data: UploadResult
) : BaseResponse() {
    data class UploadResult(
        var name: String,
        var url: String
    )
}

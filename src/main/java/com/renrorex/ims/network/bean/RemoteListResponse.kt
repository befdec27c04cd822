/*
 * Response bean listing supported devices, each described by its mode, type and ver strings.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep

@Keep
data class RemoteListResponse(
    var list : List<SupportDev>
): BaseResponse() {

    @Keep
    data class SupportDev(
        var mode: String,
        var type: String,
        var ver: String
    )
}

/*
 * Response model holding a message and a nested wrapper around a mutable list of DevIconBody
 * entries.
 */
package com.renrorex.ims.network.bean

data class DevIconResponse(
    var msg: String,
    var data: DevIconList,
) : BaseResponse() {

    data class DevIconList(
        var list: MutableList<DevIconBody>,
    )
}

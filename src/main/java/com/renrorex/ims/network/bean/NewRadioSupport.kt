/*
 * Response listing the supported radio values, as integers, for each device by sn and mesh_id.
 */
package com.renrorex.ims.network.bean

data class NewRadioSupport(
    var data: List<RadioSupport>,
    var msg: String?
) : BaseResponse() {

    data class RadioSupport(
        var sn: String,
        var mesh_id: String,
        var radio_support: List<Int>,
    )

}

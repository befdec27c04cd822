/*
 * Model pairing an integer opt value with devices, each given by an sn and a nullable projectId.
 */
package com.renrorex.ims.network.bean

data class DevLightBody(
    var opt: Int,
    var devs: MutableList<DevInfo>,
) {
    data class DevInfo(
        var sn: String,
        var projectId: Int?

    )
}

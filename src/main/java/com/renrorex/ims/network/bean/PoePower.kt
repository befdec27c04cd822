/*
 * Pairs each port with an integer poe_status; sn and meshId are optional and default to null.
 */
package com.renrorex.ims.network.bean

data class PoePower(
    var poes : List<PortBody>,
    var sn: String? = null,
    var meshId: String? = null
) {
    data class PortBody(
        var port : String,
        var poe_status : Int
    )
}

/*
 * Holds an op code and a list of route entries; sn and meshId are optional and default to null.
 */
package com.renrorex.ims.network.bean

data class RouteSwitch(
    var op: Int,
    var routeArr: List<RouteBody>,
    var sn: String? = null,
    var meshId: String? = null
) {
    /**
     * One route entry: destination segment and mask, next hop, outlet address, and config fields.
     */
    data class RouteBody(
        var destWanSeg: String,
        var nextJump: String,
        var outAddr: String,
        var name: String,
        var confId: Int,
        var mask: String,
        var creator: Int,
        var priority: Int,
        var status: Int
    )
}

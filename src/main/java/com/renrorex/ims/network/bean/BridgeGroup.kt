/*
 * Groups a list of BridgesInfo entries under one bridge id and name.
 */
package com.renrorex.ims.network.bean

data class BridgeGroup(
    var bridge_id: String,
    var bridge_name: String,
    var bridges: List<BridgesInfo>
) {
}

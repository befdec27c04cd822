/*
 * Pairs an sn with a BridgeWifi, whose own fields may still be null.
 */
package com.renrorex.ims.network.bean

data class BridgeWifiBody(
    var sn: String,
    var bridge_wifi: BridgeWifi
)

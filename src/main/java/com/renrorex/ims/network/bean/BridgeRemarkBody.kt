/*
 * Pairs an sn string with a bridge name; both are required and non-null.
 */
package com.renrorex.ims.network.bean

data class BridgeRemarkBody(
    var sn: String,
    var bridge_name: String
)

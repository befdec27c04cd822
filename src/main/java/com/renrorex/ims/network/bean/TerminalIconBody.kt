/*
 * Mutable data class pairing a numeric id with an iconUrl and user_mac string.
 */
package com.renrorex.ims.network.bean

data class TerminalIconBody(
    var id: Int,
    var iconUrl: String,
    var user_mac: String
)

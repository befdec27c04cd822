/*
 * Holds one device's mark, MAC, IP and mode type as mutable strings.
 */
package com.renrorex.ims.network.bean

data class OptimizeDev(
    var mark: String,
    var mac: String,
    var ip: String,
    var mode_type: String
)

/*
 * Mutable data holder for one peer's address, link quality, channel settings and up and down
 * throughput.
 */
package com.renrorex.ims.network.bean

data class BridgesInfo(
    var ip: String,
    var mac: String,
    var distance: Double,
    var signal: Int,
    var negotiate_rate: String,
    var duration: Int,
    var bandwidth: Int,
    var channel: Int,
    var up_throughput: Float,
    var down_throughput: Float
)

/*
 * Data class holding four String values: mac, sn, type and mode.
 */
package com.renrorex.ims.network.bean

data class QueryBody(
    var mac: String,
    var sn: String,
    var type: String,
    var mode: String
)

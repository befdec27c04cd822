/*
 * Records one device by its sn and mac strings and a Long time value.
 */
package com.renrorex.ims.network.bean

data class NoActivation(
    var sn: String,
    var mac: String,
    var time: Long
)

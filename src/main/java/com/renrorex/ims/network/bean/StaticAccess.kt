/*
 * Static IP settings held as strings: address, mask, gateway and two DNS servers.
 */
package com.renrorex.ims.network.bean

data class StaticAccess (
    var ip: String,
    var mask: String,
    var gate: String,
    var dns1: String,
    var dns2: String
)

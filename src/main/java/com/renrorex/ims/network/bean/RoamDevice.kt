/*
 * Describes one device by four integer and six string fields.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * Generated equals and hashCode compare all ten fields.
 */
data class RoamDevice (
    var status: Int,
    var manage_mode: Int,
    var ver_type: Int,
    var roaming_support: Int,
    var sn: String,
    var mac: String,
    var name: String,
    var mode: String,
    var dev_type: String,
    var manage_ip: String
):Serializable

/*
 * A Serializable set of parameters with six required fields and four optional fields (time, cycle,
 * minute, autoflag) that default to null when omitted.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class OptimizeBody(
    var scene: String,
    var scent_type: String,
    var feature: Int,
    var police: Int,
    var sn: MutableList<String>,
    var whole: Int,
    var time: Int? = null,
    var cycle: String? = null,
    var minute: Int?  = null,
    var autoflag: Int?  = null
): Serializable

/*
 * Holds twelve mutable settings, mostly integers plus country and mode strings, as one
 * serializable data class.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * channel and bandwidth each carry a real_ counterpart field alongside them.
 */
data class RfRule(
    var channel: Int,
    var real_channel: Int,
    var bandwidth: Int,
    var real_bandwidth: Int,
    var power: Int,
    var radioenable: Int,
    var country_code: String,
    var net_mode: Int,
    var net_mode_str: String,
    var dfs: Int,
    var transparent: Int,
    var ip_max: Int,
):Serializable

/*
 * Holds two required RSSI integers; fast_roaming and scene_type default to null when omitted.
 */
package com.renrorex.ims.network.bean

data class SafeRssi(
    var band_safe_rssi: Int,
    var ap_safe_rssi: Int,
    var fast_roaming: Int? = null,
    var scene_type: String? = null
)

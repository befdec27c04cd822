package com.renrorex.ims.network.bean

/**
 * Defaults let sn, mesh_id and product_key be omitted; mesh_id alone may be null.
 */
data class RoamingBean(
    var rssi: List<RssiBean>,
    var safe_rssi: SafeRssi,
    var pattern: Int,
    var sn: String = "",
    var mesh_id: String? = null,
    var product_key: String = "",
    // The AP name a single-AP roaming save carries
    var ap_name: String? = null
)

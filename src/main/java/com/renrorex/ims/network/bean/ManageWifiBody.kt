/*
 * Pairs an sn string with a ManageWifi value as one mutable body.
 */
package com.renrorex.ims.network.bean

data class ManageWifiBody(
    var sn: String,
    var manage_wifi: ManageWifi
)

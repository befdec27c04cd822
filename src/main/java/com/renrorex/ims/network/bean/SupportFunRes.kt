/*
 * Response extending BaseResponse that reports device feature support as integers; only
 * client_quarantine and wifi_speed_limit are nullable and need null checks.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class SupportFunRes (
    var msg: String,
    var cpe_wifi_radio: Int,
    var ip_max_support: Int,
    var transparent_support: Int,
    var dfs_support: Int,
    var cpe_vlan_support: Int,
    var bridge_wifi_support: Int,
    var manage_wifi_support: Int,
    var client_quarantine: Int?,
    var wifi_speed_limit: Int?
): BaseResponse(), Serializable

/*
 * Holds one device's capability set under its sn string, with a nested record of support fields
 * whose values the caller must interpret.
 */
package com.renrorex.ims.network.bean

data class MultSupport(
    var sn: String,
    var support: SupportBean
) {
    /**
     * Every field here is an Int except net_status_support, which holds a NetStatusSupport object.
     */
    data class SupportBean(
        var `admin_ip_support`: Int,
        var `br0_support`: Int,
        var `cloud_rf_optimize_support`: Int,
        var `dev_tansfer_support`: Int,
        var `dhcp_server_enable`: Int,
        var `net_status_support`: NetStatusSupport,
        var `netmode_and_band_support`: Int,
        var `reset_enable`: Int,
        var `roaming_support`: Int,
        var `wireless_analyze_support`: Int,
        var `wireless_tuning_supports`: Int
    )
}

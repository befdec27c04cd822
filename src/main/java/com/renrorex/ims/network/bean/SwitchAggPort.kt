/*
 * Five Int enable flags for a switch port: port, link, PoE, VLAN and etd_mode.
 */
package com.renrorex.ims.network.bean

data class SwitchAggPort (
    var port_status_enable: Int,
    var link_status_enable: Int,
    var poe_status_enable: Int,
    var vlan_enable: Int,
    var etd_mode_enable: Int
)

/*
 * Holds one response that reports which functions a device supports. Nearly every field is an Int,
 * except switch_agg_port_enable, which holds a nested SwitchAggPort.
 */
package com.renrorex.ims.network.bean

/**
 * Generated equals, hashCode and toString cover only these constructor properties, not any state
 * inherited from BaseResponse. Every property is a non-null var, so it can be reassigned after
 * construction.
 */
data class FuncSupportResp(
    var qvlan_enable: Int,
    var af_at_enable: Int,
    var threevi_enable: Int,
    var port_type_enable: Int,
    var reset_enable: Int,
    var loop_enable: Int,
    var loop_protocol_enable: Int,
    var def_router_enable: Int,
    var vlan_entry_max: Int,
    var create_vlan_once: Int,
    var dhcp_server_enable: Int,
    var dhcp_relay_enable: Int,
    var remote_enable: Int,
    var radio_enable: Int,
    var is_new: Int,
    var switch_agg_port_enable: SwitchAggPort,
    var link_status_support: Int,
    var port_rate_mode_support: Int,
    var locationSupport: Int,
    var switch_poe_watchdog_enable: Int,
    var switch_fan_enable: Int,
    var switch_non_standard_enable: Int,
    var vlan_map_support: Int,
    var dhcp_edit_support: Int,
    var poe_gateway_support: Int,
    var static_router_vlan_support: Int,
    var netmode_and_band_support: Int,
    var roaming_supprot: Int,
    var remark_enable: Int,
    var poe_support: Int,
    var wireless_tuning_supports: Int, //信号自调优
    var admin_ip_support: Int,
    var fast_roaming_support:Int,  // 1为支持快速无感漫游
    var dfs_support: Int
) : BaseResponse()

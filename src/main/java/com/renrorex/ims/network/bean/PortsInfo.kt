/*
 * Holds one port's details; every property is nullable, so any value may be absent.
 */
package com.renrorex.ims.network.bean

data class PortsInfo(
    var peer_type:String?,
    var name:String?,
    var support_poe:Int?,
    var port_type:Int?,
    var link_status:Int?,
    var link_rate:Int?,
    var link_duplex:Int?,
    var pvid:Int?,
    var manage_vlan:Int?,
    var vlan_id:Int?,
    var vlan_configured:Int?
)

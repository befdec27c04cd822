/*
 * Describes one VLAN by its numeric id, name, type and member ports.
 */
package com.renrorex.ims.network.bean

data class NewVlanBean(
    var vlan:Int,// VLAN 的id号
    var name:String,// VLAN的名字
    var type:Int,
    var vlan_ports:List<VlanPort>
)

/*
 * Holds one port's VLAN setting; status defaults to 1 and portEnable to true, so a caller only has
 * to pass lan_id.
 */
package com.renrorex.ims.network.bean

data class VlanPort(
    var status: Int = 1,
    var lan_id: Int,
    var portEnable: Boolean = true
)

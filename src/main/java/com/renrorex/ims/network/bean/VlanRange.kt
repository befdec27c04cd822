/*
 * Holds one VLAN range, min_vlan to max_vlan, for a device model and dev_type.
 */
package com.renrorex.ims.network.bean

data class VlanRange(
    var id: Int,
    var model_renrorex: String,
    var model_tenda: String,
    var min_vlan : Int,
    var max_vlan : Int,
    var dev_type : String
)

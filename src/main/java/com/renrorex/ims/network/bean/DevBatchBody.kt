/*
 * Pairs one sn_list with a single status and shared basic info; the wired and wireless parts may
 * be null.
 */
package com.renrorex.ims.network.bean

data class DevBatchBody(
    var sn_list: MutableList<String>,
    var status: Int,
    var basic: DevVlanResponse.VlanInfo.BasicInfo,
    var wired: DevVlanResponse.VlanInfo.WireInfo?,
    var wireless: DevVlanResponse.VlanInfo.WirelessInfo?
)

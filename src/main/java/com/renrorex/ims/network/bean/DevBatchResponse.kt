/*
 * Extends BaseResponse with a mutable data list of nested VlanDev entries.
 */
package com.renrorex.ims.network.bean

data class DevBatchResponse(var data: MutableList<VlanDev>) : BaseResponse() {

    /**
     * Each entry carries address, mode and vlan_status values for one sn.
     */
    data class VlanDev(
        var remark: String, var dev_type: String,
        var ip: String, var mac: String, var mode: Int,
        var vlan_status: Boolean, var sn: String
    )
}

/*
 * Holds a reply with a support flag and a list of NVRPort entries carrying link and power details
 * for each port.
 */
package com.renrorex.ims.network.bean

data class NVRPoe(
    var poe_support: Int,
    var ports: List<NVRPort>,
    var msg: String?,
) : BaseResponse() {
    /**
     * One port entry: its flags and states are all plain Ints, while poe_power is the only Double.
     */
    data class NVRPort(
        var name: String,
        var port_id: Int,
        var is_poe: Int,
        var port_type: Int,
        var port_label: Int,
        var link_status: Int,
        var link_rate: Int,
        var link_duplex: Int,
        var poe_power: Double,
        var reboot_status: Int,
        var mark: String,
    )
}

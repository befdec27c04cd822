/*
 * Extends BaseResponse with a message and a reboot status for each named port.
 */
package com.renrorex.ims.network.bean

data class GatewayPoeResponse(var msg: String, var ports: List<PoeStatus>) : BaseResponse() {
    data class PoeStatus(var port_name: String, var reboot_status: Int)
}

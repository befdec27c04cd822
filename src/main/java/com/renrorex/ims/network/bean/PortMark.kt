/*
 * Attaches a text mark to a port given as an Int, unlike PortBody's string port.
 */
package com.renrorex.ims.network.bean

data class PortMark(
    var port_id: Int,
    var mark: String
)

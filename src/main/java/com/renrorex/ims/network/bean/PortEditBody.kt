/*
 * Pairs a non-null sn with a list of PortMark entries, each a port and its mark.
 */
package com.renrorex.ims.network.bean

data class PortEditBody(
    var sn : String,
    var ports : List<PortMark>
)

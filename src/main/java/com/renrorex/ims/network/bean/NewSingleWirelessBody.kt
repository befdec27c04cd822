/*
 * Request body pairing one device with its wireless settings; op defaults to 1.
 */
package com.renrorex.ims.network.bean

data class NewSingleWirelessBody(
    var dev:NewDevInfo,
    var info: List<NewWirelessInfo>,
    var op: Int = 1,
)

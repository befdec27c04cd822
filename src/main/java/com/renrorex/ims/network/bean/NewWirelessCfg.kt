/*
 * A response holding a mutable list of wireless entries and a nullable message, on top of the
 * BaseResponse fields.
 */
package com.renrorex.ims.network.bean

data class NewWirelessCfg(var data: MutableList<NewWirelessInfo>, var msg: String? = ""): BaseResponse()

/*
 * Describes one local Wi-Fi device entry: a required LocalSsidInfo plus device fields that default
 * to empty strings, zero or true.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class LocalWifiInfo(
    var info: LocalSsidInfo,  var sn: String="",
    var mesh_id: String = "",
    var name: String = "",
    var manage_mode: Int = 0,
    var edited: Boolean = true, // 是否可编辑
    var ip: String = "",
    var mac: String = "",
    var status: Int = 0,
    var type: String = "",
    var model: String = ""
) : Serializable

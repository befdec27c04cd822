/*
 * Holds one device's identifiers, login user and pwd, and status; only isChecked has a default,
 * false.
 */
package com.renrorex.ims.network.bean

data class DevicePwd(
    var sn: String,
    var mac: String,
    var ip: String,
    var user: String,
    var pwd: String,
    var status: Int,
    var manage_mode: Int,
    val var_type: Int,
    var mesh_id: String,
    var name: String,
    var mode: String,
    var timestamp: Long,
    var dev_type: String,
    var isChecked: Boolean = false
)

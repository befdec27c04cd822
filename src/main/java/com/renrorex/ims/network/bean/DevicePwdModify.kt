/*
 * Groups a list of sn values with one timestamp, login_name, cipher and mesh_id.
 */
package com.renrorex.ims.network.bean

data class DevicePwdModify(
    var sn_list: List<String>,
    var timestamp: Long,
    var login_name: String,
    var cipher: String,
    var mesh_id: String
)

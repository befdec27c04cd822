/*
 * Identifies one device by sn, type and model; mesh_id may be null and defaults to empty.
 */
package com.renrorex.ims.network.bean

data class NewDevInfo(
    var sn: String,
    var type: String,
    var model: String,
    var mesh_id: String? = ""
)

/*
 * Holds a type description and icon mapping id, both nullable.
 */
package com.renrorex.ims.network.bean

data class TerminalType(
    var device_type_desc: String?,
    var device_type_icon_mapping_id: Int?
)

/*
 * Two string fields, both defaulted, so either can be omitted when constructing.
 */
package com.renrorex.ims.network.bean

data class ClearDevBean(
    var sn :String = "",
    var mesh_id:String = ""
)

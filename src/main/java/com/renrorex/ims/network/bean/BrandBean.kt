/*
 * Brand record whose four string fields all default to empty strings.
 */
package com.renrorex.ims.network.bean

data class BrandBean(
    var uuid:String="",
    var name: String = "",
    var img: String = "",
    var user_id: String = ""
)

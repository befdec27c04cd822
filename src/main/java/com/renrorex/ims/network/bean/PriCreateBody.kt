/*
 * Every field has a default, so an instance can be built empty and filled in later; only user_id
 * and uuid default to null.
 */
package com.renrorex.ims.network.bean

data class PriCreateBody(
    var img_name: String = "",
    var model: String = "",
    var name: String = "",
    var category_uuid: String = "",
    var brand_uuid: String = "",
    var price: Double = 0.0,
    var desc: String = "",
    var img_url: String = "",
    var user_id: String? = null,
    var uuid: String? = null
)

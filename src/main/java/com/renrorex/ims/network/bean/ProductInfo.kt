package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments. belong defaults to
 * "RENROREX"; ProductInventory tests it against "USER" ignoring case to decide image fallback and
 * whether price counts toward totals.
 */
data class ProductInfo(
    var uuid: String = "",
    var name: String = "",
    var category_type: String = "",
    var category_pid: String = "",
    var category_uuid: String = "",
    var model: String = "",
    var version: String = "",
    var tag: String = "",
    var price: Double = 0.0,
    var selling_point: String = "",
    var cloud_support: Boolean = false,
    var img: String = "",//用户库此字段存图片url
    var category: String = "",
    var brand: String = "",
    var brand_name: String = "",
    var brand_img: String = "",
    var img_name: String = "",
    var img_url: String = "",
    var desc: String = "",
    var count: Int = 0,
    var subHeader: String = "",
    var isCheck: Boolean = false,
    var belong: String = "RENROREX",//产品归属，USER:用户库产品
    var isHelper: Boolean = false,
) : Serializable

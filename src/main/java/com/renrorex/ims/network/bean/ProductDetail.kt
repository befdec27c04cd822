/*
 * Carries one product's full detail record: identity, category ids, model, pricing, descriptive
 * text and media.
 */
package com.renrorex.ims.network.bean

data class ProductDetail(
    var uuid:String,
    var category_type:String,
    var category_pid:String,
    var category_cid:String,
    var model:String,
    var cloud_support:Boolean,
    var tag:String,
    var version:String,
    var img:String,
    var name:String,
    var price:Double,
    var website:String,
    var desc:String,
    var selling_point:String,
    var product_param:List<ProductParam>?,
    var annexes:List<ProductAnnexes>?
)

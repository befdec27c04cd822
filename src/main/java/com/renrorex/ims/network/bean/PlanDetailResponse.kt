/*
 * Models a plan-detail reply: a message plus one PlanDetail holding contact, scene and price
 * fields and an optional list of ProductInfo entries, built on BaseResponse.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class PlanDetailResponse(
    var msg: String,
    var data: PlanDetail
) : BaseResponse() {

    /**
     * Prices are Doubles; products is nullable, so callers must handle a missing list as well as
     * an empty one.
     */
    data class PlanDetail(
        var name: String,
        var company: String,
        var contact_person: String,
        var contact_info: String,
        var scene_name: String,
        var scene_url: String,
        var labor_price: Double,
        var material_price: Double,
        var created_at: String,
        var total_price: Double,
        var products: MutableList<ProductInfo>?
    )

    /**
     * Only product_uuid, count and unit_price lack defaults. Every other field falls back to an
     * empty string, false or null. Being Serializable, a non-null product_param list also needs
     * serializable ProductParam items when an instance is serialized.
     */
    data class ProductInfo(
        var product_uuid: String,
        var model: String = "",
        var brand: String = "",
        var count: Int,
        var unit_price: Double,
        var img: String = "",
        var category_name: String = "",
        var selling_point: String = "",
        var belong: String = "",
        var version: String = "",
        var category_uuid: String = "",
        var category_pid: String = "",
        var brand_name: String = "",
        var name: String = "",
        var brand_img: String = "",
        var cloud_support: Boolean = false,
        var desc: String = "",
        var product_param: List<ProductParam>? = null
    ) : Serializable
}

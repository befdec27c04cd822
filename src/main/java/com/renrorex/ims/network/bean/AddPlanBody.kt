package com.renrorex.ims.network.bean

/**
 * 添加方案请求体
 *
 * @property userId 用户ID
 * @property name 名称
 * @property scenes 场景
 * @property scene_url 场景 url
 * @property products 产品列表
 * @property total_price 总价
 * @property labor_price 人工费
 * @property material_price 材料费
 * @property company 供应商
 * @property contact_person 供应商联系人
 * @property contact_info 联系方式
 * @property created_at 创建时间
 */
data class AddPlanBody(
    var userId: String,
    var name: String,
    var scenes: String,
    var scene_url: String,
    var products: List<PlanDetailResponse.ProductInfo>,
    var total_price: Double,
    var labor_price: Double = 0.0,
    var material_price: Double = 0.0,
    var company: String = "",
    var contact_person: String = "",
    var contact_info: String = "",
    var created_at: Long = System.currentTimeMillis() / 1000
)

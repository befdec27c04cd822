/*
 * Body sending the product entries for the plan with this uuid, each giving a product uuid, count,
 * unit price and belong.
 */
package com.renrorex.ims.network.bean

data class EditPlanProductBody(
  var uuid: String,
  var products: MutableList<EditProductInfo>
) {
  data class EditProductInfo(
    var product_uuid: String,
    var count: Int,
    var unit_price: Double,
    var belong: String
  )
}

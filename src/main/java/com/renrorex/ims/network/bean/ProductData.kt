/*
 * Groups one category's name and uuid with the products listed under it.
 */
package com.renrorex.ims.network.bean

data class ProductData(
    var category_name: String,
    var category_uuid: String,
    var products: List<ProductInfo>
) {
}

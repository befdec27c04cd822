/*
 * Callback through which the presenter delivers fetched product details.
 */
package com.renrorex.ims.activity.product.contrast

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ProductDetail

interface ContrastView: LoadingView {
    fun showProductDetails(details: List<ProductDetail>)
}

/*
 * Defines a loading-capable view that can show a product list, messages and errors.
 */
package com.renrorex.ims.activity.product.programme.choice

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ProductInfo

interface ProductChoiceView : LoadingView {
    /**
     * 显示商品
     */
    fun showProducts(productList: List<ProductInfo>)

    fun showMessage(message: String)

    fun showError(message: String)

}

/*
 * View contract for showing a product list or an error message.
 */
package app.privacy

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ProductInfo

interface ProductListView : LoadingView {
    fun showProducts(products: List<ProductInfo>)
    fun showErrorMessage(error: String)
}

/*
 * Callbacks the search presenter uses to deliver results, history keywords and confirmation that
 * history was cleared.
 */
package com.renrorex.ims.activity.product.pdtsearch

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ProductInfo

interface ProductSearchView : LoadingView {
    fun showSearchResults(products: List<ProductInfo>)

    fun showSearchHistory(keywords: List<String>)

    fun onClearHistorySuccess()
}

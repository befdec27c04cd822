/*
 * Drives a product search screen: each public method sends one request through
 * CoroutineReqManager, keyed by the user's cloudId, and hands the reply's data to the view only
 * while isAttachView() reports it attached. Construction attaches the view and immediately
 * requests the search history.
 */
package com.renrorex.ims.activity.product.pdtsearch

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.retrofit.NetworkHelper
import app.network.CoroutineReqManager

class ProductSearchPresenter(mView: ProductSearchView) : BasePresenter<ProductSearchView>() {

    /**
     * Kept next to the base-class attachment; callbacks call this reference directly, so each one
     * checks isAttachView() first.
     */
    private var view: ProductSearchView = mView

    init {
        // Runs before loadSearchHistory so the attachment exists before the first request is
        // issued.
        attachView(mView)  // 调用基类方法
        loadSearchHistory()
    }

    val iView: ProductSearchView
        get() = view

    // 搜索历史加载
    fun loadSearchHistory() {
        // The empty third lambda means a failed history load never reaches the view.
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.getSearchHistory(
                    mapOf(
                        "userId" to NetworkHelper.getInstance().cloudId
                    )
                )
            },
            {
                if (isAttachView()) {
                    view.showSearchHistory(it.data)
                }
            },
            { }
        )
    }

    // 清空搜索历史
    fun clearHistory() {
        // cloudId is read once, when clearHistory is called, and failures are ignored without a
        // view callback.
        val params = mapOf(
            "userId" to NetworkHelper.getInstance().cloudId
        )
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.clearSearchHistory(params)
            },
            {
                if (isAttachView()) {
                    view.onClearHistorySuccess()
                }
            },
            { }
        )
    }

    // 执行搜索
    fun doSearchProduct(keyword: String) {
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.searchProduct(
                    com.renrorex.ims.network.bean.SearchBody(
                        keyword,
                        NetworkHelper.getInstance().cloudId
                    )
                )
            },
            {
                if (isAttachView()) {
                    view.showSearchResults(it.data)
                }
            },
            {
                // Failure still yields an empty list, so the view cannot tell a failed search from
                // one with no matches.
                if (isAttachView()) {
                    view.showSearchResults(ArrayList())  // 搜索失败返回空结果
                }
            }
        )
    }
}

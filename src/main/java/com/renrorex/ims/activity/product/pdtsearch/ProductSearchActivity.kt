/*
 * Lets the user search the product catalogue and shows the keyword history. The search box, a
 * history-row tap and the search button all lead to search. search passes non-empty keywords to
 * ProductSearchPresenter, which answers through the ProductSearchView methods. A result hides the
 * history block, shows the products (or an empty notice) and reloads the history. Count changes in
 * the result list are written to ProductRepository.
 */
package com.renrorex.ims.activity.product.pdtsearch

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ProductRepository
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.ShopProductAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ProductInfo

/**
 * Product search, opened from the products tab: the account's past keywords (tap one to search it
 * again, or clear them), and the products the cloud finds for a keyword, whose counts go into the
 * inventory like the product list's.
 */
class ProductSearchActivity : BaseActivity<ProductSearchPresenter>(), ProductSearchView {

    private lateinit var searchInput: EditText
    private lateinit var historyAdapter: HistoryAdapter
    /**
     * Created with an empty list. Each search result then replaces its products.
     */
    private lateinit var resultAdapter: ShopProductAdapter

    override fun getContentViewResId(): Int = R.layout.activity_product_search

    override fun createPresenter(): ProductSearchPresenter = ProductSearchPresenter(this)

    override fun initActivity(savedInstanceState: Bundle?) {
        searchInput = findViewById(R.id.et_search)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // onClearHistorySuccess empties the list once the presenter confirms.
        findViewById<TextView>(R.id.tv_clear_history).setOnClickListener { presenter.clearHistory() }

        historyAdapter = HistoryAdapter()
        findViewById<RecyclerView>(R.id.rv_history).apply {
            layoutManager = LinearLayoutManager(mContext)
            historyAdapter.bindToRecyclerView(this)
        }
        historyAdapter.setOnItemClickListener { _, _, position ->
            val keyword = historyAdapter.data[position]
            // Fills the box with the tapped keyword so it shows what was searched.
            searchInput.setText(keyword)
            search(keyword)
        }

        resultAdapter = ShopProductAdapter(mContext, ArrayList())
        resultAdapter.setCallbacks(onCountChanged = { product, count ->
            ProductRepository.instance.updateProductCount(product, count)
        })
        findViewById<RecyclerView>(R.id.rv_result).apply {
            layoutManager = LinearLayoutManager(mContext)
            resultAdapter.bindToRecyclerView(this)
        }

        searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchInput.text.toString().trim())
            }
            false
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener { search(searchInput.text.toString().trim()) }
    }

    private fun search(keyword: String) {
        // An empty keyword sends nothing.
        if (keyword.isEmpty()) return
        ViewUtils.hideKeyboard(mContext, searchInput)
        // The adapter gets the keyword before the results arrive.
        resultAdapter.keyword = keyword
        presenter.doSearchProduct(keyword)
    }

    override fun showSearchResults(products: List<ProductInfo>) {
        // The history block stays hidden after the first result. Nothing here shows it again.
        findViewById<View>(R.id.ll_history).visibility = View.GONE
        // The empty notice is shown only when the cloud returned no products.
        findViewById<View>(R.id.tv_empty).visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        resultAdapter.products = products.toMutableList()
        // The history shown before the search is asked for again, so the new keyword is listed.
        presenter.loadSearchHistory()
    }

    override fun showSearchHistory(keywords: List<String>) {
        // Replaces the whole list. When no keywords are left, the clear button is hidden.
        historyAdapter.setNewData(keywords)
        findViewById<View>(R.id.tv_clear_history).visibility = if (keywords.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onClearHistorySuccess() {
        showSearchHistory(ArrayList())
    }

    /**
     * Shows each keyword as one line of text in the platform's simple_list_item_1 layout.
     */
    private class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(android.R.id.text1, item)
        }
    }
}

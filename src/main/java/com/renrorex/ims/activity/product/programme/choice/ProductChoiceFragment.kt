/*
 * Shows a two-pane chooser: product types on the left and products on the right, both fed by
 * LiveData on the host ProductChoiceActivity's presenter. Picking a type asks the presenter for
 * that type's products. Pull-to-refresh and load-more step the type selection to a neighbour
 * instead of paging. Search results hide the type list and show only items whose belong is USER.
 * The host's isSearching flag decides whether types are reloaded or reselected, and every host
 * cast requires the fragment to sit inside ProductChoiceActivity.
 */
package com.renrorex.ims.activity.product.programme.choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.PrivacyProductAdapter
import com.renrorex.ims.activity.product.ShopTypeAdapter
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.ProductInfo
import app.ui.binding.RefreshListBinding2
import app.util.ViewUtils
import util.hideView
import util.setViewInvisible
import util.setViewVisible
import util.showView

class ProductChoiceFragment : BasePresenterFragment<BasePresenter<*>>() {

    private lateinit var mTypeAdapter: ShopTypeAdapter
    private lateinit var mProductAdapter: PrivacyProductAdapter
    private lateinit var mBinding: RefreshListBinding2

    override fun createPresenter(): BasePresenter<*>? = null
    override fun getLayoutId() = R.layout.refresh_list2
    /**
     * Runs after onCreateView has set mBinding, because it binds both adapters to the binding's
     * lists; setupObservers comes last because its listeners use both adapters.
     */
    override fun loadData() {
        mTypeAdapter = ShopTypeAdapter(ArrayList())
        val footerView = LayoutInflater.from(mContext).inflate(R.layout.element_scheme_product_footer, null) as LinearLayout
        mProductAdapter = PrivacyProductAdapter(requireContext(), ArrayList(), false)
        mProductAdapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_product_empty, null, false))
        mProductAdapter.addFooterView(footerView)
        mBinding.recyclerView1.setViewInvisible(true)
        (mBinding.recyclerView1.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mTypeAdapter.bindToRecyclerView(mBinding.recyclerView1)
        mBinding.recyclerView2.setViewInvisible(true)
        (mBinding.recyclerView2.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mProductAdapter.bindToRecyclerView(mBinding.recyclerView2)
        setupObservers()

    }

    private fun setupObservers() {
        val binding = mBinding
        val presenter = (activity as ProductChoiceActivity).productPresenter
        // The type list is always stored, but list visibility and the "no brand" placeholder
        // change only outside search, so search results stay on screen.
        presenter.typeListData.observe(this){
            mTypeAdapter.setNewData(it)
            //非搜索状态才更新左侧分类列表
            if(!(activity as ProductChoiceActivity).isSearching) {
                binding.recyclerView1.setViewVisible(it.isNotEmpty())
                if (it.isEmpty()) {
                    binding.contentLayout.showView()
                    binding.imageView.setImageResource(R.drawable.no_brand)
                    binding.textView.text = getString(R.string.no_brand)
                }
            }
        }

        presenter.categoryProductsData.observe(this){
            // Row width is the right list's measured width minus 84dp; for example, 360px at
            // density 2 gives 360 - 168 = 192px.
            val itemWidth = binding.recyclerView2.measuredWidth - ViewUtils.dpToPx(mContext, 84f)
            binding.recyclerView1.showView()
            binding.recyclerView2.showView()
            // The placeholder is hidden only when types exist, so the "no brand" message for an
            // empty type list stays up.
            if (mTypeAdapter.types.isNotEmpty()) {
                binding.contentLayout.hideView()
            }
            // The empty keyword clears any search highlight carried over from a previous search.
            mProductAdapter.setKeyword("")
            mProductAdapter.viewWidth = itemWidth
            mProductAdapter.setNewData(it)
        }

        presenter.searchResultData.observe(this){
            val itemWidth: Int = binding.recyclerView2.measuredWidth - ViewUtils.dpToPx(mContext, 84f)
            binding.recyclerView1.hideView()
            val privacyProducts = ArrayList<ProductInfo>()
            // Keeps only results whose belong equals USER in any case; three results with one
            // "user" give a one-item list and hide the placeholder.
            for (productInfo in it) {
                if ("USER".equals(productInfo.belong, ignoreCase = true)) {
                    privacyProducts.add(productInfo)
                }
            }
            binding.recyclerView2.setViewVisible(privacyProducts.isNotEmpty())
            if (privacyProducts.isEmpty()) {
                binding.contentLayout.showView()
                binding.imageView.setImageResource(R.drawable.no_product)
                binding.textView.text = getString(R.string.no_search_result)
            } else {
                binding.contentLayout.hideView()
            }
            mProductAdapter.setKeyword((activity as ProductChoiceActivity).searchKeyword)
            mProductAdapter.viewWidth = itemWidth
            mProductAdapter.setNewData(privacyProducts)
        }

        // Marks the tapped type, loads its products, and scrolls the right list to its top so the
        // new category starts at its first item.
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            val productType = mTypeAdapter.types[position]
            mTypeAdapter.selectedUuid = productType.uuid
            presenter.getCloudPrivacy(productType.uuid)
            binding.recyclerView2.scrollToPosition(0)
        }

        mProductAdapter.setClickListeners({ item, count ->
            presenter.changeProductCount(item, count)
        })

        binding.refreshLayout.setOnRefreshListener {
            // Both gestures finish after 200ms and, outside search, move the type selection (true
            // on refresh, false on load more) instead of fetching more pages.
            it.finishRefresh(200)
            //搜索状态不切换分类
            if (!(activity as ProductChoiceActivity).isSearching) {
                mTypeAdapter.moveSelection(true)
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            it.finishLoadMore(200)
            //搜索状态不切换分类
            if (!(activity as ProductChoiceActivity).isSearching) {
                mTypeAdapter.moveSelection(false)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = RefreshListBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Reloads the types each time the fragment resumes, except during a search.
     */
    override fun onResume() {
        super.onResume()
        //搜索状态,不加载分类页面
        if(!(activity as ProductChoiceActivity).isSearching) {
            (activity as ProductChoiceActivity).productPresenter.getPrivacyType()
        }
    }

    /**
     * Does nothing until loadData has created the product adapter.
     */
    fun setLoadMoreEnabled(enable: Boolean) {
        if (::mProductAdapter.isInitialized) {
            mProductAdapter.serverState = enable
        }
    }

    /**
     * Unlike a tap, this only moves the selection mark and requests no products; mTypeAdapter must
     * already exist from loadData.
     */
    fun selectType(uuid: String) {
        mTypeAdapter.selectedUuid = uuid
    }

}

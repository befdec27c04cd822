/*
 * Runs a product-picking screen with three lists: product types in recyclerView1, products in
 * recyclerView2 and group headers in recyclerView3. It has no presenter of its own; it uses the
 * host ProductChoiceActivity's productPresenter, observes its LiveData and feeds each result into
 * the matching adapter. The header list and product list steer each other: tapping a header
 * scrolls the products, and scrolling the products highlights a header, with ignoreScroll blocking
 * that link for 500 ms after a tap. filterExpanded records whether the full switch list or a
 * single type's list is showing, and onResume and the title click read it to choose the next
 * request.
 */
package com.renrorex.ims.activity.product.programme.choice

import dialog.PopupDialog
import kotlinx.coroutines.MainScope
import app.ui.binding.RefreshListBinding2
import app.util.DialogFactory
import app.util.ViewUtils
import util.hideView
import util.setViewInvisible
import util.setViewVisible
import util.showView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.product.ShopPdtHeadAdapter
import com.renrorex.ims.activity.product.ShopProductAdapter
import com.renrorex.ims.activity.product.ShopTypeAdapter
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.bean.ProductType

class ShopProductChoiceFragment : BasePresenterFragment<BasePresenter<*>?>() {
    /**
     * Becomes true only when allProductsData delivers; a type click or a collapse through
     * titleText sets it back to false.
     */
    private var filterExpanded = false
    /**
     * Set by a header tap so that the scroll listener does not reselect a header while the jump is
     * in progress; a 500 ms timer clears it.
     */
    private var ignoreScroll = false

    private lateinit var mBinding: RefreshListBinding2
    private lateinit var mTypeAdapter: ShopTypeAdapter
    private lateinit var mProductAdapter: ShopProductAdapter
    private lateinit var mPdtHeadAdapter: ShopPdtHeadAdapter

    /**
     * Returns null because all requests go through the host activity's productPresenter.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun loadData() {
        mTypeAdapter = ShopTypeAdapter(ArrayList())
        val inflater = LayoutInflater.from(mContext)
        // Inflated with a null parent, which the SuppressLint above allows; it is added as a
        // footer after the product rows.
        val clearLayout = inflater.inflate(R.layout.product_footer_clear, null) as LinearLayout
        mProductAdapter = ShopProductAdapter(mContext, ArrayList()).apply {
            setEmptyView(
                LayoutInflater.from(requireContext()).inflate(R.layout.no_order_data, null, false)
            )
            addFooterView(clearLayout)
        }
        mPdtHeadAdapter = ShopPdtHeadAdapter(ArrayList())

        mBinding.recyclerView1.let {
            mTypeAdapter.bindToRecyclerView(it)
        }
        mBinding.recyclerView2.apply {
            // The cast throws if the RecyclerView uses an animator that is not a
            // SimpleItemAnimator.
            val animator = itemAnimator as SimpleItemAnimator //防上移动item闪烁
            animator.supportsChangeAnimations = false
            mProductAdapter.bindToRecyclerView(this)
        }
        mBinding.recyclerView3.apply {
            val animator = itemAnimator as SimpleItemAnimator
            animator.supportsChangeAnimations = false
            mPdtHeadAdapter.bindToRecyclerView(this)
        }
        // Runs last because the listeners it sets need the adapters created above.
        bindObservers()
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_list_2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = RefreshListBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        val act = (activity as ProductChoiceActivity)
        // While a search is active nothing is reloaded, so the search results stay on screen.
        if(!act.isSearching) {
            if(filterExpanded) {
                act.productPresenter.getSwitchPoe()
            } else {
                act.productPresenter.getProductType()
            }
        }
    }

    private fun bindObservers() {
        with((activity as ProductChoiceActivity).productPresenter) {

            typeLiveData.observe(this@ShopProductChoiceFragment) {
                mTypeAdapter.types = it.toMutableList()
            }
            productListData.observe(this@ShopProductChoiceFragment) {
                // The width is the product list's measured width minus 84 dp; for example, 1080 px
                // at density 3 gives 1080 − 252 = 828 px, and before layout the measured width is
                // 0.
                val width = mBinding.recyclerView2.measuredWidth - ViewUtils.dpToPx(this@ShopProductChoiceFragment.mContext, 84F)
                mBinding.recyclerView1.showView()
                mBinding.recyclerView2.showView()
                mBinding.contentLayout.hideView()
                //产品列表
                mProductAdapter.keyword = ""
                mProductAdapter.viewWidth = width
                mProductAdapter.products = it.toMutableList()

                //分组标题
                val headers = ArrayList<String>()
                // Collects every non-empty subHeader in list order, and duplicates are kept.
                for (product in it) {
                    if (product.subHeader.isNotEmpty()) {
                        headers.add(product.subHeader)
                    }
                }
                // If no product has a header but a type is selected, the first product is given
                // the type's name as its subHeader. headers is still empty, so the header bar
                // stays hidden, but the product objects are shared with the adapter's list.
                if (headers.isEmpty()) {
                    if (mTypeAdapter.selectedUuid.isNotEmpty() && it.isNotEmpty()) {
                        val ph = it.first()
                        ph.subHeader = mTypeAdapter.selectedName
                    }
                }
                // The header bar shows only when at least one header was found.
                mBinding.linearLayout.setViewVisible(headers.isNotEmpty())
                mPdtHeadAdapter.items = headers
            }

            // Search results hide the type list, and contentLayout takes the place of the product
            // list when nothing passes the filter.
            searchResultData.observe(this@ShopProductChoiceFragment) {
                val width = mBinding.recyclerView2.measuredWidth - ViewUtils.dpToPx(this@ShopProductChoiceFragment.mContext, 84F)
                mBinding.recyclerView1.hideView()
                val noCloudPdt = ArrayList<ProductInfo>()
                // Only products whose belong equals "RENROREX", ignoring case, are shown in search
                // results. Everything else is dropped before reaching the adapter.
                for (product in it) {
                    if ("RENROREX".equals(product.belong, ignoreCase = true))
                        noCloudPdt.add(product)
                }
                mBinding.recyclerView2.setViewVisible(noCloudPdt.isNotEmpty())
                mBinding.contentLayout.setViewVisible(noCloudPdt.isEmpty())
                //查询结果
                mProductAdapter.keyword = (activity as ProductChoiceActivity).searchKeyword
                mProductAdapter.viewWidth = width
                mProductAdapter.products = noCloudPdt
            }

            // Marks the filter as expanded and makes the header strip invisible, which keeps its
            // space, and the title appears selected.
            allProductsData.observe(this@ShopProductChoiceFragment) {
                filterExpanded = true
                mBinding.recyclerView3.setViewInvisible(true)
                mBinding.titleText.isSelected = filterExpanded
                mProductAdapter.products = it.toMutableList()
            }

            // The title toggle is shown only for a type whose type field equals "switch", ignoring
            // case; the new type's list is requested and the product list jumps back to the top.
            mTypeAdapter.setOnItemClickListener { _, _, position ->
                val type = mTypeAdapter.data[position] as ProductType
                mTypeAdapter.selectedUuid = type.uuid
                mBinding.titleText.setViewVisible("switch".equals(type.type, true))
                mBinding.titleText.isSelected = false
                getCloudProductList(type.uuid)

                filterExpanded = false
                mBinding.recyclerView3.showView()
                mBinding.recyclerView2.scrollToPosition(0)
            }

            mPdtHeadAdapter.setOnItemClickListener { _, _, position ->
                ignoreScroll = true
                // Finds the first product whose subHeader equals the tapped header and scrolls the
                // product list to it.
                val head = mPdtHeadAdapter.data[position] as String
                mPdtHeadAdapter.selectItem(head)
                var targetIdx = -1
                for (idx in mProductAdapter.products.indices) {
                    if (mProductAdapter.products[idx].subHeader == head) {
                        targetIdx = idx
                        break
                    }
                }
                mBinding.recyclerView2.scrollToPosition(targetIdx)
                // 跳转完成后再恢复滚动联动
                MainScope().timeFlow(500){
                    ignoreScroll = false
                }
            }

            mProductAdapter.setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.button) showConfirmDialog()
            }
            // Each quantity change from a product row goes straight to the presenter's
            // changeProductCount.
            mProductAdapter.setCallbacks(onCountChanged = { product, count ->
                changeProductCount(product, count)
            })

            // Collapsing reloads the list for currentTypeUuid. Expanding only calls getSwitchPoe,
            // and filterExpanded becomes true later, when allProductsData delivers.
            mBinding.titleText.setOnClickListener {
                if(filterExpanded) {
                    //collapse
                    filterExpanded = false
                    mBinding.titleText.isSelected = false
                    mBinding.recyclerView3.showView()
                    getCloudProductList(currentTypeUuid)
                } else {
                    //expand
                    getSwitchPoe()
                }
            }

            with(mBinding.refreshLayout) {
                // Neither gesture reloads data: after 500 ms each one finishes its animation and
                // moves the type selection, with true for refresh and false for load-more, unless
                // a search is active.
                setOnRefreshListener { refreshLayout ->
                    MainScope().timeFlow(500) {
                        refreshLayout.finishRefresh()
                        if(! (activity as ProductChoiceActivity).isSearching) mTypeAdapter.moveSelection(true)
                    }
                }
                setOnLoadMoreListener { refreshLayout ->
                    MainScope().timeFlow(500) {
                        refreshLayout.finishLoadMore()
                        if(! (activity as ProductChoiceActivity).isSearching) mTypeAdapter.moveSelection(false)
                    }
                }
            }
            mBinding.recyclerView2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reads the adapter position of the first attached child. The bounds check
                    // skips positions outside the product list, such as the footer, and no header
                    // is selected while ignoreScroll is set.
                    val firstVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                    if(mProductAdapter.products.isNotEmpty() && firstVisible in mProductAdapter.products.indices && !ignoreScroll) {
                        val header = mProductAdapter.products[firstVisible].subHeader
                        if(header.isNotEmpty()) mPdtHeadAdapter.selectItem(header)
                    }
                }
            })
        }
    }

    private fun showConfirmDialog() {
        // The info dialog's click handler only dismisses it.
        DialogFactory.createInfoDialog(
            requireContext(), "", getString(R.string.confirm_clearing_cart), ""
        ).setOnClickListener(::onConfirmDialogCancel).create().show()
    }

    private fun onConfirmDialogCancel(dialog: PopupDialog, v: View) {
        dialog.dismiss()
    }

    fun setProductSelectMode(state: Boolean) {
        // This can be called before loadData has created the adapter, so an uninitialized adapter
        // is skipped.
        if (::mProductAdapter.isInitialized) {
            mProductAdapter.updateServerState(state)
        }
    }

    fun selectType(uuid: String) {
        // Unlike setProductSelectMode, this does not check the adapter, so it throws if loadData
        // has not run yet.
        mTypeAdapter.selectedUuid = uuid
    }
}

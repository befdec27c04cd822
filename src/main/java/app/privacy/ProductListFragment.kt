/*
 * Shows a grid of product categories, a list of products, and a strip of section headers for that
 * list. The data comes from ProductRepository LiveData and from a ProductCloudPresenter that calls
 * back through ProductListView. loadData builds the three adapters and binds them to their
 * RecyclerViews, then registers every observer and listener, so it relies on binding already being
 * inflated in onCreateView. A poeMode flag switches between the list for the selected category and
 * a list pushed in through showProducts, and onResume and updateProductCount reload whichever
 * source is active. Edit mode lets the user pick up to ten products of one category for
 * comparison.
 */
package app.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding.HomeBinding
import app.util.DialogFactory
import app.util.ProductRepository
import app.util.ViewUtils
import util.setViewInvisible
import util.setViewVisible
import util.showView
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.product.ProductDetailActivity
import com.renrorex.ims.activity.product.ShopPdtHeadAdapter
import com.renrorex.ims.activity.product.ShopProductAdapter
import com.renrorex.ims.activity.product.ShopTypeAdapter
import com.renrorex.ims.activity.product.contrast.ProductContrastActivity
import com.renrorex.ims.activity.product.programme.detail.ProgrammeDetailActivity
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.widget.ToastUtils
import kotlinx.coroutines.MainScope

class ProductListFragment : BasePresenterFragment<ProductCloudPresenter>(), ProductListView {

    /**
     * Set in onCreateView; loadData, setEditMode and every listener read views from it.
     */
    private lateinit var binding: HomeBinding
    /**
     * Category types in this list are read-only: choosing one blocks comparison picks in the
     * adapter and disables comparison in the parent fragment.
     */
    private val typeKeys = listOf("recommend", "software", "fitting")
    private lateinit var productAdapter: ShopProductAdapter
    private lateinit var typeAdapter: ShopTypeAdapter
    private lateinit var pdtHeadAdapter: ShopPdtHeadAdapter
    /**
     * UUIDs of the products picked for comparison, replaced with a new list on each user-products
     * emission; passed to ProductContrastActivity and capped at 10 by the item click handler.
     */
    private var contrastUuids = arrayListOf<String>()
    /**
     * Set by setEditMode so the next onScrolled callback returns without changing the header
     * selection; that callback clears it again.
     */
    private var ignoreNextScroll = false
    /**
     * True for 500 ms after a header tap, so scroll callbacks during the programmatic jump neither
     * reselect a header nor toggle the parent's bottom views.
     */
    private var headerScrolling = false
    /**
     * True while the list shows products from showProducts instead of the selected category; it
     * decides which presenter load runs on resume and after a count change.
     */
    private var poeMode = false

    /**
     * Readable from outside but changed only through setEditMode.
     */
    var editMode = false
        private set

    /**
     * Registers observers with this fragment as lifecycle owner; it must run after loadData
     * creates the adapters, because every lambda here uses them.
     */
    private fun bindObservers() {
        val repository = ProductRepository.instance
        repository.getTypesLiveData().observe(this) { list ->
            typeAdapter.types = list.toMutableList()
            // A type change reloads the selected category, except in poe mode, where that reload
            // would replace the list set by showProducts.
            if (!poeMode) presenter?.loadProductList(presenter?.selectedTypeUuid.orEmpty())
        }
        repository.getSelectedProductsLiveData().observe(this) { list ->
            val width = binding.listView.measuredWidth - ViewUtils.dpToPx(mContext, 84f)
            // keys holds the non-empty subHeaders in list order and becomes the header strip's
            // items.
            val keys = list.mapNotNull { pdt ->
                if (pdt.subHeader.isNotEmpty()) pdt.subHeader else null
            }
            // When no product has a subHeader but a category is selected, the first product takes
            // the category name. keys is already computed at this point, so the strip stays
            // hidden.
            if (keys.isEmpty() && typeAdapter.selectedUuid.isNotEmpty() && list.isNotEmpty()) {
                list[0].subHeader = typeAdapter.selectedName
            }
            productAdapter.viewWidth = width
            productAdapter.products = list.toMutableList()
            // The header strip shows only when at least one product has its own subHeader.
            setViewVisible(binding.headerLayout, keys.isNotEmpty())
            pdtHeadAdapter.items = keys
        }
        repository.getUserProductsLiveData().observe(this) { list ->
            contrastUuids = list.map { it.uuid }.toCollection(arrayListOf())
            binding.secondaryButton.let {
                // The compare label shows the pick count and is enabled only from two picks: one
                // pick shows the label plus " (1)" but stays disabled.
                if (list.isEmpty()) {
                    it.isEnabled = false
                    it.text = getString(R.string.ipc_common_compare)
                } else {
                    it.isEnabled = list.size > 1
                    it.text = getString(R.string.ipc_common_compare) + " (${list.size})"
                }
            }
            // The first pick's category_type becomes the filter, so later picks must match it; an
            // empty filter accepts any category.
            productAdapter.categoryFilter = if (contrastUuids.isNotEmpty()) list[0].category_type else ""
            productAdapter.selectedUuids = contrastUuids
        }
        typeAdapter.setOnItemClickListener { adapter, view, i ->
            if (i < typeAdapter.getData().size) {
                val item = typeAdapter.getData()[i]
                typeAdapter.selectedUuid = item.uuid
                // The footer toggle appears only for items whose type equals "switch", ignoring
                // case. Its selected state is reset because poe mode is turned off below.
                setViewVisible(binding.footerText, "switch".equals(item.type, true))
                binding.footerText.isSelected = false
                ProductRepository.instance.selectUserProducts(item.uuid)
                val isLocked = item.type in typeKeys
                productAdapter.readOnly = isLocked
                (parentFragment as ProductInventoryFragment).setContrastEnable(!isLocked)
                presenter.loadProductList(item.uuid)
                poeMode = false
                showView(binding.historyView)
                // back to the top of the product list
                binding.listView.scrollToPosition(0)
            }
        }
        pdtHeadAdapter.setOnItemClickListener { adapter, view, i ->
            if (i < pdtHeadAdapter.getData().size) {
                // Set before the jump so the scroll listener ignores the callbacks it causes.
                headerScrolling = true
                val name = pdtHeadAdapter.getData()[i]
                pdtHeadAdapter.selectItem(name)
                // Jumps to the first product whose subHeader matches the tapped header.
                val idx =
                    productAdapter.products.indexOfFirst { it.subHeader == name }
                binding.listView.scrollToPosition(idx)
                timeFlow(MainScope(), 500) {
                    headerScrolling = false
                }
            }
        }
        productAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.IV_itemImage, R.id.tvName, R.id.tvModel -> {
                    // selectMode 0 is browsing, where a tap opens the detail screen with the
                    // product serialized in the bundle. Otherwise the tap toggles the comparison
                    // pick.
                    if (productAdapter.selectMode == 0) {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            ProgrammeDetailActivity.EXTRA_KEYS.productKey,
                            productAdapter.products[i]
                        )
                        navigateTo(ProductDetailActivity::class.java, bundle)
                    } else {
                        val isChecked = productAdapter.selectedUuids
                            .contains(productAdapter.products[i].uuid)
                        // Removing a pick is always allowed. A new pick is allowed only below 10
                        // picks; with 10 already picked, a toast is shown instead.
                        if (isChecked || contrastUuids.size < 10) {
                            val cat = productAdapter.products[i].category_type
                            productAdapter.let {
                                // The toggle is applied only if the adapter is not read-only and
                                // the category fits the filter. With filter "A", tapping a product
                                // of category "B" does nothing.
                                if (!it.readOnly && (it.categoryFilter.isBlank() || it.categoryFilter == cat)) {
                                    ProductRepository.instance.updateUserProduct(productAdapter.products[i], !isChecked)
                                    productAdapter.notifyItemChanged(i)
                                }
                            }
                        } else {
                            ToastUtils.showToast(R.string.ipc_toast_compare_limit)
                        }
                    }
                }
                // The dialog's only listener dismisses it.
                R.id.IV_clearAll -> showClearConfirm()
            }
        }
        // The first callback stores count changes in the repository; the second forwards its value
        // to the parent's showTutorial.
        productAdapter.setCallbacks(
            { pdt, count -> ProductRepository.instance.updateProductCount(pdt, count) },
            {
                (parentFragment as ProductInventoryFragment).showTutorial(it)
            }
        )
        binding.refreshLayout.setOnRefreshListener {
            // After 500 ms the spinner stops. In browse mode, pull-to-refresh steps the category
            // selection with true, and load-more steps it with false.
            timeFlow(MainScope(), 500) {
                it.finishRefresh()
                if (productAdapter.selectMode == 0) {
                    typeAdapter.moveSelection(true)
                }
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            timeFlow(MainScope(), 500) {
                it.finishLoadMore()
                if (productAdapter.selectMode == 0) {
                    typeAdapter.moveSelection(false)
                }
            }
        }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // newState 0 is the idle state, so the parent gets true when scrolling stops and
                // false while dragging or settling. This is skipped in edit mode and during a
                // header jump.
                if (productAdapter.selectMode == 0 && !headerScrolling) {
                    (parentFragment as ProductInventoryFragment).updateBottomViews(newState == 0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (ignoreNextScroll) {
                    ignoreNextScroll = false
                    return
                }
                // The indices check drops -1 and footer positions past the last product.
                val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0))
                if (position in productAdapter.products.indices && !headerScrolling) {
                    val key = productAdapter.products[position].subHeader
                    if (key.isNotEmpty()) {
                        pdtHeadAdapter.selectItem(key)
                    }
                }
            }
        })
        // One handler serves all three buttons, dispatching on the clicked view.
        setOnClickHandlers(binding.primaryButton, binding.secondaryButton, binding.footerText) {
            when (it) {
                binding.primaryButton -> {
                    (parentFragment as ProductInventoryFragment).updateBottomViews(true)
                    // Leaving edit mode also clears the picks through setEditMode(false).
                    setEditMode(false)
                }
                binding.secondaryButton -> {
                    presenter?.reportBury("product_compare")
                    navigateTo(ProductContrastActivity::class.java, Bundle().apply {
                        putString("parent_id", typeAdapter.selectedUuid)
                        putString("parent_title", typeAdapter.selectedName)
                        putStringArrayList("contrast_uuid", contrastUuids)
                    })
                    // The contrast UUIDs are already in the bundle, then the simulated primary
                    // click leaves edit mode and clears the picks.
                    binding.primaryButton.performClick()
                }
                binding.footerText -> {
                    // Turning poe mode off restores the header strip and reloads the selected
                    // category. Turning it on only asks the presenter; poeMode is set once
                    // showProducts is called.
                    if (poeMode) {
                        poeMode = false
                        binding.footerText.isSelected = poeMode
                        showView(binding.historyView)
                        presenter?.loadProductList(presenter?.selectedTypeUuid.orEmpty())
                    } else {
                        presenter?.loadSwitchPoeProducts()
                    }
                }
            }
        }
    }

    private fun showClearConfirm() {
        DialogFactory.createInfoDialog(
            requireContext(),
            "",
            getString(R.string.ipc_param_clear_alert),
            ""
        )
            .setOnClickListener { dialog, view ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Writes the new count into every product with the same uuid in the current list, then reloads
     * the active source, even when pdt is null.
     */
    fun updateProductCount(pdt: ProductInfo?, count: Int) {
        if (pdt != null && ::productAdapter.isInitialized) {
            productAdapter.products.forEach {
                if (it.uuid == pdt.uuid) {
                    it.count = count
                }
            }
        }
        if (poeMode) {
            presenter?.loadSwitchPoeProducts()
        } else {
            presenter?.loadProductTypes()
        }
    }

    override fun createPresenter(): ProductCloudPresenter {
        return ProductCloudPresenter(this)
    }

    /**
     * Enters poe mode: hides the header strip, marks the footer toggle selected and replaces the
     * product list.
     */
    override fun showProducts(poeList: List<ProductInfo>) {
        poeMode = true
        setViewInvisible(binding.historyView, true)
        binding.footerText.isSelected = poeMode
        productAdapter.products = poeList.toMutableList()
    }

    override fun getLayoutId(): Int {
        return R.layout.home
    }

    /**
     * Does nothing before loadData has created the adapter.
     */
    fun setSelectable(selectable: Boolean) {
        if (::productAdapter.isInitialized) {
            productAdapter.updateServerState(selectable)
        }
    }

    /**
     * Does nothing before onCreateView. It switches the adapters to selection and count mode and
     * disables refresh and load-more so swipes can't change the category while picking. Leaving
     * edit mode clears the picks, which resets the compare button through the observer.
     */
    fun setEditMode(enabled: Boolean = true) {
        if (this::binding.isInitialized) {
            ignoreNextScroll = true
            editMode = enabled
            setViewVisible(binding.contentGroup, enabled)
            setViewVisible(binding.dividerBottom, !enabled)
            productAdapter.selectMode = if (enabled) 1 else 0
            typeAdapter.countMode = if (enabled) 1 else 0
            binding.refreshLayout.let {
                it.setEnableRefresh(!enabled)
                it.setEnableLoadMore(!enabled)
            }
            if (!enabled) ProductRepository.instance.clearUserProducts()
        }
    }

    /**
     * Puts the category selection back on the given uuid.
     */
    override fun showErrorMessage(uuid: String) {
        typeAdapter.selectedUuid = uuid
    }

    /**
     * Adapters must exist before bindObservers, and every bind needs binding.
     */
    override fun loadData() {
        typeAdapter = ShopTypeAdapter(arrayListOf())
        val footerView = LayoutInflater.from(mContext)
            .inflate(R.layout.product_footer, null).let { it as LinearLayout }
        productAdapter = ShopProductAdapter(
            requireContext(),
            arrayListOf()
        ).apply {
            emptyView = LayoutInflater.from(requireContext())
                .inflate(R.layout.product_empty, null, false)
            addFooterView(footerView)
        }
        pdtHeadAdapter = ShopPdtHeadAdapter(arrayListOf())
        typeAdapter.bindToRecyclerView(binding.gridView)
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        productAdapter.bindToRecyclerView(binding.listView)
        (binding.historyView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        pdtHeadAdapter.bindToRecyclerView(binding.historyView)
        bindObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is not attached here; the returned view is added by the fragment system.
        binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reloads on every resume, keeping the current mode.
     */
    override fun onResume() {
        super.onResume()
        if (poeMode) {
            presenter?.loadSwitchPoeProducts()
        } else {
            presenter?.loadProductTypes()
        }
    }

    companion object
}

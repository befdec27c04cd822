/*
 * Hosts a two-page pager: a product list on page 0 and privacy products on page 1. It also runs a
 * bottom-sheet inventory dialog. Inventory LiveData from ProductRepository drives the total and
 * count badges and the enabled state of the inventory button. A page-change callback moves the
 * banner indicator under the tab titles and toggles the bottom buttons. Most events are forwarded
 * to whichever child sits at currentPosition. Because childFragments is only assigned in loadData,
 * the methods that index it depend on loadData having run first.
 */
package app.privacy

import log.Logger
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.db.PrefsStore
import app.lifecycle.ServiceLocator
import app.statistics.StatisticsListener
import app.ui.binding.DialogInventoryBinding
import app.ui.binding.IndicatorPagerBinding
import app.util.ProductRepository
import app.util.ViewUtils
import util.hideView
import util.setViewVisible
import util.showView
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.playFlyAnimation
import com.renrorex.ims.activity.ralvorio.setFragments
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.product.ShopProductAdapter
import com.renrorex.ims.activity.product.pdtsearch.ProductSearchActivity
import com.renrorex.ims.activity.product.programme.CreateProgrammeActivity
import com.renrorex.ims.activity.product.programme.ProgrammeListActivity
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.service.statistics.StatisticsService
import com.renrorex.ims.widget.ToastUtils
import kotlin.math.abs

/**
 * 商品库存主 Fragment
 * 主注释: 管理商品列表、隐私商品和购物车弹窗
 * 次注释: Manage product list, privacy products and inventory dialog
 */
class ProductInventoryFragment : BasePresenterFragment<DeviceListPresenter>(), PrivacyBaseView {

    /**
     * View binding for the pager layout; it is inflated in onCreateView before loadData reads any
     * of its views.
     */
    private lateinit var binding: IndicatorPagerBinding

    /**
     * Children in pager order: index 0 is ProductListFragment and index 1 is
     * PrivacyProductFragment. Every position check in this class relies on that order.
     */
    private lateinit var childFragments: List<Fragment>

    /**
     * Index of the page last reported by onPageSelected; it selects which child receives forwarded
     * calls.
     */
    private var currentPosition = 0

    /**
     * The currently built inventory dialog, or null until the first inventory button tap. A new
     * instance replaces it on each open.
     */
    private var inventoryDialog: Dialog? = null

    /**
     * Set through setContrastEnable; the contrast button is shown only while this is true and the
     * list is not in edit mode.
     */
    private var contrastEnabled = false

    private var productAdapter: ShopProductAdapter? = null

    /**
     * Filled with the real display size in loadData. onPageScrolled compares the tab widths
     * against its width.
     */
    private val displayMetrics = DisplayMetrics()

    /**
     * Last visibility flag from the statistics listener; it is passed to each newly created dialog
     * adapter.
     */
    private var inventoryVisible = true

    /**
     * 分发商品数量变更
     * 主注释: Dispatch product count change to current child fragment
     * 次注释: 将商品数量变更分发到当前子 Fragment
     */
    private fun dispatchProductChange(product: ProductInfo?, count: Int) {
        // A null product with count 0 is how a full inventory clear is signalled to the children.
        val child = childFragments[currentPosition]
        if (currentPosition == 0) {
            (child as? ProductListFragment)?.updateProductCount(product, count)
        } else {
            (child as? PrivacyProductFragment)?.updateProductCount(product, count)
        }
    }

    /**
     * 显示库存弹窗
     * 主注释: Show inventory dialog with product list and actions
     * 次注释: 显示库存弹窗，包含商品列表和操作
     */
    @SuppressLint("SetTextI18n")
    private fun showInventoryDialog() {
        // Builds a fresh bottom-anchored, full-width dialog on each call; the soft-input mode lets
        // the window resize when the keyboard opens.
        val dialogBinding = DialogInventoryBinding.inflate(layoutInflater)
        inventoryDialog = Dialog(mContext, R.style.Dialog_CenterDialog_Alpha).apply {
            setContentView(dialogBinding.root)
            window!!.apply {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setGravity(Gravity.BOTTOM)
            }
            setCanceledOnTouchOutside(true)
        }

        dialogBinding.listProducts.layoutManager = LinearLayoutManager(requireContext())

        val repo = ProductRepository.instance
        // Takes a one-time snapshot of the repository inventory. Later edits in the dialog act on
        // the adapter's own list, not on this LiveData value.
        val products = repo.observeInventory().value?.productMap?.values?.toMutableList()
        productAdapter = ShopProductAdapter(mContext, products, true)
        var totalPrice = repo.observeInventory().value?.totalPrice
        var totalCount = repo.observeInventory().value?.totalCount
        // The header figures start from the repository totals. After that, the count callback
        // recomputes them locally.
        dialogBinding.textDeleteSelected.text = getString(R.string.ip_deleteSelected) + "（$totalCount）"
        dialogBinding.textTotalAmount.text = getString(R.string.ip_totalAmount) + " ${String.format("%.2f", totalPrice)}"
        productAdapter!!.apply {
            bindToRecyclerView(dialogBinding.listProducts)
            // The item width is the screen width minus 84dp of margin. For example, on a 1080px
            // screen at density 3 this gives 1080 − 252 = 828px.
            val screenWidth = resources.displayMetrics.widthPixels
            val margin = ViewUtils.dpToPx(this@ProductInventoryFragment.mContext, 84f)
            viewWidth = screenWidth - margin
            updateServerState(inventoryVisible)
            setCallbacks(
                onCountChanged = { product, count ->
                    if (inventoryDialog?.isShowing == true) {
                        repo.updateProductCount(product, count)
                        dispatchProductChange(product, count)
                        // A zero count removes the row from the adapter list and redraws the whole
                        // list.
                        if (count == 0) {
                            productAdapter!!.products.remove(product)
                            productAdapter!!.notifyDataSetChanged()
                        }

                        // Totals are recomputed from the remaining rows. Count sums every row, but
                        // price only adds rows whose price is positive and whose belong equals
                        // USER, ignoring case. Example: row A has price 2.5, count 2, belong user;
                        // row B has price 10, count 1, another belong. The result is count 3 and
                        // total 5.00.
                        totalPrice = 0.0
                        totalCount = 0
                        for (info in productAdapter!!.products) {
                            totalCount = totalCount!! + info.count
                            if (info.price > 0 && "USER".equals(info.belong, ignoreCase = true)) {
                                totalPrice = totalPrice!! + info.price * info.count
                            }
                        }

                        dialogBinding.textDeleteSelected.text = getString(R.string.ip_deleteSelected) + "（$totalCount）"
                        dialogBinding.textTotalAmount.text = getString(R.string.ip_totalAmount) + String.format("%.2f", totalPrice)
                        // When the last item reaches zero, a cleared toast is shown and the dialog
                        // closes.
                        if (totalCount == 0) {
                            ToastUtils.showToast(R.string.ip_cartCleared)
                            inventoryDialog!!.dismiss()
                        }
                    }
                }
            )
        }

        dialogBinding.btnClear.apply {
            setOnClickListener { v: View -> onClearInventoryClick(v) }
        }
        dialogBinding.btnProgramme.setOnClickListener { v: View -> onProgrammeClick(v) }
        inventoryDialog!!.show()
    }

    /**
     * 清空购物车点击
     * 主注释: Clear inventory and dismiss dialog
     * 次注释: 清空购物车并关闭弹窗
     */
    private fun onClearInventoryClick(view: View?) {
        // Clears the repository inventory first, then tells the visible child that every count is
        // now zero, then closes the dialog.
        ProductRepository.instance.refreshInventory()
        dispatchProductChange(null, 0)
        ToastUtils.showToast(R.string.ip_cartCleared)
        inventoryDialog!!.dismiss()
    }

    /**
     * 方案点击
     * 主注释: Navigate to create programme page
     * 次注释: 跳转到创建方案页面
     */
    private fun onProgrammeClick(view: View?) {
        // Opens the create-programme screen with no extras.
        navigateTo(CreateProgrammeActivity::class.java)
    }

    /**
     * 监听库存数据
     * 主注释: Observe inventory changes and bind click handlers
     * 次注释: 监听库存变化并绑定点击事件
     */
    private fun observeInventory() {
        val inventoryLiveData = ProductRepository.instance.observeInventory()
        // The observer is tied to this fragment's lifecycle, so updates stop after it is
        // destroyed. Each emission refreshes the badges and the button state.
        inventoryLiveData.observe(this) { inventory ->
            val hasPrice = inventory.totalPrice > 0
            binding.textView2.run {
                setViewVisible(this, hasPrice)
                text = getString(R.string.ip_totalAmount) + String.format("%.2f", inventory.totalPrice)
            }
            val hasProduct = inventory.totalCount > 0
            binding.textView3.run {
                setViewVisible(this, hasProduct)
                // The count badge is capped at 999. For example, 1000 items shows "999+".
                text = if (inventory.totalCount > 999) "999+" else inventory.totalCount.toString()
            }
            // The inventory button is enabled only when the inventory holds items, and it is
            // tinted navy or border to match.
            binding.indicatorLayout.run {
                isEnabled = hasProduct
                indicatorColor = (
                    ContextCompat.getColor(requireContext(), if (isEnabled) {
                        R.color.ip_navy
                    } else {
                        R.color.ip_border
                    })
                )
            }
            // Closes an open dialog if the inventory has been emptied from elsewhere.
            inventoryDialog?.run {
                if (isShowing && !hasProduct) {
                    dismiss()
                }
            }
        }

        // One shared handler routes taps by identity: the search title, the two tab labels, the
        // programme title, the contrast button, the inventory button and the back button.
        setOnClickHandlers(
            binding.firstTitle,
            binding.textView4,
            binding.textView5,
            binding.secondTitle,
            binding.shadowContainer,
            binding.indicatorLayout,
            binding.backButton
        ) { v ->
            when (v) {
                binding.firstTitle -> navigateTo(ProductSearchActivity::class.java)
                // Tab taps change pages only through code, because swiping is turned off in
                // loadData.
                binding.textView4 -> binding.pager.currentItem = 0
                binding.textView5 -> binding.pager.currentItem = 1
                binding.secondTitle -> if (PrefsStore.isLoggedIn()) {
                    navigateTo(ProgrammeListActivity::class.java)
                } else {
                    ToastUtils.showError(R.string.ip_pleaseLogIn)
                }
                // Entering contrast hides the f and g buttons until the page or edit state shows
                // them again.
                binding.shadowContainer -> if (contrastEnabled) {
                    hideView(binding.shadowContainer)
                    hideView(binding.indicatorLayout)
                    val child = childFragments[currentPosition]
                    (child as? ProductListFragment)?.setEditMode(true)
                } else {
                    ToastUtils.showError(R.string.ip_noContrast)
                }
                // The inventory dialog requires a logged-in user.
                binding.indicatorLayout -> if (PrefsStore.isLoggedIn()) {
                    showInventoryDialog()
                } else {
                    ToastUtils.showError(R.string.ip_pleaseLogIn)
                }
                // The back button acts only on the privacy page, where it forwards a more action
                // to that child.
                binding.backButton -> if (PrefsStore.isLoggedIn()) {
                    if (currentPosition == 1) {
                        val child = childFragments[currentPosition]
                        (child as? PrivacyProductFragment)?.handleMoreClick()
                    }
                } else {
                    ToastUtils.showError(R.string.ip_pleaseLogIn)
                }
            }
        }
        // Keeps the banner indicator under the active tab title while swiping, and restyles the
        // tabs when a page settles.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Holds the offset from the previous scroll callback, so each call moves the banner
            // only by the change since then.
            private var progress = 0f

            override fun onPageScrolled(pos: Int, offset: Float, offsetPx: Int) {
                super.onPageScrolled(pos, offset, offsetPx)
                // The tab widths come from the manual measure in loadData. If the two tabs
                // together are wider than the screen, the banner is left where it is.
                val m = binding.textView4.measuredWidth.toFloat()
                val n = binding.textView5.measuredWidth.toFloat()
                val e = binding.bannerImage.measuredWidth.toFloat()
                val w = m + n
                if (w > displayMetrics.widthPixels) return
                // At rest, the banner is centred under a tab. Example with m=100, n=120, e=20:
                // page 0 gives x = 50 − 10 = 40, and page 1 gives x = 100 + 60 − 10 = 150.
                if (offset == 0f) {
                    when (pos) {
                        0 -> binding.bannerImage.x = m / 2 - e / 2
                        1 -> binding.bannerImage.x = m + n / 2 - e / 2
                        else -> binding.bannerImage.x = w * 5 / 6 - e / 2
                    }
                    return
                }
                // A jump larger than 0.6 is treated as a new swipe, so it does not cause a large
                // leap. For example, an offset wrapping from 0.95 to 0.05 resets progress instead
                // of moving by 0.9.
                if (abs(progress - offset) > 0.6f) progress = offset
                // The banner moves half of the combined width per full page. Example: offset goes
                // from 0.2 to 0.4 with w=220, so the step is −22 and x grows by 22.
                val step = (progress - offset) * (w / 2)
                binding.bannerImage.x -= step
                progress = offset
            }

            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                // Updating currentPosition here changes which child every forwarding method
                // targets.
                currentPosition = pos
                // On the privacy page the inventory button is shown and contrast is hidden. On the
                // list page both follow the child's edit mode, and contrast also depends on
                // contrastEnabled.
                if (currentPosition == 1) {
                    showView(binding.indicatorLayout)
                    hideView(binding.shadowContainer)
                } else {
                    hideView(binding.backButton)
                    val child = childFragments[currentPosition]
                    if (child is ProductListFragment) {
                        val editing = child.editMode
                        setViewVisible(binding.shadowContainer, !editing && contrastEnabled)
                        setViewVisible(binding.indicatorLayout, !editing)
                    }
                }
                // The selected tab is drawn in deep navy at 16sp bold, and the other tab in
                // secondary colour at 14sp regular.
                binding.textView4.apply {
                    setTextColor(
                        ContextCompat.getColor(requireContext(), if (pos == 0) {
                            R.color.ip_navyDeep
                        } else {
                            R.color.ip_textSecondary
                        })
                    )
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(
                            requireContext(), (if (pos == 0) {
                                16
                            } else {
                                14
                            }).toFloat()
                        ).toFloat()
                    )
                    typeface = if (pos == 0) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                }
                // Mirrors the styling of textView4 with the positions swapped.
                binding.textView5.apply {
                    setTextColor(
                        ContextCompat.getColor(requireContext(), if (pos == 1) {
                            R.color.ip_navyDeep
                        } else {
                            R.color.ip_textSecondary
                        })
                    )
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(
                            requireContext(), (if (pos == 1) {
                                16
                            } else {
                                14
                            }).toFloat()
                        ).toFloat()
                    )
                    typeface = if (pos == 1) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }
                }
            }
        })
    }

    /**
     * 注册统计监听
     * 主注释: Register statistics listener to control selection mode
     * 次注释: 注册统计监听以控制选择模式
     */
    private fun registerStatisticsListener() {
        val serviceClass = StatisticsService::class.java.name
        // Registers a listener only if the locator currently holds a StatisticsService. Otherwise
        // nothing happens on this resume.
        if (ServiceLocator.getService(serviceClass) != null) {
            val service = ServiceLocator.getService(serviceClass)
            (service as StatisticsService).setConnectListener(
                object : StatisticsListener {
                    // The flag is stored for future dialogs, passed to the visible child, and
                    // passed to any existing dialog adapter.
                    override fun onCloudCodeChecked(visible: Boolean) {
                        inventoryVisible = visible
                        if (currentPosition == 0) {
                            val child1 = childFragments[currentPosition]
                            (child1 as? ProductListFragment)?.setSelectable(visible)
                        } else {
                            val child2 = childFragments[currentPosition]
                            (child2 as? PrivacyProductFragment)?.setSelectionMode(visible)
                        }
                        productAdapter?.updateServerState(visible)
                    }
                }
            )
        }
    }

    /**
     * 播放飞入动画
     * 主注释: Play fly animation for product flying to inventory
     * 次注释: 播放产品飞入库存的动画
     */
    fun showTutorial(view: View) {
        // Animates the given view flying from its place toward the inventory button inside this
        // fragment's root.
        playFlyAnimation(requireContext(), binding.root, view, binding.indicatorLayout)
    }

    override fun createPresenter(): DeviceListPresenter {
        return DeviceListPresenter(this)
    }

    /**
     * 获取添加隐私按钮视图
     * 主注释: Return add-privacy button
     * 次注释: 返回添加隐私按钮
     */
    fun getPrivacyButton(): View {
        return binding.backButton
    }

    /**
     * 请求页面数据
     * 主注释: Load data through the presenter
     * 次注释: 通过 Presenter 加载数据
     */
    fun requestData() {
        val p = presenter
        // Loads the device list only when the presenter is a DeviceListPresenter.
        if (p is DeviceListPresenter) {
            p.loadDeviceList()
        }
    }

    /**
     * 处理隐私页结果回调
     * 主注释: Forward activity result to privacy fragment
     * 次注释: 将 Activity 结果转发到隐私 Fragment
     */
    fun onPrivacyActivityResult(requestCode: Int, data: Intent) {
        // Calls made before loadData are dropped. Results are only forwarded when the current page
        // is the privacy child.
        if (::childFragments.isInitialized) {
            val child = childFragments[currentPosition]
            (child as? PrivacyProductFragment)?.handleImportResult(requestCode, data)
        }
    }

    /**
     * 恢复当前子 Fragment
     * 主注释: Resume data refresh for current child fragment
     * 次注释: 在当前子 Fragment 上触发数据刷新
     */
    fun resumeCurrentChild() {
        if (::childFragments.isInitialized) {
            val child = childFragments[currentPosition]
            // Calls the child's onResume directly to re-trigger its refresh. Page 0 needs a
            // ProductListFragment; otherwise the child must be a PrivacyProductFragment.
            if (currentPosition == 0 && child is ProductListFragment) {
                child.onResume()
            } else if (child is PrivacyProductFragment) {
                child.onResume()
            }
        }
    }

    /**
     * 通知隐私页
     * 主注释: Forward request code to privacy fragment
     * 次注释: 将请求码转发到隐私 Fragment
     */
    fun notifyPrivacyPage(requestCode: Int) {
        // Forwards the request code only if the privacy child is on screen and loadData has run.
        if (::childFragments.isInitialized) {
            val child = childFragments[currentPosition]
            (child as? PrivacyProductFragment)?.onPermissionGranted(requestCode)
        }
    }

    /**
     * 更新隐私按钮显隐
     * 主注释: Update privacy page button visibility
     * 次注释: 更新隐私页按钮显示状态
     */
    fun updatePrivacyButton(visible: Boolean) {
        // The back button's visibility is only changed while the privacy page is current.
        if (currentPosition == 1) {
            setViewVisible(binding.backButton, visible)
        }
    }

    /**
     * 同步对比模式开关
     * 主注释: Enable or disable contrast mode and refresh contrast button
     * 次注释: 开启或关闭对比模式并刷新对比按钮
     */
    fun setContrastEnable(enable: Boolean) {
        Logger.log("dev ----------> contrast enable = $enable")
        // The flag is stored on every call, but the contrast button is only updated while the list
        // child is on screen and not editing.
        contrastEnabled = enable
        val child = childFragments[currentPosition]
        if (child is ProductListFragment) {
            if (!child.editMode) {
                setViewVisible(binding.shadowContainer, enable)
            }
        }
    }

    /**
     * 更新隐私页底部按钮
     * 主注释: Show or hide contrast and inventory buttons
     * 次注释: 显示或隐藏对比和库存按钮
     */
    fun updateBottomViews(visible: Boolean) {
        // Contrast appears only if it is enabled and visible is true; the inventory button follows
        // visible alone.
        setViewVisible(binding.shadowContainer, contrastEnabled && visible)
        setViewVisible(binding.indicatorLayout, visible)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_indicator_pager
    }

    override fun loadData() {
        // Creates the children in the order the position checks expect.
        childFragments = listOf(
            ProductListFragment(),
            PrivacyProductFragment()
        )

        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // Measures with a very large AT_MOST bound so the banner and tab labels report their
        // natural widths before the first layout pass.
        val wSpec = View.MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 1,
            View.MeasureSpec.AT_MOST
        )
        val hSpec = View.MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 1,
            View.MeasureSpec.AT_MOST
        )
        val views = arrayOf<View>(binding.textView4, binding.textView5)
        binding.bannerImage.measure(wSpec, hSpec)
        for (view in views) {
            view.measure(wSpec, hSpec)
        }
        // Attaches the children to the pager, turns off swiping, and starts with the inventory
        // button disabled until inventory data arrives.
        setFragments(binding.pager, childFragmentManager, lifecycle, childFragments)
        binding.pager.isUserInputEnabled = false
        binding.indicatorLayout.isEnabled = false
        observeInventory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates the binding and returns its root, so the view from the superclass call is not
        // used.
        binding = IndicatorPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sets the statistics listener again on every resume.
        registerStatisticsListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Closes the inventory dialog and, on the privacy page, the child's own popups whenever
        // visibility changes, before passing the change to the superclass.
        inventoryDialog?.dismiss()
        if (currentPosition == 1) {
            val child = childFragments[currentPosition]
            (child as? PrivacyProductFragment)?.dismissAll()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object
}

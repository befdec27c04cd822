/*
 * Runs a two-page product picker whose pages are ShopProductChoiceFragment and
 * ProductChoiceFragment in a ViewPager2, with two tab titles, an arrow indicator and a search bar
 * in a footer layout. Products passed in under "plan_dev" are loaded into the presenter's
 * planProducts, and the action button sends that list back under the same key with RESULT_OK.
 * initActivity must run before the listeners fire, because it fills the fragment list, the screen
 * metrics and the measured widths they read. Clicking a title changes the page, and the page
 * callbacks restyle the titles, move the arrow and update currentTab, which later selects the
 * presenter call and the fragment cast.
 */
package com.renrorex.ims.activity.product.programme.choice

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setFragments
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.PlanDetailResponse
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.service.statistics.StatisticsService
import app.ui.binding.PagerLayoutBinding
import app.lifecycle.ServiceLocator
import app.statistics.StatisticsListener
import android.transition.TransitionManager
import app.util.ViewUtils
import util.addInputFilters
import util.hideView
import util.regexRejectFilter
import util.setViewInvisible
import util.setViewVisible
import util.showView
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class ProductChoiceActivity : BaseActivity<ProductChoicePresenter>(), ProductChoiceView {
    /**
     * Inflating also calls setContentView, so the layout is attached on first access, which is the
     * with(binding) block in initActivity.
     */
    private val binding: PagerLayoutBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        PagerLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Follows the search input on every text change, and the search action reads it.
     */
    var searchKeyword = ""
    /**
     * Set only in onPageSelected; the counterText click and the statistics listener use it to
     * choose which page to act on.
     */
    private var currentTab = 0
    var isSearching = false
    /**
     * Filled with the real display size in initActivity and used as the width limit for moving the
     * arrow.
     */
    private val displayMetrics = DisplayMetrics()

    val productPresenter get() = presenter

    /**
     * Assigned once in initActivity; the index order (0 shop, 1 product) is what every cast on
     * this list depends on.
     */
    private lateinit var mChildFragment: List<Fragment>

    override fun createPresenter(): ProductChoicePresenter {
        return ProductChoicePresenter(this)
    }

    private fun openSearch() {
        ViewUtils.hideKeyboard(mContext, binding.searchInput)

        // 添加动画
        val set = ConstraintSet()
        set.clone(binding.footerLayout)
        // Removing the START constraint of contentLayout and animating the change reverses the
        // 12dp START connection that closeSearch makes.
        set.clear(binding.contentLayout.id, ConstraintSet.START)
        TransitionManager.beginDelayedTransition(binding.footerLayout)
        set.applyTo(binding.footerLayout)

        val handler = Handler()
        // The layout swap waits 300 ms so the constraint animation can play before footerLayout is
        // hidden and headerLayout is shown.
        handler.postDelayed(
            {
                binding.searchInput.setText("")
                binding.footerLayout.hideView()
                binding.headerLayout.showView()

                // Clears anything still queued on this local handler once the swap has run.
                handler.removeCallbacksAndMessages(null)
            },
            300L
        )
    }

    private fun bindListeners() {
        with(binding) {
            // 屏蔽除英文、数字、点、+、-、空格外的字符
            searchInput.addInputFilters("^[A-Za-z0-9\\- .+]+$".regexRejectFilter())
            // 搜索框变化
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    searchKeyword = s.toString()
                    // The clear button is shown only while there is text, so an empty field hides
                    // it again.
                    closeButton.setViewVisible(searchKeyword.isNotEmpty())
                }
            })
            // 搜索
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty keyword sends no search, but the keyboard is still hidden.
                    if (searchKeyword.isNotEmpty()) {
                        productPresenter.doSearchProduct(searchKeyword)
                    }
                    ViewUtils.hideKeyboard(mContext, searchInput)
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                false
            }
            // 页面滚动
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Offset from the previous callback; the arrow moves by the difference between
                // calls, not by the absolute offset.
                private var lastOffset = 0f

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // These widths are non-zero before layout only because initActivity measured
                    // these three views.
                    val width1 = titleText.measuredWidth.toFloat()
                    val width2 = subtitleText.measuredWidth.toFloat()
                    val width3 = arrowImage.measuredWidth.toFloat()
                    val width = width1 + width2

                    // When the two titles together are wider than the screen, the arrow is left
                    // where it is.
                    if (width > displayMetrics.widthPixels) return

                    // At rest the arrow snaps to the tab's centre; with title 200, subtitle 160
                    // and arrow 20 px, page 0 gives x = 90 and page 1 gives 200 + 80 - 10 = 270.
                    if (positionOffset == 0f) {
                        when (position) {
                            0 -> arrowImage.x = width1 / 2 - width3 / 2
                            1 -> arrowImage.x = width1 + width2 / 2 - width3 / 2
                            else -> arrowImage.x = (width * 5 / 6) - width3 / 2
                        }
                        return
                    }

                    // 根据滑动偏移移动指示器
                    if (abs(lastOffset - positionOffset) > 0.6f) {
                        // A jump larger than 0.6 means the offset wrapped, for example from 0.95
                        // to 0.02 when the position changes; resetting makes this frame's move
                        // zero.
                        lastOffset = positionOffset
                    }
                    // Half the combined title width per full offset; going from 0.2 to 0.3 with
                    // width 360 gives x = -18, so the arrow moves 18 px right.
                    val x = (lastOffset - positionOffset) * (width / 2)
                    arrowImage.x = arrowImage.x - x
                    lastOffset = positionOffset
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentTab = position

                    // The selected title gets 16sp bold text and its own colour, and the other
                    // title gets 14sp plain text in R.color.C16.
                    titleText.apply {
                        setTextColor(ContextCompat.getColor(mContext, if (position == 0) 2131100566 else R.color.C16))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, if (position == 0) 16f else 14f).toFloat())
                        typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }

                    subtitleText.apply {
                        setTextColor(ContextCompat.getColor(mContext, if (position == 1) 2131100566 else R.color.C16))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, if (position == 1) 16f else 14f).toFloat())
                        typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                }
            })

            // 点击事件
            setOnClickHandlers(
                badgeImage,
                thumbnailImage,
                closeButton,
                counterText,
                titleText,
                subtitleText,
                actionButton,
            ) {
                when (it) {
                    badgeImage -> onBackPressedDispatcher.onBackPressed()
                    thumbnailImage -> {
                        // This branch shows the footer search bar and opens the keyboard.
                        isSearching = true
                        closeSearch()
                        ViewUtils.showKeyboard(searchInput)
                    }
                    closeButton -> searchInput.setText("")
                    counterText -> {
                        isSearching = false
                        // openSearch hides the footer search bar, then the current page reloads:
                        // page 0 through getCloudProductList for currentTypeUuid, page 1 through
                        // getPrivacyType.
                        openSearch()
                        if (currentTab == 0) {
                            productPresenter.getCloudProductList(productPresenter.currentTypeUuid)
                        } else {
                            productPresenter.getPrivacyType()
                        }
                    }
                    // Swiping is turned off in initActivity, so these two clicks are the only way
                    // to change page, and they drive the scroll callbacks above.
                    titleText -> pager.currentItem = 0
                    subtitleText -> pager.currentItem = 1
                    actionButton -> {
                        // 确定按钮
                        val intent = Intent()
                        // The cast needs planProducts to be an ArrayList at runtime, like the list
                        // initActivity read under this key.
                        intent.putExtra("plan_dev", productPresenter.planProducts as ArrayList<PlanDetailResponse.ProductInfo>)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    private fun closeSearch() {
        binding.footerLayout.showView()
        // Hides the header while the footer is visible, so only one of the two bars shows.
        binding.headerLayout.setViewInvisible(binding.footerLayout.visibility == View.VISIBLE)

        // 添加动画
        val set = ConstraintSet()
        // Connects contentLayout's START to the parent (id 0) with a 12dp margin and animates it.
        set.clone(binding.footerLayout)
        set.connect(
            binding.contentLayout.id,
            ConstraintSet.START,
            0,
            ConstraintSet.START,
            ViewUtils.dpToPx(mContext, 12f)
        )
        TransitionManager.beginDelayedTransition(binding.footerLayout)
        set.applyTo(binding.footerLayout)
    }

    private fun registerStatisticsCallback() {
        // Runs on every onResume; without a registered StatisticsService nothing is attached.
        if (ServiceLocator.getService(StatisticsService::class.java.name) != null) {
            val statisticsService = ServiceLocator.getService(StatisticsService::class.java.name) as StatisticsService
            statisticsService.setConnectListener(
                object : StatisticsListener {
                    override fun onCloudCodeChecked(connect: Boolean) {
                        // On page 0 the flag switches the shop fragment's product select mode, and
                        // on page 1 it turns load-more on or off.
                        if (currentTab == 0) {
                            (mChildFragment[currentTab] as ShopProductChoiceFragment).setProductSelectMode(connect)
                        } else {
                            (mChildFragment[currentTab] as ProductChoiceFragment).setLoadMoreEnabled(connect)
                        }
                    }
                }
            )
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.pager_layout
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.C80)

        intent.extras?.apply {
            // A missing "plan_dev" extra is treated as an empty list, so planProducts keeps only
            // what it already held.
            productPresenter.planProducts.addAll(
                (getSerializable("plan_dev") as ArrayList<PlanDetailResponse.ProductInfo>? ?: ArrayList())
            )
            // Type counts are computed after the incoming products are added, so they include
            // them.
            productPresenter.computeTypeCounts()
        }

        mChildFragment = listOf(ShopProductChoiceFragment(), ProductChoiceFragment())

        // 获取屏幕实际宽度
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold; AT_MOST with it lets each
        // view take its natural width.
        val spec = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        with(binding) {
            for (view in listOf(arrowImage, titleText, subtitleText)) {
                view.measure(spec, spec)
            }
            pager.setFragments(supportFragmentManager, lifecycle, mChildFragment)
            // Swiping is disabled, so pages change only through the title clicks.
            pager.isUserInputEnabled = false
        }

        // Listeners are bound last, after the pager has its fragments and the views have been
        // measured.
        bindListeners()
    }

    /**
     * Index 0 must stay ShopProductChoiceFragment and index 1 ProductChoiceFragment, matching the list
     * built in initActivity, or these casts fail.
     */
    override fun showError(uuid: String) {
        (mChildFragment[0] as ShopProductChoiceFragment).selectType(uuid)
    }

    /**
     * Passes the uuid to the page at index 1.
     */
    override fun showMessage(uuid: String) {
        (mChildFragment[1] as ProductChoiceFragment).selectType(uuid)
    }

    override fun showProducts(data: List<ProductInfo>) {
    }

    override fun onResume() {
        super.onResume()

        // Registered in onResume rather than once, so the listener is set again each time the
        // screen comes back.
        registerStatisticsCallback()
    }
}

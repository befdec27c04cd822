/*
 * Screen that filters a package list by mode text, keeps a recent-search history and shows two
 * sample barcodes. The presenter hands fetched packages to showPackages, which replaces
 * packageList. Each edit of the search field filters that list into packageAdapter. Tapping a
 * result or history tag opens PackageInfoActivity and moves that mode to the front of the history.
 * History is held in historyList and as a comma-joined preference string; recordHistory and
 * clearHistory rewrite both and refresh the empty-state views.
 */
package com.renrorex.ims.activity.tool.querypackage

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterPanelBinding
import app.ui.binding.ImageTextBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.PackageInfoResponse
import com.renrorex.ims.widget.BaseTagAdapter
import com.renrorex.ims.widget.TagViewHolder
import app.db.PrefsStore
import log.Logger
import app.util.ViewUtils
import util.addInputFilters
import util.createBarcodeDrawable
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

@Suppress("Deprecation")
class QueryPackageActivity : BaseActivity<QueryPackagePresenter>(), QueryPackageView {

    /**
     * Newest first; recordHistory caps it at 10 entries.
     */
    private val historyList: MutableList<String> = mutableListOf()
    /**
     * Full list from the last showPackages call; filtering only changes the adapter's data, never
     * this list.
     */
    private val packageList: MutableList<PackageInfoResponse.PackageInfo> = mutableListOf()
    private val historyAdapter = HistoryAdapter(mutableListOf())
    private val packageAdapter = PackageAdapter(mutableListOf())
    private val layoutManager = HeightLimitLayoutManager(this)
    /**
     * The first access inflates the layout and sets it as the content view, so the view exists
     * only once something touches mBinding.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val binding = FilterPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return@lazy binding
    }

    override fun createPresenter() = QueryPackagePresenter(this)

    /**
     * With any history, the tag area is shown and the left indicator and text20 are hidden; with
     * none, the reverse.
     */
    private fun updateEmptyState(binding: FilterPanelBinding) {
        binding.contentLayout.visibility = if (historyList.size > 0) View.VISIBLE else View.GONE
        binding.leftIndicatorLayout.visibility =
            if (historyList.size > 0) View.GONE else View.VISIBLE
        binding.text20.visibility = if (historyList.size <= 0) View.VISIBLE else View.GONE
    }

    /**
     * Blank entries are skipped but kept entries are not trimmed, so "A, ,B" gives ["A", "B"]
     * while "A, B" gives ["A", " B"].
     */
    private fun loadHistory() {
        historyList.clear()
        PrefsStore.getPackageInfoHistory().split(",").forEach {
            if (it.trim().isNotEmpty()) {
                historyList.add(it)
            }
        }
        historyAdapter.replaceData(historyList)
        updateEmptyState(mBinding)
    }

    /**
     * For history [B, A] and mode A, the earlier copy is removed and the list becomes [A, B],
     * stored as "A,B", so each mode appears once.
     */
    private fun recordHistory(mode: String) {
        if (historyList.contains(mode)) {
            historyList.remove(mode)
        }
        historyList.add(0, mode)
        // Only the last, oldest entry is dropped, because each call adds one.
        if (historyList.size > 10) {
            historyList.removeAt(historyList.size - 1)
        }
        // A comma goes between entries but not after the last one.
        var result = ""
        historyList.forEachIndexed { index, item ->
            result =
                result + item + (if (index != (historyList.size - 1)) "," else "")
        }
        PrefsStore.setPackageInfoHistory(result)
        historyAdapter.replaceData(historyList)
        updateEmptyState(mBinding)
    }

    private fun clearHistory() {
        historyList.clear()
        PrefsStore.setPackageInfoHistory("")
        historyAdapter.replaceData(historyList)
        updateEmptyState(mBinding)
    }

    /**
     * A case-insensitive substring match, sorted case-insensitively by mode: "ab" matches "xAB1"
     * and "ab2" and lists "ab2" first. An empty query hides the list rather than showing every
     * package.
     */
    private fun filterPackageList(mode: String) {
        if (mode.isNotEmpty()) {
            val list = packageList.filter { it.mode.contains(mode, true) }
                .sortedWith(Comparator { p0, p1 -> p0?.mode?.compareTo(p1!!.mode, true)!! })
            // The match count sets the view cache size and the row limit, so the list is as many
            // rows tall as there are matches.
            layoutManager.setMaxVisibleItems(list.size.also {
                mBinding.recyclerView.setItemViewCacheSize(it)
            })
            packageAdapter.replaceData(list)
            mBinding.recyclerView.visibility = View.VISIBLE
        } else {
            mBinding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Exact, case-sensitive match; null if nothing matches or packages have not arrived yet.
     */
    private fun findPackageByMode(mode: String) = packageList.find { it.mode == mode }

    private fun initEvent() {
        // Tapping the right indicator acts like tapping the field, which opens the keyboard.
        mBinding.rightIndicatorLayout.setOnClickListener {
            mBinding.searchInput.performClick()
        }
        mBinding.searchInput.run {
            setOnClickListener {
                ViewUtils.showKeyboard(this@QueryPackageActivity, mBinding.searchInput)
            }
            addInputFilters(ViewUtils.emojiFilter())
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Runs on every edit, toggling the clear icon and refiltering, so results follow
                // each keystroke.
                override fun afterTextChanged(s: Editable?) {
                    s?.run {
                        mBinding.imageView1.visibility =
                            if (isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    s?.let { filterPackageList(it.toString()) }
                }
            })
        }
        mBinding.imageView1.setOnClickListener {
            // The empty text reaches afterTextChanged, which hides the clear icon and the result
            // list.
            mBinding.searchInput.setText("")
        }
        mBinding.imageView2.setOnClickListener { clearHistory() }
        // The details page opens only if the mode is in the loaded package list, but the tap is
        // recorded in history either way.
        historyAdapter.setOnItemClickListener { _, position ->
            val mode = historyAdapter.getData3()!![position]
            val packageInfo = findPackageByMode(mode)
            if (packageInfo != null) {
                val bundle = Bundle()
                bundle.putSerializable("package_info_key", packageInfo as? Serializable)
                toNextActivity(PackageInfoActivity::class.java, bundle)
            }
            recordHistory(mode)
        }
        // The item comes from the adapter's current data, so details always open before the mode
        // is recorded.
        packageAdapter.setOnItemClickListener { _, _, position ->
            val packageInfo = packageAdapter.data[position]
            val bundle = Bundle()
            bundle.putSerializable("package_info_key", packageInfo)
            toNextActivity(PackageInfoActivity::class.java, bundle)
            recordHistory(packageInfo.mode)
        }
    }

    /**
     * The drawing is posted so it runs after layout; the rest of the views update at once.
     */
    private fun showBarcode(
        testBarcode: String,
        barcodeLayout: View,
        errorImg: TextView,
        barcodeText: TextView
    ) {
        // measuredWidth and measuredHeight are still 0 before the first layout pass.
        barcodeLayout.post {
            renderBarcode(barcodeLayout, testBarcode)
        }
        barcodeLayout.visibility = View.VISIBLE
        errorImg.visibility = View.INVISIBLE
        barcodeText.text = testBarcode
        barcodeText.visibility = View.VISIBLE
    }

    private fun renderBarcode(view: View, content: String) {
        // The barcode drawable is built at the view's measured size and replaces its background.
        view.background =
            createBarcodeDrawable(content, view.measuredWidth, view.measuredHeight)
    }

    override fun getContentViewResId() = R.layout.activity_query_package

    /**
     * Sets up the title bar, both barcodes and both adapters, then loads history, then wires the
     * listeners.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        mBinding.includedBinding.run {
            firstText.text = getString(R.string.packageFilter)
            firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        // The EAN and UPC panels show the same fixed value.
        showBarcode(
            "12345678",
            mBinding.vCodeEan,
            mBinding.tvEanNone,
            mBinding.tvEanValue
        )
        showBarcode(
            "12345678",
            mBinding.vCodeUpc,
            mBinding.tvUpcNone,
            mBinding.tvUpcValue
        )
        mBinding.tagsLayout.adapter = historyAdapter
        mBinding.recyclerView.run {
            layoutManager = this@QueryPackageActivity.layoutManager
            adapter = packageAdapter
        }
        // Shown when a non-empty query matches no package.
        packageAdapter.setEmptyView(ImageTextBinding.inflate(layoutInflater).root)
        loadHistory()
        initEvent()
    }

    /**
     * Only stores the list; shown results change on the next text edit.
     */
    override fun showPackages(result: List<PackageInfoResponse.PackageInfo>) {
        packageList.clear()
        packageList.addAll(result)
    }

    /**
     * Failure is only logged; packageList keeps its earlier contents, or stays empty if nothing
     * was loaded.
     */
    override fun showError(code: Int) {
        Logger.log("getPackageInfoFailed:$code")
    }

    private inner class HistoryAdapter(data: MutableList<String>) :
        BaseTagAdapter<String>(data) {
        override fun bindView(helper: TagViewHolder, item: String, position: Int) {
            // The delete icon is always hidden for history tags.
            helper.setText(R.id.historyTagName, item).setGone(R.id.delete)
        }
    }

    private inner class PackageAdapter(data: MutableList<PackageInfoResponse.PackageInfo>) :
        BaseQuickAdapter<PackageInfoResponse.PackageInfo, BaseViewHolder>(
            R.layout.item_query_package_dev,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: PackageInfoResponse.PackageInfo) {
            // Glide request options come from the package's mode and type; the row text is the
            // mode.
            Glide.with(this@QueryPackageActivity)
                .load(item.picUrl)
                .apply(ViewUtils.createRequestOptions(item.mode, item.type))
                .into(helper.getView<ImageView>(R.id.ivIcon))
            helper.setText(R.id.historyTagName, item.mode)
        }
    }

    /**
     * The height covers maxVisibleItems rows, and vertical scrolling is off because scrollEnabled
     * stays false.
     */
    private inner class HeightLimitLayoutManager(context: Context) : LinearLayoutManager(context) {
        private var scrollEnabled = false
        private var maxVisibleItems = 10

        // Height of maxVisibleItems rows, taken from the first child, plus the vertical padding
        private fun computeListHeight(): Int {
            // Returns 0 when no row exists yet or the limit is 0, for example after an empty
            // filter result.
            if (childCount == 0 || maxVisibleItems <= 0) return 0
            val child = getChildAt(0)
            val params = child?.layoutParams as RecyclerView.LayoutParams
            // For a 48px row with 4px top and bottom margins, a limit of 3 and no padding, the
            // height is 56 × 3 = 168px.
            val totalHeight = child!!.height + (params.topMargin + params.bottomMargin)
            return totalHeight * maxVisibleItems + paddingTop + paddingBottom
        }

        // Falls back to 200dp while no row can be measured
        override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
            // When no height can be computed, it uses 200dp, rounded by adding 0.5: at density 2.0
            // that is 400.5, which becomes 400px.
            val resultHeight = if (computeListHeight() == 0) {
                val scale = RenrorexApplication.getContext()!!.run { resources.displayMetrics.density }
                (200 * scale + 0.5f).toInt()
            } else
                computeListHeight()
            super.setMeasuredDimension(widthSize, resultHeight)
        }

        /**
         * filterPackageList sets this to the number of matches.
         */
        fun setMaxVisibleItems(items: Int) {
            maxVisibleItems = items
        }

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }
}

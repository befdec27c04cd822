/*
 * Shows a side-by-side parameter comparison of several products and lets the user filter it,
 * reorder and remove columns, add products, and share or save a picture of it. The product UUIDs
 * passed in the intent go to the presenter, which answers through showProductDetails. That method
 * builds one shared list of row labels (contrastItems) and, per product, a matching list of values
 * (contrastGroups), and flags rows whose values differ. Two RecyclerViews then render these.
 * secondList is a single-row name column, and firstList holds one draggable column per product.
 * Both read the same diffFilter through filterItems, so any filter change must refresh both
 * adapters.
 */
package com.renrorex.ims.activity.product.contrast

import app.wechat.shareBitmap as facebookShare
import wechat.WxShareHelper
import app.util.BitmapUtils
import app.util.HighlightTextBuilder
import app.util.ProductRepository
import app.util.ViewUtils
import util.createBottomDialog
import util.hideView
import util.parseIntOrDefault
import util.showView
import util.setViewVisible
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.facebook.CallbackManager
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickListeners
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ContrastItem
import com.renrorex.ims.network.bean.ProductDetail
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.widget.ClearEditText
import com.renrorex.ims.widget.CollapseTextView
import com.renrorex.ims.widget.IndicatorConstraintLayout
import com.renrorex.ims.widget.MaxLineLinearLayoutManager
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.CheckListBinding
import app.ui.binding.DialogItemBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.privacy.VersionUtils
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

/**
 * Renders the comparison through four inner adapters and keeps the mutable state (selection, rows,
 * filter) that they all read directly.
 */
class ProductContrastActivity : BaseActivity<ContrastPresenter>(), ContrastView {

    /**
     * The concatenated capture of both lists. It is built when the share dialog opens and reused
     * by every share target and by the gallery save in permissionSuccess.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Created each time the Facebook share starts and kept so it outlives the dismissed dialog.
     */
    private var shareContent: CallbackManager? = null

    /**
     * Accessing binding the first time inflates the layout and calls setContentView, so the first
     * access also sets the screen content.
     */
    private val binding: CheckListBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CheckListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * The UUIDs to request from the presenter. The picker dialog edits it in place (at least 2, at
     * most 10), and a column removal rebuilds it.
     */
    private var selectedUuids: MutableList<String> = ArrayList()
    /**
     * Key into ProductRepository's category map, used to list candidate products in the picker.
     */
    private var parentId: String = ""
    private var parentTitle: String = ""

    /**
     * Taken from the first product of the last response, and used to limit the picker to products
     * of the same category type.
     */
    private var categoryType: String = ""

    /**
     * Which popup option was last chosen: true for "show differences", false for "show all". It
     * only takes effect through applyDiffFilter.
     */
    private var diffOnly: Boolean = false

    private lateinit var titleAdapter: TitleRowAdapter
    private lateinit var paramAdapter: ProductColumnAdapter
    private var shareDialog: Dialog? = null
    /**
     * Maps each product UUID to its value rows. These line up index for index with contrastItems,
     * because each list is built from it by buildEmptyItems.
     */
    private var contrastGroups: MutableMap<String, List<ContrastItem>> = LinkedHashMap()
    /**
     * The row labels shown in the left name column: model, name, then one row per parameter type.
     */
    private var contrastItems: MutableList<ContrastItem> = ArrayList()
    private var diffFilter: Int = -1 // -1 none, 0 diff only, 1 all

    private var itemPadding = 0
    /**
     * Pixel width taken off the screen before splitting it between exactly two product columns.
     */
    private var columnOffset = 0

    override fun getContentViewResId(): Int = R.layout.check_list

    /**
     * The adapters are created before bindListeners, because that method registers the delete
     * listener on paramAdapter.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        // Converted once to pixels here so that convert calls do not repeat the conversion.
        columnOffset = ViewUtils.dpToPx(mContext, 105f)
        itemPadding = ViewUtils.dpToPx(mContext, 45f)

        intent.extras?.let { b ->
            parentId = b.getString("parent_id", "")
            parentTitle = b.getString("parent_title", "")
            selectedUuids = b.getStringArrayList("contrast_uuid") as MutableList<String>
        }

        titleAdapter = TitleRowAdapter()
        paramAdapter = ProductColumnAdapter()

        // This is the first use of binding, so it is where the layout gets inflated and set as the
        // content view.
        binding.headerInclude.textTitle.setText(R.string.parameters_compared)
        binding.headerInclude.textMenu.let { btn ->
            btn.showView()
            btn.isEnabled = true
            btn.text = getString(R.string.product_add)
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.main_blue))
            btn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_add_30, 0, 0, 0)
        }

        // The left column showing parameter names. TitleRowAdapter keeps a single placeholder row
        // that holds a nested list.
        binding.secondList.adapter = titleAdapter
        (binding.secondList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Attaches drag support to the product columns. Dragging starts from the constraintLayout
        // view on long press, and swiping is disabled in the adapter's init.
        binding.firstList.let { rv ->
            ItemDragAndSwipeCallback(paramAdapter).also { cb ->
                ItemTouchHelper(cb).let { h -> h.attachToRecyclerView(rv); paramAdapter.enableDragItem(h, R.id.constraintLayout, true) }
            }
            rv.adapter = paramAdapter
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.btn_share, 0, 0, 0)

        bindListeners()
        // Loads the initial comparison. The result comes back through showProductDetails.
        presenter.getProductDetail(selectedUuids)
    }

    private fun applyDiffFilter(diffOnly: Boolean) {
        // diffFilter is -1 when the checkbox is off, 0 when it is on and "show differences" is
        // picked, and 1 when it is on and "show all" is picked. filterItems keeps only flagged rows
        // for 0, and the cells paint flagged rows red only for 1.
        diffFilter = if (diffOnly) (if (this.diffOnly) 0 else 1) else -1
        // Both refreshes are needed. setHighlighted resets the name column's single row, and
        // setSelectionMode calls notifyDataSetChanged, so each side runs filterItems again against
        // the new diffFilter.
        titleAdapter.setHighlighted(true)
        paramAdapter.setSelectionMode(true)
    }

    /**
     * Shows the two-option filter menu above subtitleText and passes true to the callback for
     * "show differences" and false for "show all".
     */
    private fun showMenuPopupWith(onItemClick: (Boolean) -> Unit) {
        val popupView = LayoutInflater.from(mContext).inflate(R.layout.dialog_compare_more_menu, null, false)
        // -2 is WRAP_CONTENT for both dimensions.
        val popupWindow = PopupWindow(popupView, -2, -2)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Measuring with unspecified specs gives the content a size before it is shown, which the
        // vertical offset below needs.
        popupWindow.contentView.measure(0, 0)

        // Holds the popup content's measured height, which is added to subtitleText's height to
        // place the popup directly above it.
        val secondWidth = popupWindow.contentView.measuredHeight
        val location = IntArray(2).also { binding.subtitleText.getLocationInWindow(it) }

        // Restores the normal filter icon that the subtitle click swapped out while the menu is
        // open.
        popupWindow.setOnDismissListener {
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_filter, 0)
        }

        popupWindow.showAtLocation(binding.subtitleText, Gravity.TOP, -binding.subtitleText.width, location[1] - (secondWidth + binding.subtitleText.height))
        val showAllView = popupView.findViewById<AppCompatTextView>(R.id.contrast_button)
        // The current choice is shown in theme blue with a check mark. When diffOnly is false,
        // contrast_button ("show all") is highlighted; otherwise show_diff is.
        showAllView.setTextColor(ContextCompat.getColor(mContext, if (diffOnly) R.color.dark_black else R.color.theme_blue))
        showAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (diffOnly) 0 else R.mipmap.current_option_74, 0)
        showAllView.setOnClickListener { popupWindow.dismiss(); onItemClick(false) }
        val showDiffView = popupView.findViewById<AppCompatTextView>(R.id.show_diff)
        showDiffView.setTextColor(ContextCompat.getColor(mContext, if (!diffOnly) R.color.dark_black else R.color.theme_blue))
        showDiffView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (!diffOnly) 0 else R.mipmap.current_option_74, 0)
        showDiffView.setOnClickListener { popupWindow.dismiss(); onItemClick(true) }
    }

    /**
     * Opens a bottom sheet listing same-category products under parentId. There the user toggles
     * products in or out of selectedUuids, and the confirm button reloads the comparison.
     */
    private fun showProductPickerFor(parentTitle: String) {
        // Starts the selection from the columns currently shown, so any changes left from an
        // earlier, cancelled picker are discarded.
        selectedUuids = paramAdapter.getUuids().toMutableList()

        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_select, null, false)
        val container = dialogView.findViewById<LinearLayoutCompat>(R.id.filter_layout)
        val lp = container.layoutParams as FrameLayout.LayoutParams
        // The sheet fills the screen height minus 135dp, and its width is MATCH_PARENT (-1).
        lp.height = container.resources.displayMetrics.heightPixels - ViewUtils.dpToPx(mContext, 135f)
        lp.width = -1
        container.layoutParams = lp

        val thirdProducts: MutableList<ProductInfo> = ArrayList()
        // Case-insensitive match on category type. Before any details have loaded, categoryType is
        // empty, so only products with an empty category_type qualify.
        ProductRepository.instance.getCategoryProductMap()[parentId]?.forEach { p ->
            if (categoryType.equals(p.category_type, true)) {
                thirdProducts.add(p)
            }
        }

        // Card width is the screen width minus 84dp. It is handed to each item's CollapseTextView
        // before its text is laid out.
        val cardWidth = (resources.displayMetrics.widthPixels - ViewUtils.dpToPx(mContext, 84f)).toInt()
        val selectAdapter = ProductSelectAdapter(thirdProducts).apply { setViewWidth(cardWidth) }

        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_list_layout, null, false).apply {
            findViewById<ImageView>(R.id.icon_image).setImageResource(R.mipmap.img_empty_client)
            findViewById<TextView>(R.id.blank_id).setText(R.string.current_product_blank)
        }
        selectAdapter.setEmptyView(emptyView)

        dialogView.findViewById<RecyclerView>(R.id.recyclerview).apply {
            adapter = selectAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        dialogView.findViewById<AppCompatTextView>(R.id.title).text = getString(R.string.product_add_title, parentTitle)

        val indicatorLayout = dialogView.findViewById<IndicatorConstraintLayout>(R.id.id_filter_layout)
        val searchInput = dialogView.findViewById<ClearEditText>(R.id.input_query)

        searchInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit refilters the list by model, and the indicator bar is hidden while nothing
            // matches.
            override fun afterTextChanged(s: android.text.Editable?) {
                selectAdapter.setKeyword(s.toString())
                indicatorLayout.setViewVisible(!selectAdapter.data.isEmpty())
            }
        })

        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(dialogView))
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.drawable.dialog_background)
            .setOnClickListener { d, v ->
                when (v.id) {
                    R.id.button_ack -> {
                        d.dismiss()
                        // Reloads with whatever selectedUuids now holds after the toggles in
                        // ProductSelectAdapter.
                        presenter.getProductDetail(selectedUuids)
                    }
                    R.id.to_settings -> { ViewUtils.openAppSettings(this); d.dismiss() }
                }
            }
            .create().show()
    }

    /**
     * Captures both lists into one bitmap and shows it in a bottom dialog with share, Facebook and
     * save actions.
     */
    private fun showShareDialogNow() {
        val titleBitmap = BitmapUtils.captureRecyclerViewOriented(binding.secondList, true)
        val contentBitmap = BitmapUtils.captureRecyclerViewOriented(binding.firstList, false)

        shareBitmap = BitmapUtils.concatBitmaps(false, titleBitmap, contentBitmap)

        shareDialog = createBottomDialog(this) { dialog ->
            dialog.setOnDismissListener { titleBitmap.recycle(); contentBitmap.recycle() }
            val dialogBinding = DialogItemBinding.inflate(layoutInflater)

            dialogBinding.text1.hideView()
            dialogBinding.text2.setViewVisible(false)
            dialogBinding.text4.setViewVisible(true)

            val screenHeight = resources.displayMetrics.heightPixels
            val screenWidth = resources.displayMetrics.widthPixels
            val ivLp = dialogBinding.avatarImage1.layoutParams as LinearLayout.LayoutParams
            // The preview may be at most the screen height minus 321dp tall.
            val maxHeight = (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 321f, resources.displayMetrics)).toInt()

            // A bitmap narrower than the screen is scaled by the smaller of the height and width
            // ratios. Example: 600x3000 on a 1080x2340 screen at density 3 gives maxHeight 1377
            // and ratio min(0.459, 1.8), so the preview is 275x1377.
            if (shareBitmap!!.width < screenWidth) {
                val ratio = min(maxHeight.toFloat() / shareBitmap!!.height, screenWidth.toFloat() / shareBitmap!!.width)
                ivLp.width = (shareBitmap!!.width * ratio).toInt()
                ivLp.height = (shareBitmap!!.height * ratio).toInt()
            } else {
                ivLp.width = screenWidth
                // Here the bitmap is at least as wide as the screen. A wider one is shrunk to the
                // screen width with its aspect ratio kept; one of equal width is only clamped to
                // maxHeight.
                ivLp.height = if (screenWidth < shareBitmap!!.width) {
                    (shareBitmap!!.height * (screenWidth.toFloat() / shareBitmap!!.width)).toInt()
                } else {
                    min(shareBitmap!!.height, maxHeight)
                }
            }

            dialogBinding.avatarImage1.layoutParams = ivLp
            dialogBinding.avatarImage1.setImageBitmap(shareBitmap)

            dialogBinding.text2.setOnClickListener { this.wxShare(1) }
            dialogBinding.text3.setOnClickListener { this.wxShare(0) }
            // Request code 100 is the one permissionSuccess answers by saving shareBitmap to the
            // gallery.
            dialogBinding.text5.setOnClickListener { requestPermission(getPermissions(), 100) }
            dialogBinding.text4.setOnClickListener {
                when {
                    !ViewUtils.isNetworkAvailable(mContext) -> ToastUtils.showToast(R.string.no_net)
                    else -> {
                        // The CallbackManager is stored in shareContent before the call, so it
                        // outlives the dismissed dialog.
                        shareContent = CallbackManager.Factory.create()
                        dialog.dismiss()
                        facebookShare(shareBitmap!!, shareContent!!, this@ProductContrastActivity)
                    }
                }
            }
            dialogBinding.button.setOnClickListener { dialog.dismiss() }
            dialogBinding.root
        }
        shareDialog?.show()
    }

    /**
     * Stops with a toast if WeChat is not installed. Otherwise it closes the dialog and sends
     * shareBitmap from a background thread, passing status through unchanged.
     */
    private fun wxShare(status: Int) {
        if (!WxShareHelper.getInstance(mContext).isInstalled) { ToastUtils.showToast(R.string.no_wx_app); return }
        shareDialog?.dismiss()
        Thread { WxShareHelper.getInstance(mContext).shareImage(shareBitmap, status) }.start()
    }

    private fun bindListeners() {
        binding.run {
            setOnClickListeners(
                headerInclude.btnBack,
                subtitleText,
                titleText,
                headerInclude.textMenu
            ) { v ->
                when (v) {
                    headerInclude.btnBack -> onBackPressedDispatcher.onBackPressed()
                    headerInclude.textMenu -> showProductPickerFor(parentTitle)
                    subtitleText -> {
                        subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_filter_30, 0)
                        // While the menu is open, the subtitle shows the alternate filter icon,
                        // and the popup's dismiss listener restores it.
                        showMenuPopupWith { isShowDiff ->
                            diffOnly = isShowDiff
                            subtitleText.text = if (diffOnly) getString(R.string.contrast_show_diff) else getString(R.string.contrast_show_all)
                            // Setting isChecked to true on a box that is already checked does not
                            // fire its listener. So in that case the filter is reapplied here
                            // directly, and otherwise the assignment below triggers
                            // applyDiffFilter(true).
                            if (checkBox.isChecked) applyDiffFilter(true)
                            checkBox.isChecked = true
                        }
                    }
                    titleText -> showShareDialogNow()
                }
            }
            // Unchecking passes false, which sets diffFilter to -1 so every row shows with no red
            // marking.
            checkBox.setOnCheckedChangeListener { _, checked -> applyDiffFilter(checked) }
        }
        // Handles the column delete button. At least two products must remain, so with two or
        // fewer columns it only shows a toast.
        paramAdapter.setOnItemChildClickListener { _, _, i ->
            if (paramAdapter.data.size <= 2) { ToastUtils.showToast(R.string.min_product_tips); return@setOnItemChildClickListener }
            val removedUuid = (paramAdapter.data[i] as ProductDetail).uuid
            paramAdapter.data.remove(paramAdapter.data[i])
            contrastGroups.remove(removedUuid)
            // Rebuilt from getUuids, which reads the list last passed to setDetails. The
            // comparison is then reloaded from the presenter.
            selectedUuids = paramAdapter.getUuids().toMutableList()
            presenter.getProductDetail(selectedUuids)
        }
    }

    override fun createPresenter(): ContrastPresenter = ContrastPresenter(this)

    /**
     * Rebuilds all rows from the presenter's result. The row types come from the product with the
     * most parameters, so no parameter type is lost if other products lack it.
     */
    override fun showProductDetails(contrastList: List<ProductDetail>) {
        categoryType = if (contrastList.isEmpty()) "" else contrastList[0].category_type

        val params = contrastList.maxByOrNull { it.product_param?.size ?: 0 }?.product_param
        // Both collections are cleared first, so rows and groups from the previous response cannot
        // linger or shift indices.
        contrastItems.clear()
        contrastGroups.clear()
        contrastItems.run {
            add(ContrastItem(getString(R.string.product_model), type = "model"))
            add(ContrastItem(getString(R.string.product_name_title), type = "name"))
            params?.forEach { add(ContrastItem(it.name, type = it.type)) }
        }
        contrastList.forEach { detail ->
            buildEmptyItems(contrastItems).apply {
                get(0).run { param = detail.model; version = detail.version; type = "model" }
                get(1).run { param = detail.name; type = "name" }
                // Each row takes the first parameter of this product with the same type. Rows with
                // no match keep the empty value, which the cells display as "--".
                forEach { item ->
                    val hit = detail.product_param?.firstOrNull { it.type == item.type }
                    if (hit != null) {
                        item.type = hit.type
                        item.run {
                            // The literal values "true" and "false" are kept in param_support for
                            // the 5G icon, and the text is replaced with a localized supported or
                            // not-supported label.
                            if (hit.value.run { this == "true" || this == "false" }) {
                                param_support = hit.value
                                param = getString(if (hit.value == "true") R.string.already_supported else R.string.not_yet_supported)
                            } else param = hit.value
                        }
                    }
                }
                contrastGroups[detail.uuid] = this
            }
        }
        // For each row index, the values from all products are collected into a set using
        // ContrastItem's equality. Two or more distinct entries mark the label row and every
        // product's cell at that index as differing. With one product, or none, no row is marked.
        contrastItems.indices.forEach { i ->
            val vals = LinkedHashSet(contrastGroups.values.map { it[i] })
            if (vals.size > 1) {
                contrastItems[i].isDiff = true
                contrastGroups.values.forEach { it[i].isDiff = true }
            }
        }
        titleAdapter.setHighlighted(true)
        paramAdapter.setDetails(contrastList)
    }

    /**
     * On API 33 and above it asks for media-image read access; on older levels it asks for
     * external storage read and write.
     */
    fun getPermissions(): Array<String> {
        val list = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= 33) {
            list.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            list.add("android.permission.READ_EXTERNAL_STORAGE")
            list.add("android.permission.WRITE_EXTERNAL_STORAGE")
        }
        return list.toTypedArray()
    }

    /**
     * Makes a blank row for each label that keeps its type, so that a product's values line up by
     * index with contrastItems.
     */
    private fun buildEmptyItems(base: List<ContrastItem>): List<ContrastItem> =
        base.map { ContrastItem("", type = it.type) }

    /**
     * diffFilter 0 keeps only flagged rows. Any other value returns a new list with all rows.
     */
    private fun filterItems(source: List<ContrastItem>): List<ContrastItem> =
        when (diffFilter) {
            0 -> source.filter { it.isDiff }
            else -> source.map { it }
        }

    private inner class TitleRowAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.items_param_text) {
        private var highlighted: Boolean = false

        /**
         * Resetting to a single placeholder row forces convert to run again, which rebuilds the
         * nested name list from the current filter.
         */
        fun setHighlighted(b: Boolean) { highlighted = b; setNewData(mutableListOf("0")) }

        /**
         * The item string is not used. The whole name column is the nested list built from
         * filterItems(contrastItems).
         */
        override fun convert(helper: BaseViewHolder, item: String?) {
            val childList = filterItems(contrastItems)
            ParamNameAdapter(childList).also { a ->
                helper.getView<RecyclerView>(R.id.recyclerView).run {
                    adapter = a; layoutManager = MaxLineLinearLayoutManager(mContext, a.itemCount)
                }
            }
        }
    }

    private inner class ParamNameAdapter(childList: List<ContrastItem>) :
        BaseQuickAdapter<ContrastItem, BaseViewHolder>(R.layout.item_param_name_layout, childList) {

        override fun convert(helper: BaseViewHolder, item: ContrastItem) {
            helper.getView<AppCompatTextView>(R.id.param_value_tv).run {
                text = if (item.param.isNullOrBlank()) "--" else item.param
                // Red appears only in "show all" mode (diffFilter 1). In "show differences" mode,
                // every row shown is a differing row anyway.
                setTextColor(ContextCompat.getColor(mContext, if (item.isDiff && diffFilter == 1) R.color.red_ei else R.color.dark_black))
            }
        }
    }

    private inner class ParamCellAdapter(childList: List<ContrastItem>) :
        BaseQuickAdapter<ContrastItem, BaseViewHolder>(R.layout.item_param_layout, childList) {

        override fun convert(helper: BaseViewHolder, item: ContrastItem) {
            helper.getView<AppCompatTextView>(R.id.param_value_tv).run {
                text = if (item.param.isNullOrBlank()) "--" else item.param
                setTextColor(ContextCompat.getColor(mContext, if (item.isDiff && diffFilter == 1) R.color.red_ei else R.color.dark_black))

                val isPanelColor = item.type == "panelColor"
                // The text stays visible for a panelColor row only when it has no value, so "--"
                // still shows there.
                setViewVisible(!isPanelColor || item.param.isNullOrBlank())
            }

            helper.getView<LinearLayoutCompat>(R.id.colors_wrap).run {
                // A panelColor value is a semicolon-separated color list. Example:
                // "#FF0000;#00FF00" splits into two entries, so cards color1 and color2 take those
                // colors and color3 to color5 are hidden.
                if (item.type == "panelColor" && item.param!!.isNotEmpty()) {
                    showView()
                    val isColorFormat = item.param!!.startsWith("#") || item.param!!.startsWith(";#")
                    val colors = item.param!!.split(";").filter { it.isNotEmpty() }
                    if (isColorFormat) {
                        val cardIds = intArrayOf(R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5)
                        repeat(5) { idx ->
                            val card = helper.getView<CardView>(cardIds[idx])
                            if (colors.size > idx && ((idx == 0 && colors.isNotEmpty()) || idx > 0)) { card.setCardBackgroundColor(Color.parseColor(colors[idx])); card.showView() }
                            else card.hideView()
                        }
                    }
                } else hideView()
            }

            // The version text shows only when VersionUtils.isValidVersion accepts it. The 5G icon
            // shows only for rows that have a param_support value, and uses the supported image
            // when that value is "true".
            helper.setText(R.id.wifi_version_tv, item.version)
                .setImageResource(R.id.wifi_version_5g_iv, if (item.param_support == "true") R.mipmap.already_supported_29 else R.mipmap.not_yet_supported_29)
                .setGone(R.id.wifi_version_tv, VersionUtils.isValidVersion(item.version))
                .setGone(R.id.wifi_version_5g_iv, !item.param_support.isNullOrEmpty())
        }
    }

    /**
     * Lists candidate products in the picker and toggles their UUIDs in the activity's
     * selectedUuids.
     */
    inner class ProductSelectAdapter(mProductList: List<ProductInfo>) :
        BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_product_layout, mProductList) {

        /**
         * The unfiltered source list. setKeyword always filters from this list, so clearing the
         * search restores every product.
         */
        private var products: List<ProductInfo> = mProductList
        private var viewWidth = 558
        private var keyword: String = ""

        init {
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.product_checkbox_cl) {
                    // Removal is refused below two products and adding is refused at ten. Either
                    // way the row is rebound, so its checkbox reflects selectedUuids.
                    val uuid = (data[position] as ProductInfo).uuid
                    if (selectedUuids.contains(uuid)) {
                        if (selectedUuids.size > 2) selectedUuids.remove(uuid) else ToastUtils.showToast(R.string.min_product_tips)
                    } else {
                        if (selectedUuids.size < 10) selectedUuids.add(uuid) else ToastUtils.showToast(R.string.product_select_tips)
                    }
                    notifyItemChanged(position)
                }
            }
        }

        fun setViewWidth(w: Int) { viewWidth = w }
        /**
         * Matches the keyword anywhere in the model, ignoring case. An empty keyword keeps all
         * products.
         */
        fun setKeyword(k: String) { keyword = k; setNewData(products.filter { it.model.contains(k, true) }) }

        /**
         * Strips every "v" after lowercasing and compares the major number with 2. For example,
         * "V2.1" becomes "2.1", then 2, so it returns true; "v1.5" gives 1, so it returns false.
         */
        private fun isVersionSupported(version: String?): Boolean {
            if (version.isNullOrBlank()) return false
            val number = version.lowercase(Locale.ROOT).replace("v", "")
            return when {
                number.contains(".") ->
                    number.split(".")[0].parseIntOrDefault() >= 2
                number.parseIntOrDefault() >= 2 -> true
                else -> false
            }
        }

        override fun convert(helper: BaseViewHolder, item: ProductInfo?) {
            helper.getView<CollapseTextView>(R.id.selling_point).run {
                // The width must be set before highlightText so the collapsible text can measure
                // its lines.
                mViewWidth = viewWidth
                highlightText(item?.selling_point ?: "")
                setViewVisible(item?.selling_point.isNullOrBlank().not())
            }
            Glide.with(mContext).load(item?.img).centerCrop().placeholder(R.mipmap.default_product).error(R.mipmap.default_product).into(helper.getView<AppCompatImageView>(R.id.product_image_iv))
            helper.getView<AppCompatTextView>(R.id.product_name_tv).run {
                // When a search is active, the model text is rebuilt with the keyword coloured
                // main blue.
                if (keyword.isNotEmpty()) {
                    HighlightTextBuilder(mContext, color = R.color.main_blue).colorTargets(item?.model ?: "", keyword).let {
                        it.applyTo(this)
                    }
                } else text = item?.model ?: ""
            }
            helper.setText(R.id.product_desc_tv, item?.name)
                .setText(R.id.product_price_tv, formatPrice(item?.price))
                .setText(R.id.wifi_version_tv, item?.version ?: "")
                .setText(R.id.model_tag_tv, mContext.getString(if (item?.tag == "hot") R.string.product_hot else R.string.product_new))
                .setBackgroundRes(R.id.model_tag_tv, if (item?.tag == "hot") R.drawable.product_hot_tag_bg else R.drawable.product_new_tag_bg)
                .setChecked(R.id.product_iv, selectedUuids.contains(item?.uuid ?: ""))
                .setGone(R.id.product_desc_tv, item?.name.isNullOrBlank().not())
                .setGone(R.id.product_ipc, item?.cloud_support ?: false)
                .setGone(R.id.top_banner, false)
                .setGone(R.id.model_tag_tv, item?.tag.isNullOrEmpty().not())
                .setGone(R.id.wifi_version_tv, isVersionSupported(item?.version))
                .setVisible(R.id.product_iv, true)
                .addOnClickListener(R.id.top_more_iv)
                .addOnClickListener(R.id.product_checkbox_cl)
        }

        private fun formatPrice(p: Double?): String = ""
    }

    /**
     * One draggable column per product. Each column holds a nested list of that product's filtered
     * values, taken from contrastGroups.
     */
    private inner class ProductColumnAdapter : BaseItemDraggableAdapter<ProductDetail, BaseViewHolder>(R.layout.items_product_layout, ArrayList()) {
        private var details: List<ProductDetail> = ArrayList()
        private var selectionMode: Boolean = false

        init {
            disableSwipeItem()
            setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    // While a column is being dragged, it gets a drag background followed by a
                    // solid white colour. Both are cleared when the drag ends.
                    viewHolder?.itemView?.apply { setBackgroundResource(R.drawable.item_drag_rox_color); setBackgroundColor(ContextCompat.getColor(mContext, R.color.white)) }
                }
                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                    viewHolder?.itemView?.apply { setBackgroundResource(0); setBackgroundColor(ContextCompat.getColor(mContext, R.color.white)); setPadding(0, 0, 0, 0) }
                }
            })
        }

        /**
         * Returns UUIDs in the order of the list last given to setDetails.
         */
        fun getUuids(): List<String> = details.map { it.uuid }

        override fun convert(helper: BaseViewHolder, item: ProductDetail?) {
            val lp = helper.itemView.layoutParams
            // Two columns share the width left after columnOffset. Example: a 1080px screen at
            // density 3 gives (1080 - 315) / 2 = 382px each. Any other count uses a fixed 140dp
            // per column.
            if (data.size == 2) {
                lp.width = (resources.displayMetrics.widthPixels - columnOffset) / 2
                helper.itemView.layoutParams = lp
            } else {
                lp.width = ViewUtils.dpToPx(mContext, 140f)
                helper.itemView.layoutParams = lp
            }
            // A product with no group yet gets an empty cell list instead of failing.
            ParamCellAdapter(filterItems(contrastGroups[item?.uuid] ?: ArrayList())).also { a ->
                helper.getView<RecyclerView>(R.id.recyclerView).run {
                    adapter = a; layoutManager = MaxLineLinearLayoutManager(mContext, a.itemCount)
                }
            }
            Glide.with(mContext).load(item?.img).centerCrop().placeholder(R.mipmap.default_product).error(R.mipmap.default_product).into(helper.getView<AppCompatImageView>(R.id.product_image_iv))
            helper.addOnClickListener(R.id.delete_btn)
        }

        /**
         * notifyDataSetChanged rebinds every column, so each one reruns filterItems against the
         * current diffFilter.
         */
        fun setSelectionMode(b: Boolean) { selectionMode = b; notifyDataSetChanged() }
        /**
         * Keeps the list for getUuids and shows it as the adapter's data.
         */
        fun setDetails(d: List<ProductDetail>) { details = d; setNewData(d) }
    }

    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        // Answers only the save request (code 100) made from the share dialog. It closes the
        // dialog and writes shareBitmap to the gallery.
        if (requestCode == 100) { shareDialog?.dismiss(); BitmapUtils.saveBitmapToGallery(mContext, shareBitmap) }
    }

    companion object
}

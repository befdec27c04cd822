/*
 * Builds a slide-in panel for choosing items from a list, with a search box, a select-all box and
 * a confirm button. The caller supplies the data, how each row is bound, how the search matches,
 * which items are disabled or start checked, and the sort order. The list is built by updateItems:
 * each item is wrapped in DataInfoCheck, sorted into the adapter's full list, and filtered by the
 * search text into the shown rows. Every time the shown rows are replaced, listeners update the
 * select-all box, its label and the checked counter. The onConfirm callback gets the checked
 * items, and slideIn and slideOut move the panel in and out along translationY.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import app.ui.binding.EditFormBinding2
import app.ui.binding.ImageTextItemBinding
import logging.logd
import app.util.ViewUtils
import util.addInputFilters
import util.createFloatAnimator

//打开设备列表的基础布局，提供通用的设备列表选择 动画 搜索过滤 布局显示/隐藏
class ChooseDevLayout<T : Any>(
    private val context: Context,
    private val itemLayoutId: Int,
    layoutInit: (EditFormBinding2) -> Float = { 0f },
    // 定义单个设备选择列表布局
    private val itemBinder: (helper: BaseViewHolder, item: DataInfoCheck<T>) -> Unit = { _, _ -> },

    /**定义输入框的过滤方式*/
    private val itemChecker: (T, String) -> Boolean = { _, _ -> true },

    private val disablePredict: (T) -> Boolean = { false },//不可选中的设备
    private val checkedItemPriority: (T) -> Boolean = { false },//初始为选中的设备
    private val sortBy: Comparator<in T> = Comparator { _, _ -> 1 },
    private val onConfirm: ((MutableList<T>) -> Unit)? = null,
    /**
     * 决定标题显示的文字
     */
    private val multiSelect: Boolean = true,
    /**
     * disable的设备项是否包含在item总数中
     */
    private val countHiddenItems: Boolean = false,
) {
    // The guest screen's form: the search matches an item's id or name; no item is disabled.
    constructor(
        context: Context,
        itemLayoutId: Int,
        layoutInit: (EditFormBinding2) -> Float,
        itemBinder: (helper: BaseViewHolder, item: DataInfoCheck<T>) -> Unit,
        itemId: (T) -> String,
        itemName: (T) -> String,
        checkedItemPriority: (T) -> Boolean,
        sortBy: Comparator<in T>,
        onConfirm: ((MutableList<T>) -> Unit)?,
        multiSelect: Boolean,
    ) : this(
        context, itemLayoutId, layoutInit, itemBinder,
        { item, str -> itemId(item).contains(str, true) || itemName(item).contains(str, true) },
        { false }, checkedItemPriority, sortBy, onConfirm, multiSelect
    )

    // Number of items in the list last passed to setItems for which disablePredict is true.
    // isAllChecked adds it to the required count only when countHiddenItems is set.
    private var disabledCount: Int = 0
    private var shown = false//是否已滑入显示
    private val inflater = LayoutInflater.from(context)
    // Inflated on first use, which is the init block below, so every later access reuses the same
    // views.
    private val devListBinding by lazy { EditFormBinding2.inflate(inflater)}
    // An inner class, so it reads itemLayoutId, itemBinder, itemChecker, disablePredict and sortBy
    // from this layout. It starts empty until updateItems fills it.
    private val adapter = ChooseDevAdapter(mutableListOf<DataInfoCheck<T>>())

    //item默认高度70dp
    private var itemHeight: Int =
        (70 * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f).toInt()
    // The view the adapter shows when no rows are shown. afterTextChanged swaps its image
    // depending on whether a search text is present.
    private val emptyViewBinding by lazy {
        val emptyViewBinding =
            ImageTextItemBinding.inflate(inflater)
        emptyViewBinding.titleText.text = context.getString(2131822358)
        emptyViewBinding
    }
    private val allItems = mutableListOf<T>()

    // 0 is left, 1 is right
    private var selectedSide: Int = NO_SELECTION
    // Together with selectedSide, remembers the last row a left-area move toggled, so repeated
    // move events over the same row and side do nothing.
    private var selectedIndex: Int = NO_SELECTION

    private var slideDistance = 0f

    // Wires every view once. The binding must exist before slideIn, slideOut or any setter is
    // called, and all of them use the instance created here.
    init {
        devListBinding.let {
            // layoutInit returns the hidden offset. slideIn animates from it to 0, and slideOut
            // animates back to it.
            slideDistance =
                layoutInit(it)
            with(it) {
                adapter.setEmptyView(emptyViewBinding.root)
                headerBar.firstText.text = context.getString(
                    if (multiSelect) 2131824052
                    else 2131821759
                )

                this.choiceList.run {
                    adapter = this@ChooseDevLayout.adapter
                    layoutManager = LinearLayoutManager(context)
                    // The list reports a side constant (NO_SELECTION, LEFT_SELECTION or
                    // RIGHT_SELECTION) and a row index while the user drags over its left area.
                    setmLeftAreaMoveListener { which, index ->
                        this@ChooseDevLayout.onLeftAreaMove(which, index)
                    }
                }
                //已选中的设备数
                label3.text = context.getString(
                    2131821758,
                    0
                )
                inputText.addInputFilters(ViewUtils.emojiFilter())
                // Shows the cancel label while the box has focus or holds text.
                inputText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    this@ChooseDevLayout.onSearchFocusChange(it, view, hasFocus)
                }
                inputText.setOnClickListener { view ->
                    this@ChooseDevLayout.onSearchClick(inputText, it, view)
                }

                /**
                 *当编辑框信息产生改变实时显示删除图标
                 */
                inputText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // Runs on every edit, including setText("") from slideIn, onConfirmClick and
                    // the clear icon, so each of these re-filters the shown rows.
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            imageView1.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                            emptyViewBinding.imageView.setImageResource(
                                if (s.isNotEmpty()) 2131624338 else 2131624934
                            )
                        }
                        // An empty string is passed on as well, so itemChecker decides what an
                        // empty search shows.
                        adapter.filter(s.toString())
                    }
                })

                /**
                 * 清空图标单击事件
                 */
                imageView1.setOnClickListener { view ->
                    this@ChooseDevLayout.onClearTextClick(it, view)
                }
                /**
                 * 点击文字取消 单击事件
                 */
                label1.setOnClickListener { view ->
                    this@ChooseDevLayout.onSearchCancelClick(it, view)
                }
                /**
                 * 底部确认单击事件
                 */
                submitButton.setOnClickListener { view ->
                    this@ChooseDevLayout.onConfirmClick(view)
                }

                headerBar.firstButton.setOnClickListener { view ->
                    this@ChooseDevLayout.onDismissClick(it, view)
                }
                contentLayout.setOnClickListener { view ->
                    this@ChooseDevLayout.onSelectAllLabelClick(it, view)
                }
                label2.setOnClickListener { view ->
                    this@ChooseDevLayout.onSelectAllRowClick(it, view)
                }
                /**
                 * 全选
                 */
                agreeCheckBox.setOnClickListener { view ->
                    this@ChooseDevLayout.onSelectAllClick(view)
                }
                // A click listener on the root makes it consume taps on the panel's background, so
                // they do not fall through to views behind it.
                root.setOnClickListener(this@ChooseDevLayout::onNoopClick)
            }
        }

        adapter.run {
            setOnItemChildClickListener(this@ChooseDevLayout::onItemChildClick)

            // Runs after every replaceData, meaning after setSortedItems, filter and refresh. It
            // recomputes the select-all state from the shown rows only. Example: 5 rows shown, 1
            // disabled, 4 checked: the box is checked and the counter shows 4.
            setDataChangedListener {
                devListBinding.let {
                    with(it) {
                        agreeCheckBox.isEnabled = countEnabled() > 0

                        val isAllChecked = isAllChecked()
                        agreeCheckBox.isChecked = isAllChecked
                        label2.setText(
                            if (isAllChecked) 2131821407
                            else 2131821406
                        )
                        label2.setTextColor(
                            ContextCompat.getColor(
                                context,
                                if (isAllChecked) 2131100566 else 2131099848
                            )
                        )

                        label3.text = context.getString(
                            2131821758,
                            countChecked()
                        )
                    }
                }
            }

            // Invoked just before the data-changed listener. With no rows shown, select-all is
            // disabled and the label and counter are reset.
            setEmptyStateListener { isEmpty ->
                devListBinding.let {
                    with(it) {
                        agreeCheckBox.isEnabled = !isEmpty
                        if (isEmpty) {
                            label2.setText(2131821406)
                            label2.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    2131099848
                                )
                            )
                            label3.text = context.getString(
                                2131821758,
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * item子控件点击事件
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only child views whose ids match one of these cases react. Other ids fall through
        // without effect.
        when (view.id) {
            // the rows' check boxes: the callers' item layouts name them checkbox, select_radio or imgCheckMark
            R.id.agreeCheckBox, R.id.checkbox, R.id.select_radio, R.id.imgCheckMark -> {
                logd("wwwwwt" + view.isEnabled)
                // The new state is read from the clicked view after its own toggle. A view that is
                // not a CheckBox always marks the row unchecked.
                if (view.isEnabled) {
                    val isChecked =
                        view is CheckBox && view.isChecked
                    this.adapter.setItemChecked(position, isChecked)
                    // refresh re-runs the listeners, which bring the select-all box and the
                    // counter in line with the change.
                    this.adapter.refresh()
                }
            }
            R.id.contentLayout -> {
                // The value is the disablePredict result. A click on a row's content area is
                // forwarded to that row's check box only when the item is not disabled.
                val enabled = disablePredict(this.adapter.data[position].getData2())
                if (!enabled) {//可选中时转给该项的选择框
                    view.findViewById<CheckBox>(R.id.agreeCheckBox).performClick()
                }
            }
        }
    }

    /** 确认：回调已选中的设备后滑出 */
    private fun onConfirmClick(view: View) {
        // getCheckedItems reads the full list, so checked items currently hidden by the search are
        // still passed. The callback runs before the search text is cleared.
        this.onConfirm?.let { it(getCheckedItems()) }
        devListBinding.inputText.setText("")//重置后滑出
        slideOut()
    }

    /**
     * 失去焦点且没有输入时隐藏取消按钮
     */
    private fun onSearchFocusChange(
        it: EditFormBinding2,
        view: View,
        hasFocus: Boolean,
    ) {
        // Example: when the box loses focus while holding "ab", the cancel label stays visible. It
        // is hidden only when the box is unfocused and empty.
        it.label1.visibility =
            if (!hasFocus && it.inputText.text.toString().isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 点击搜索框时弹出软键盘
     */
    private fun onSearchClick(
        searchDevice: CustomEditText,
        it: EditFormBinding2,
        view: View,
    ) {
        ViewUtils.showKeyboard(searchDevice.context, it.inputText)
    }

    /**
     * 清空图标单击事件
     * 清空编辑框中的信息
     */
    private fun onClearTextClick(it: EditFormBinding2, view: View) {
        it.inputText.setText("")
    }

    /**
     * 点击全选区域，转给全选框
     */
    private fun onSelectAllLabelClick(
        binding: EditFormBinding2,
        view: View,
    ) {
        binding.agreeCheckBox.performClick()
    }

    /**
     * 点击全选文字，转给全选框
     */
    private fun onSelectAllRowClick(
        it: EditFormBinding2,
        view: View,
    ) {
        it.agreeCheckBox.performClick()
    }

    /**
     * 全选单击事件
     */
    private fun onSelectAllClick(it: View) {
        applySelectAll()
    }

    //拦截点击，不做处理
    private fun onNoopClick(it: View): Unit = Unit

    /**
     * 关闭：隐藏软键盘并滑出
     */
    private fun onDismissClick(
        it: EditFormBinding2,
        view: View,
    ) {
        // The checked states are kept. Only onConfirmClick passes them to the callback.
        ViewUtils.hideKeyboard(this.context, it.inputText)
        slideOut()
    }

    /**
     * 列表左侧区域滑动选择时回调
     */
    private fun onLeftAreaMove(which: Int, curIndex: Int) {
        when (which) {
            // Resets only the index, so a later move onto the same row and side toggles it again.
            NO_SELECTION -> {
                this.selectedIndex = which
            }

            LEFT_SELECTION, RIGHT_SELECTION -> {
                // Ignores repeated events while the finger stays on the same row and side. Without
                // this check the row would flip on every move event.
                if (selectedIndex == curIndex && selectedSide == which) {
                    return
                }
                adapter.onSelectItem(curIndex)
                selectedSide = which
                selectedIndex = curIndex
            }
        }
    }

    /**
     * 关闭输入法，清空输入框并隐藏取消按钮
     */
    private fun onSearchCancelClick(it: EditFormBinding2, view: View) {
        ViewUtils.hideKeyboard(
            this.context,
            it.inputText
        )
        it.imageView1.performClick()
        it.label1.visibility = View.GONE
    }

    // Returns the adapter's full sorted list, not only the rows the search currently shows.
    fun getItems(): List<DataInfoCheck<T>> = adapter.getItems()
    fun getCheckedItems(): MutableList<T> = adapter.getCheckedItem()
    fun getDisabledCount(): Int = disabledCount
    fun isShown(): Boolean = shown

    // Does not replace the shown rows. It updates disabledCount and re-marks each existing row as
    // checked exactly when its wrapped item is contained in data, then redraws. Call it after
    // updateItems has filled the adapter.
    fun setItems(data: List<T>) {
        allItems.clear()
        allItems.addAll(data)
        disabledCount = data.count { disablePredict(it) }
        adapter.getItems().forEach {
            it.setChecked(allItems.contains(it.getData2()))
        }
        adapter.notifyDataSetChanged()
    }

    // Ids are taken from the input order before sorting. Example: input [b, a] sorted to [a, b]
    // gives a id 1001 and b id 1000. The starting checked state comes from checkedItemPriority,
    // and disabled items get isCanCheck = false.
    fun updateItems(data: List<T>) {
        adapter.setSortedItems(data
            .mapIndexedTo(mutableListOf()) { index, it ->
                DataInfoCheck(
                    index + 1000, //id 从1000起按下标递增
                    it,
                    checkedItemPriority(it),
                    disablePredict(it).not()
                )
            })
        // setSortedItems has just shown every item, so a non-empty search is applied again to keep
        // the list consistent with the box.
        if (devListBinding.inputText.text.toString().isNotEmpty()) {
            adapter.filter(devListBinding.inputText.text.toString())
        }
    }

    //设备项的高度
    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
        // The stored height starts at 70dp rounded to pixels. Example: density 3 gives 70 × 3 +
        // 0.5 = 210.5, which becomes 210.
        devListBinding.choiceList.setItemHeight(this.itemHeight)
    }

    // Chooses between the same two header strings the init block picks from multiSelect.
    fun setSelectAllLabel(isCalculateAll: Boolean) {
        devListBinding.headerBar.firstText.text =
            context.getString(if (isCalculateAll) 2131824052 else 2131821759)
    }

    fun setDefaultAll(isDefaultAll: Boolean) = setSelectAllLabel(isDefaultAll)

    // Passes the offset straight to setItemHeight.
    fun setTopOffset(offset: Int) = setItemHeight(offset)

    inner class ChooseDevAdapter(data: MutableList<DataInfoCheck<T>>) :
        com.chad.library.adapter.base.BaseQuickAdapter<DataInfoCheck<T>, com.chad.library.adapter.base.BaseViewHolder>(
            itemLayoutId,
            data
        ) {
        // The full sorted list. The adapter's own data holds the rows currently shown, which after
        // a search may be a subset of items.
        private var items: MutableList<DataInfoCheck<T>> = mutableListOf()
        private var dataChangedListener: (() -> Unit)? = null
        private var emptyStateListener: ((Boolean) -> Unit)? = null
        // Counts disabled items among the shown rows, unlike the outer disabledCount, which comes
        // from setItems.
        private val disableCount: Int
            get() = data.count { disablePredict(it.getData2()) }

        override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, data: DataInfoCheck<T>) {
            itemBinder(helper, data)
        }

        // Counts only shown rows, so the counter label reflects the current search. getCheckedItem
        // reads items instead.
        fun countChecked(): Int = data.count { it.isChecked() }
        fun countEnabled(): Int = data.count { it.isCanCheck() }
        fun getCheckedItem(): MutableList<T> = items.filter { it.isChecked() }.mapTo(mutableListOf()) { it.getData2() }
        fun getItems(): MutableList<DataInfoCheck<T>> = items

        // Example without countHiddenItems: 10 shown rows, 2 disabled, so exactly 8 must be
        // checked. With countHiddenItems and a disabledCount of 1, 9 are required. Zero checked is
        // never "all".
        fun isAllChecked(): Boolean {
            return if (this@ChooseDevLayout.countHiddenItems) {
                countChecked() > 0
                        && countChecked() == data.size - disableCount + this@ChooseDevLayout.getDisabledCount()
            } else {
                countChecked() > 0
                        && countChecked() == data.size - disableCount
            }
        }

        //用当前数据刷新列表
        fun refresh() {
            // Passes the shown rows back in, which rebinds them and fires both listeners without
            // changing the filter.
            replaceData(data)
        }

        //按搜索条件过滤
        fun filter(str: String) {
            // Always filters from the full list, so a shorter query can bring back rows that an
            // earlier query hid.
            val filterData = mutableListOf<DataInfoCheck<T>>()
            for (checkableItem in items) {
                if (itemChecker(checkableItem.getData2(), str)) {
                    filterData.add(checkableItem)
                }
            }
            replaceData(filterData)
        }

        //排序后作为全部数据显示
        fun setSortedItems(value: MutableList<DataInfoCheck<T>>) {
            // Orders by the caller's comparator applied to the wrapped items, not to the wrappers.
            value.sortWith { o1, o2 -> sortBy.compare(o1.getData2(), o2.getData2()) }
            items = value

            replaceData(value)
        }

        fun setDataChangedListener(listener: () -> Unit) {
            this.dataChangedListener = listener
        }

        fun setEmptyStateListener(listener: (Boolean) -> Unit) {
            this.emptyStateListener = listener
        }

        fun setItemChecked(pos: Int, checked: Boolean) {
            // Both the flag stored when the item was wrapped and a fresh disablePredict call must
            // allow the change.
            if (data[pos].isCanCheck() && !disablePredict(data[pos].getData2())) {
                data[pos].setChecked(checked)
                // Finds the same item in the full list by id, so its state stays in step with the
                // shown row and survives later filtering.
                items.firstOrNull { it.getId() == data[pos].getId() }?.setChecked(checked)
            }
        }

        fun onSelectItem(index: Int) {
            // Ignores out-of-range indices and disabled items. Clicking the row's check box sends
            // the change through onItemChildClick. When no view comes back for the index, nothing
            // happens.
            if (index in data.indices && !disablePredict(data[index].getData2())) {
                getViewByPosition(
                    devListBinding.choiceList,
                    index,
                    R.id.agreeCheckBox
                )?.performClick()
            }
        }

        // Every change of the shown rows goes through here, which is what keeps the header
        // controls and counter current.
        override fun replaceData(data: Collection<DataInfoCheck<T>>) {
            super.replaceData(data)
            emptyStateListener?.invoke(data.isEmpty())
            dataChangedListener?.invoke()
        }
    }

    // Pairs an item with its checked and checkable flags. It is a data class, so equality compares
    // all four fields, including the mutable isChecked.
    data class DataInfoCheck<T>(
        private var id: Int,
        private var data: T,
        private var isChecked: Boolean,
        private var isCanCheck: Boolean,
    ) {
        fun getData2(): T = data
        fun getId(): Int = id
        fun isCanCheck(): Boolean = isCanCheck
        fun isChecked(): Boolean = isChecked
        fun setChecked(checked: Boolean) {
            isChecked = checked
        }
    }

    // Clearing the text runs the filter with "", which for the secondary constructor's matcher
    // shows every item, since any string contains "". Checked states from the last visit are kept.
    fun slideIn() {
        devListBinding.inputText.setText("")
        // Animates over 300 ms from the hidden offset returned by layoutInit to 0.
        devListBinding.root.createFloatAnimator("translationY", 300L, slideDistance, 0f).start()
        shown = true
    }

    private fun applySelectAll() {
        devListBinding.let {
            with(it) {
                // The box is disabled when no row is shown or none is checkable, and the click is
                // then ignored.
                if (agreeCheckBox.isEnabled.not()) {
                    return
                }
                // By now the click has already toggled the box, so this is the state the user
                // asked for.
                val isChecked = it.agreeCheckBox.isChecked
                label2.setText(
                    if (isChecked) 2131821407
                    else 2131821406
                )
                label2.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isChecked) 2131100566 else 2131099848
                    )
                )
                // 全选：逐项选中后刷新
                if (isChecked && !adapter.isAllChecked()) {
                    // setItemChecked skips disabled rows. Refreshing once, after the last row,
                    // lets the data-changed listener recompute the box, label and counter a single
                    // time. With no rows shown the loop does nothing.
                    adapter.data.forEachIndexed { index, _ ->
                        adapter.setItemChecked(index, true)
                        if (index == adapter.data.lastIndex) adapter.refresh()
                    }
                } else if (!isChecked) { // 取消全选：逐项取消后刷新
                    adapter.data.forEachIndexed { index, _ ->
                        adapter.setItemChecked(index, false)
                        if (index == adapter.data.lastIndex) adapter.refresh()
                    }
                }
            }
        }
    }

    /**
     * slide out anim
     */
    fun slideOut() {
        // The reverse of slideIn: animates from 0 back to slideDistance over 300 ms. It does not
        // clear the search.
        devListBinding.root.createFloatAnimator(
            "translationY",
            300L,
            0f,
            slideDistance
        ).start()
        shown = false
    }

    // NO_SELECTION serves as the reset value for both the side and the row index. The other two
    // are the sides the list reports.
    companion object {
        private const val NO_SELECTION = -1
        private const val LEFT_SELECTION = 0
        private const val RIGHT_SELECTION = 1
    }
}

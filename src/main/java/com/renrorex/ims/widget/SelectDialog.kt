/*
 * Shows a list of strings in a bottom popup sheet where the user picks one row or, in multi-select
 * mode, several. Construction builds a binding, a PopupDialog holding its root, an adapter that
 * draws each row and a layout manager that caps the list height. Click listeners are then attached
 * to the adapter and to the icon and buttons. A row click on the container or the checkbox is
 * routed into the checkbox branch of the single or multi listener, which records the choice in
 * checkedItem or selectedItems and recolors rows directly. Values that convert reads, such as the
 * preset selections and disabled rows, only affect rows bound after they are set.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import databinding.RecyclerPanelBinding
import dialog.DialogCustomView
import dialog.PopupDialog

class SelectDialog(private val mContext: Context, private val itemData: List<String>) {
    private var cancelable = true
    private var itemViewCacheSize = 100
    private var binding: RecyclerPanelBinding = RecyclerPanelBinding.inflate(LayoutInflater.from(mContext))
    private var scrollEnabled = true
    private var footerVisible = true
    private var placeholder: CharSequence = ""
    /**
     * 0 until the init block assigns the default layout; the adapter's one-argument constructor
     * reads it.
     */
    @SuppressLint("ResourceType")
    private var itemLayoutId = 0
    /**
     * Set by setupViews and replaced by setItemLayoutId.
     */
    private lateinit var mAdapter: SelectDialog.SelectItemAdapter
    /**
     * -1 means no initial choice: convert compares it with row indexes that start at 0, so no row
     * is drawn checked.
     */
    private var selectedPosition = -1
    /**
     * Filled by user clicks in multi-select mode and by convert for each row bound as checked, so
     * the same position can appear more than once.
     */
    private var selectedItems = mutableListOf<SelectedItem>()
    /**
     * The current single-select choice, kept with its CheckBox so the next click can uncheck it;
     * null until a row is clicked or a preselected row is bound.
     */
    private var checkedItem: SelectDialog.CheckedItem? = null
    /**
     * Row indexes drawn checked in multi-select mode.
     */
    private var selectedPositions = listOf<Int>()
    private var childItemClickListener: ((position: Int, view: View, text: String) -> Unit)? = null
    private var closeClickListener: ((SelectDialog) -> Unit)? = null
    private var confirmClickListener: ((SelectDialog) -> Unit)? = null
    private var onItemChildClickListener: ((position: Int, view: View, selectDialog: SelectDialog) -> Unit)? = null
    private var convertListener: ((helper: BaseViewHolder, item: String?, index: Int, isChecked: Boolean) -> Unit)? = null
    private var multiSelect = false
    private var title = ""
    private var confirmVisible = false
    private var bottomVisible = false
    private var disabledItems = listOf<Int>()
    private var leftButtonText = ""
    private var rightButtonText = ""
    private var maxVisibleItems = 8
    private lateinit var mRvLayoutManager: SelectDialog.RvLayoutManager
    private lateinit var mDialog: PopupDialog

    /**
     * The primary constructor's init block has already built the sheet; it is built again so the
     * new dialog and adapter are created after selectedPosition is set.
     */
    constructor(mContext: Context, itemData: List<String>, selectedPosition: Int) : this(mContext, itemData) {
        this.selectedPosition = selectedPosition
        setupViews()
        initListeners()
    }

    constructor(
        mContext: Context,
        itemData: List<String>,
        cancelable: Boolean,
        selectedPosition: Int,
    ) : this(mContext, itemData) {
        // cancelable only reaches the PopupDialog inside setupViews, which is why the rebuild
        // comes after it.
        this.cancelable = cancelable
        this.selectedPosition = selectedPosition
        setupViews()
        initListeners()
    }

    /**
     * The close icon and the first button both call the close listener, and the second button
     * calls the confirm listener; each listener receives this instance.
     */
    fun initListeners() {
        if (!multiSelect) {
            mAdapter.setOnItemChildClickListener(this.singleSelectClickListener)
        } else {
            mAdapter.setOnItemChildClickListener(this.multiSelectClickListener)
        }

        binding.iconView.setOnClickListener {
            closeClickListener?.invoke(this)
        }
        binding.firstButton.setOnClickListener {
            closeClickListener?.invoke(this)
        }
        binding.secondButton.setOnClickListener {
            confirmClickListener?.invoke(this)
        }
    }

    fun setupViews() {
        // The dismiss lambda reads dismissListener when the sheet closes, so a listener set after
        // this build still runs.
        this.mDialog = PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(binding.root))
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.drawable.dialog_bg)
            .setCancelable(cancelable)
            .setOnDismissListener { dismissListener?.invoke() }
            .create()

        mAdapter = SelectItemAdapter(itemData)
        mRvLayoutManager = RvLayoutManager(mContext)
        binding.listView.layoutManager = mRvLayoutManager
        binding.listView.adapter = mAdapter
        // Sizes the view cache to the item count instead of the default 100, so up to that many
        // scrolled-off rows are held in the cache rather than sent back for rebinding.
        setItemViewCacheSize(itemData.size)
        binding.listView.setItemViewCacheSize(itemViewCacheSize)
        // setNewData also resets the adapter's row counter before the rows are bound.
        mAdapter.setNewData(itemData)
    }

    fun getItemLayoutId(): Int = itemLayoutId
    fun isMultiSelect(): Boolean = multiSelect

    /**
     * Null until a single-select choice exists; the multi-select paths never set checkedItem.
     */
    fun getCheckedText(): String? = checkedItem?.getText()
    fun getCheckedPosition(): Int? = checkedItem?.getPosition()

    /**
     * Shows the button area and hides the close icon. setConfirmVisible writes the same two views
     * differently, so whichever runs last decides both.
     */
    fun setBottomVisible(isVisible: Boolean) {
        bottomVisible = isVisible
        binding.apply {
            contentLayout.visibility = if (bottomVisible) View.VISIBLE else View.GONE
            iconView.visibility = if (bottomVisible) View.GONE else View.VISIBLE
        }
    }

    fun setLeftButtonText(value: String) {
        leftButtonText = value
        binding.firstButton.text = value
    }

    fun setRightButtonText(value: String) {
        rightButtonText = value
        binding.secondButton.text = value
    }

    /**
     * Unlike setBottomVisible, this shows or hides the close icon together with the button area.
     */
    fun setConfirmVisible(isVisible: Boolean) {
        confirmVisible = isVisible
        binding.apply {
            contentLayout.visibility = if (confirmVisible) View.VISIBLE else View.GONE
            iconView.visibility = if (confirmVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * convert reads these indexes, so only rows bound after this call are disabled.
     */
    fun setDisabledItems(disableItems: List<Int>) {
        disabledItems = disableItems
    }

    fun setFooterVisible(isVisible: Boolean) {
        footerVisible = isVisible
        binding.divider.visibility = if (footerVisible) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new adapter on the given row layout. The listener for the current mode is attached
     * again because the earlier one was set on the old adapter.
     */
    fun setItemLayoutId(layoutId: Int) {
        itemLayoutId = layoutId
        mAdapter = SelectItemAdapter(layoutId, itemData)
        binding.listView.adapter = mAdapter
        mAdapter.setNewData(itemData)
        if (!multiSelect) {
            mAdapter.setOnItemChildClickListener(this.singleSelectClickListener)
        } else {
            mAdapter.setOnItemChildClickListener(this.multiSelectClickListener)
        }
    }

    fun setItemViewCacheSize(size: Int) {
        itemViewCacheSize = size
        binding.listView.setItemViewCacheSize(itemViewCacheSize)
    }

    /**
     * The layout manager also refuses vertical scrolling while the list has no more rows than fit.
     */
    fun setScrollEnabled(isEnable: Boolean) {
        scrollEnabled = isEnable
        mRvLayoutManager.setScrollEnabled(scrollEnabled)
    }

    /**
     * Only the listener is swapped; rows that are already bound keep the checks drawn for the old
     * mode until they are rebound.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        multiSelect = isMultiSelect
        if (multiSelect) {
            mAdapter.setOnItemChildClickListener(this.multiSelectClickListener)
        } else {
            mAdapter.setOnItemChildClickListener(this.singleSelectClickListener)
        }
    }

    /**
     * Single-select only: called after a row becomes the choice, with its index, the clicked
     * CheckBox and its text.
     */
    fun setChildItemClickListener(onChildItemClickListener: (position: Int, view: View, text: String) -> Unit) {
        this.childItemClickListener = onChildItemClickListener
    }

    fun setCloseClickListener(onCloseClickListener: (SelectDialog) -> Unit) {
        this.closeClickListener = onCloseClickListener
    }

    fun setConfirmClickListener(onConfirmClickListener: (SelectDialog) -> Unit) {
        this.confirmClickListener = onConfirmClickListener
    }

    /**
     * Called after convert has set the text, check state, colors and click targets, so it can
     * override them; the disabled-row handling runs after it.
     */
    fun setConvertListener(onConvertListener: (helper: BaseViewHolder, item: String?, index: Int, isChecked: Boolean) -> Unit) {
        this.convertListener = onConvertListener
    }

    // The names the wireless screens use for the listeners and buttons above.
    fun setOnItemChoose(listener: (position: Int, view: View, text: String) -> Unit) = setChildItemClickListener(listener)

    fun setOnItemClickListener(listener: (position: Int, view: View, text: String) -> Unit) = setChildItemClickListener(listener)

    fun setOnCancel(listener: (SelectDialog) -> Unit) = setCloseClickListener(listener)

    fun setOnCancelClickListener(listener: (SelectDialog) -> Unit) = setCloseClickListener(listener)

    // The sheet has no search field, so there is none to show; the screens only ever hide it.
    fun setSearchVisible(isVisible: Boolean) = Unit

    /**
     * Changes only this button's visibility; contentLayout is governed by setBottomVisible and
     * setConfirmVisible.
     */
    fun setShowCancelButton(isVisible: Boolean) {
        binding.firstButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setShowConfirmButton(isVisible: Boolean) {
        binding.secondButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(value: String) {
        this.title = value
        binding.subtitleText.text = value
    }

    /**
     * The isShowing checks make repeated show or hide calls do nothing.
     */
    fun showDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show()
        }
    }

    fun hideDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss()
        }
    }

    /**
     * A click on the row container is redirected to its CheckBox, and that click comes back here
     * through the checkbox branch. The box has already toggled when this runs. The first choice
     * keeps the toggled state, while a later one unchecks the previous row and moves checkedItem.
     * Clicking the chosen row again leaves it checked: the toggle clears it, the old-row step
     * clears it again, and the last step checks it.
     */
    private val singleSelectClickListener: (BaseQuickAdapter<Any, BaseViewHolder>, View, Int) -> Unit =
        { _: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (view.id == R.id.checkBox) {
                if (checkedItem == null) {
                    checkedItem = CheckedItem(view as CheckBox, position, itemData[position])
                } else {
                    // Resets the previous row to the unchosen colors; the as? casts skip this when
                    // getViewByPosition returns no matching view.
                    checkedItem?.getCheckBox()?.isChecked = false
                    (this.mAdapter.getViewByPosition(
                        binding.listView,
                        checkedItem!!.getPosition(),
                        R.id.itemContainer
                    ) as? ConstraintLayout)?.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorCard
                        )
                    )
                    (this.mAdapter.getViewByPosition(
                        binding.listView,
                        checkedItem!!.getPosition(),
                        R.id.textView
                    ) as? TextView)?.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite99))
                    // The same holder is updated in place rather than replaced.
                    checkedItem?.setCheckBox(view as CheckBox)
                    checkedItem?.setPosition(position)
                    checkedItem?.setText(itemData[position])
                    checkedItem?.getCheckBox()?.isChecked = true
                }
                (mAdapter.getViewByPosition(
                    binding.listView,
                    position,
                    R.id.itemContainer
                ) as? ConstraintLayout)?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorPrimary99
                    )
                )
                (mAdapter.getViewByPosition(
                    binding.listView,
                    position,
                    R.id.textView
                ) as? TextView)?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary20))
                childItemClickListener?.invoke(position, view, itemData[position])
            } else {
                // performClick toggles the CheckBox and fires its click listener, so the call
                // lands in the branch above with the checkbox's id.
                view.findViewById<CheckBox>(R.id.checkBox).performClick()
            }
        }

    private val multiSelectClickListener: (BaseQuickAdapter<Any, BaseViewHolder>, View, Int) -> Unit =
        { _: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int ->
            if (view.id == R.id.checkBox) {
                // Read after the click has toggled the box, so true means the row has just been
                // selected.
                val isChecked = (view as? CheckBox)?.isChecked ?: false
                if (isChecked) {
                    selectedItems.add(SelectedItem(position, itemData[position]))
                } else {
                    // Removes every entry for this row, since convert can add the row again each
                    // time it is rebound as checked.
                    val iterator = selectedItems.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().getPosition() == position) {
                            iterator.remove()
                        }
                    }
                }
                (mAdapter.getViewByPosition(
                    binding.listView,
                    position,
                    R.id.itemContainer
                ) as? ConstraintLayout)?.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        if (isChecked) R.color.colorPrimary99 else R.color.colorCard
                    )
                )
                onItemChildClickListener?.invoke(position, view, this)
            } else {
                view.findViewById<CheckBox>(R.id.checkBox).performClick()
            }
        }

    // Runs after all properties above are set; the item layout is assigned before the adapter is built
    init {
        itemLayoutId = R.layout.item_middle_border
        setupViews()
        initListeners()
    }

    @SuppressLint("ResourceType")
    inner class SelectItemAdapter(
        @LayoutRes
        layoutId: Int,
        itemData: List<String>,
    ) : BaseQuickAdapter<String, BaseViewHolder>(layoutId, itemData) {

        /**
         * Counts convert calls since the last setNewData and serves as the row index for every
         * check below, in place of the holder's adapter position. Example: items a, b, c bound in
         * order with selectedPosition 2; the third call sees itemIndex 2 and draws c checked.
         */
        private var itemIndex = 0
        private val itemData = itemData

        /**
         * Resetting the counter makes the next bind pass start again at row 0.
         */
        override fun setNewData(data: List<String>?) {
            itemIndex = 0
            super.setNewData(data)
        }

        /**
         * setupViews uses this constructor, so every rebuild takes the layout currently held in
         * itemLayoutId.
         */
        constructor(itemData: List<String>) : this(itemLayoutId, itemData)
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Multi-select reads the preset selectedPositions, and single-select reads
            // selectedPosition.
            val isChecked = if (multiSelect) {
                selectedPositions.contains(itemIndex)
            } else {
                itemIndex == selectedPosition
            }
            helper.setText(R.id.textView, item)
            helper.setChecked(R.id.checkBox, isChecked)
            helper.setBackgroundColor(
                R.id.itemContainer,
                ContextCompat.getColor(mContext, if (isChecked) R.color.colorPrimary99 else R.color.colorCard)
            )
            helper.setTextColor(
                R.id.textView,
                ContextCompat.getColor(mContext, if (isChecked) R.color.colorPrimary20 else R.color.colorWhite99)
            )
            // Both views are registered for item-child clicks, which is how the row listeners
            // receive either the container or the CheckBox.
            helper.addOnClickListener(R.id.itemContainer)
            helper.addOnClickListener(R.id.checkBox)
            convertListener?.invoke(helper, item, itemIndex, isChecked)
            val checkbox = helper.getView<CheckBox>(R.id.checkBox)

            // A disabled row is drawn with its root view disabled and without its CheckBox.
            helper.itemView.isEnabled = !disabledItems.contains(itemIndex)
            checkbox.visibility = if (disabledItems.contains(itemIndex)) View.GONE else View.VISIBLE

            // Records a preselected row, so a later single-select click can uncheck it and
            // getCheckedText returns it before any click.
            if (checkbox.isChecked && !multiSelect) {
                checkedItem = CheckedItem(checkbox, itemIndex, item.toString())
            } else if (checkbox.isChecked && multiSelect) {
                selectedItems.add(SelectedItem(itemIndex, item.toString()))
            }
            itemIndex++
        }
    }

    /**
     * Mutable holder of the single choice: its CheckBox view, row index and text.
     */
    inner class CheckedItem(private var checkBox: CheckBox, private var position: Int, private var strData: String) {
        fun getCheckBox(): CheckBox = checkBox
        fun getPosition(): Int = position
        fun getText(): String = strData
        fun setCheckBox(checkBox: CheckBox) {
            this.checkBox = checkBox
        }

        fun setPosition(position: Int) {
            this.position = position
        }

        fun setText(text: String) {
            strData = text
        }
    }

    /**
     * Only the position can be read; the text is stored but has no getter.
     */
    inner class SelectedItem(private val position: Int, private val strData: String) {
        fun getPosition(): Int = position
    }

    /**
     * Caps the list's height at maxVisibleItems rows and allows vertical scrolling only above that
     * count.
     */
    inner class RvLayoutManager(context: Context?) : LinearLayoutManager(context) {

        private var scrollEnabled = true
        /**
         * Independent of the dialog's own maxVisibleItems field; this value alone drives the
         * height cap and the scroll check.
         */
        private var maxVisibleItems = 8

        override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
            // With more rows than fit, the reported height becomes computeListHeight; otherwise
            // the measured height passed in is kept.
            if (computeListHeight() > 0 && itemCount > maxVisibleItems) {
                super.setMeasuredDimension(widthSize, computeListHeight())
            } else {
                super.setMeasuredDimension(widthSize, heightSize)
            }
        }

        /**
         * Takes the first laid-out child's height as the height of every row. Example: a 48px row
         * with 4px top and bottom margins gives 56; times 8 is 448, and 8px top and bottom padding
         * make 464.
         */
        private fun computeListHeight(): Int {
            return if (itemCount == 0 || maxVisibleItems <= 0) {
                0
            } else {
                val childView: View? = getChildAt(0)
                val layoutParams = childView?.layoutParams as RecyclerView.LayoutParams
                val childHeight: Int = childView!!.height + (layoutParams.topMargin + layoutParams.bottomMargin)
                childHeight * maxVisibleItems + paddingTop + paddingBottom
            }
        }

        fun setScrollEnabled(flag: Boolean) {
            scrollEnabled = flag
        }

        override fun canScrollVertically(): Boolean {
            // itemData is the dialog's list, so with 8 or fewer items scrolling stays off even
            // when it is enabled.
            return scrollEnabled && super.canScrollVertically() && itemData.size > maxVisibleItems
        }
    }


    // The WAN screen marks the rows chosen before the dialog opens
    fun setSelectedPositions(positions: List<Int?>) {
        // Only convert reads this, in multi-select mode and for rows bound after the call.
        selectedPositions = positions.filterNotNull()
    }


    // The names the screens use for showing, closing and titling the sheet.
    fun show() = showDialog()

    /**
     * Declared after the init block, so its null initializer runs after the first setupViews. The
     * dismiss lambda reads it only when the sheet closes.
     */
    private var dismissListener: (() -> Unit)? = null

    /** Runs whenever the sheet closes, by a choice, a button, back or an outside touch. */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun dismiss() = hideDialog()

    /**
     * cancelable only reaches the PopupDialog when it is built, so the sheet is built again, as the
     * constructors do, when the value changes.
     */
    fun setCancelable(cancelable: Boolean) {
        // An unchanged value skips the rebuild. A rebuild reuses the same binding, so texts and
        // visibility set on its views remain, and checkedItem and selectedItems are left as they
        // were.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            setupViews()
            initListeners()
        }
    }

    /**
     * There is no separate outside-touch flag; this changes cancelable and rebuilds the sheet
     * exactly as setCancelable does.
     */
    fun setCanceledOnTouchOutside(cancelable: Boolean) = setCancelable(cancelable)


}

/*
 * Shows a single-choice list of strings as an overlay view added to a caller-set container rather
 * than a window. show() builds the adapter and layout manager, styles the indicator panel and
 * attaches the inflated root, and dismiss() detaches it and notifies the close listener.
 * ItemClickListener keeps one CheckedItem as the selection and reports the chosen string, and
 * ItemAdapter seeds that selection from checkedPosition while binding.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import app.ui.binding.IndicatorListBinding2

class FilterDialog {
    private val binding: IndicatorListBinding2
    private val layoutParams: ViewGroup.LayoutParams
    private val context: Context
    private lateinit var itemAdapter: ItemAdapter
    private lateinit var rvLayoutManager: RvLayoutManager
    /**
     * While this is null, show() adds nothing and isShowing stays false.
     */
    var container: ViewGroup? = null
    var itemData: MutableList<String> = ArrayList()
    /**
     * Row drawn as checked on bind; -1 matches no row.
     */
    var checkedPosition = -1
    var showMore = true
    private val itemChildClickHandler: ItemClickListener = ItemClickListener()
    var backgroundColor: Int = 0
    var indicatorColor: Int = 0
    var topMargin: Int = 0
    private var borderRadius = 0f
    var borderRadiusTopStart = 0f
    var borderRadiusTopEnd = 0f
    private var borderRadiusBottomStart = 0f
    private var borderRadiusBottomEnd = 0f
    private var filterItemClickListener: ((position: Int, view: View, data: String) -> Unit)? = null
    private var closeListener: ((dialog: FilterDialog) -> Unit)? = null
    /**
     * Current selection, shared by the click handler and the bind pass; it stays null until a row
     * is checked.
     */
    private var checkedItem: CheckedItem? = null

    constructor(mContext: Context) {
        this.context = mContext
        binding = IndicatorListBinding2.inflate(LayoutInflater.from(mContext))
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        itemAdapter = ItemAdapter(itemData)
        itemAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            itemChildClickHandler.invoke(adapter, view, position)
        }
        rvLayoutManager = RvLayoutManager(context)
        // No visible-row limit is set, so the list keeps its measured height and scrolls when
        // its rows do not fit.
        rvLayoutManager.setMaxVisibleItems(0)
        // The panel's params are edited in place, then passed back through setLayoutParams below
        // so the new margin is applied.
        val layoutParams = binding.indicatorLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, topMargin, 0, 0)
        binding.root.x = 0f
        binding.root.y = 0f
        binding.listView.adapter = itemAdapter
        binding.listView.layoutManager = rvLayoutManager
        binding.indicatorLayout.borderRadius = borderRadius
        binding.indicatorLayout.borderRadiusTopStart = borderRadiusTopStart
        binding.indicatorLayout.borderRadiusTopEnd = borderRadiusTopEnd
        binding.indicatorLayout.borderRadiusBottomStart = borderRadiusBottomStart
        binding.indicatorLayout.borderRadiusBottomEnd = borderRadiusBottomEnd
        binding.indicatorLayout.indicatorColor = indicatorColor
        binding.indicatorLayout.setLayoutParams(layoutParams)
        binding.headerLayout.setBackgroundColor(backgroundColor)
        binding.headerLayout.setOnClickListener {
            dismiss()
        }
        // Any touch here, down events included, closes the overlay, and returning false leaves the
        // event unconsumed.
        binding.headerLayout.setOnTouchListener { v: View?, e: MotionEvent? ->
            dismiss()
            false
        }

        binding.bodyLayout.setOnClickListener {
            dismiss()
        }

        binding.bodyLayout.setOnTouchListener { v: View?, e: MotionEvent? ->
            dismiss()
            false
        }

        // Only a drag over the panel closes it, so taps still reach the rows.
        binding.indicatorLayout.setOnTouchListener { v: View?, e: MotionEvent ->
            if (e.action == MotionEvent.ACTION_MOVE) {
                dismiss()
            }
            false
        }
        // Detaches the root from any earlier parent before addView, which also runs the close
        // listener.
        dismiss()
        container?.addView(binding.root, this.layoutParams)
    }

    /**
     * With no parent nothing is removed, but the close listener still runs.
     */
    fun dismiss() {
        val parent = binding.root.parent as ViewGroup?
        parent?.removeView(binding.root)
        closeListener?.invoke(this)
    }

    val isShowing: Boolean
        get() = binding.root.parent != null

    fun setOnFilterItemClickListener(onFilterItemClickListener: (position: Int, view: View, data: String) -> Unit) {
        filterItemClickListener = onFilterItemClickListener
    }

    fun setOnCloseListener(onCloseListener: (dialog: FilterDialog) -> Unit) {
        closeListener = onCloseListener
    }

    private inner class ItemClickListener : (BaseQuickAdapter<*, *>, View, Int) -> Unit {
        override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A tap on the row layout is forwarded as a click on that row's checkbox, which
            // toggles it and comes back here with the checkbox as the view.
            if (view.id != R.id.checkboxView) {
                view.findViewById<CheckBox>(R.id.checkboxView).performClick()
                return
            }

            // The checkbox's own click has already checked it, so only the holder is created.
            if (checkedItem == null) {
                checkedItem = CheckedItem(view as CheckBox, position, itemData[position])
            } else {
                // Clicking the selected row again unchecks it here and checks it again below, so a
                // selection cannot be cleared.
                checkedItem?.checkBox?.isChecked = false
                // Rows that are off screen give null here, and as? then skips the recolour.
                val lastChecked = itemAdapter.getViewByPosition(binding.listView,checkedItem!!.position, R.id.titleView) as? TextView
                lastChecked?.setTextColor(ContextCompat.getColor(context, R.color.colorContent))

                checkedItem?.run {
                    checkBox = view as CheckBox
                    this.position = position
                    strData = itemData[position]
                }

                checkedItem?.checkBox?.isChecked = true
            }
            val title = itemAdapter.getViewByPosition(binding.listView, position, R.id.titleView) as? TextView
            title?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            // Called after the visual state is updated; checkedPosition is left unchanged.
            filterItemClickListener?.invoke(position, view, itemData[position])
        }
    }

    inner class ItemAdapter(private val itemData: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_dialog, itemData) {
        /**
         * Counts convert() calls since setNewData and is used as the row position, so it matches
         * the position only while rows are bound once, in order from the top.
         */
        private var itemIndex : Int = 0

        override fun setNewData(data: MutableList<String>?) {
            itemIndex = 0
            super.setNewData(data)
        }

        override fun convert(helper: BaseViewHolder, item: String?) {
            val isChecked = itemIndex == checkedPosition
            helper.setText(R.id.titleView, item)
            helper.setChecked(R.id.checkboxView, isChecked)
            helper.setTextColor(R.id.titleView, ContextCompat.getColor(mContext,
                if (isChecked) R.color.colorPrimary else R.color.colorContent))
            // The divider shows when this is true: three rows with showMore give dividers on rows
            // 0 and 1 only.
            helper.setGone(R.id.splitLineView, showMore && itemIndex != itemData.size - 1)
            helper.addOnClickListener(R.id.itemLayout)
            helper.addOnClickListener(R.id.checkboxView)

            val checkBox = helper.getView<CheckBox>(R.id.checkboxView)
            // A preset checked row becomes the selection, so the next click unchecks it.
            if (checkBox.isChecked) {
                checkedItem = CheckedItem(checkBox, itemIndex, item.toString())
            }

            itemIndex++
        }
    }

    inner class RvLayoutManager(context: Context?) : LinearLayoutManager(context) {
        /**
         * show() sets this to 0, which turns the height cap off.
         */
        private var maxVisibleItems = 8
        private var scrollEnabled = true

        // Height of maxVisibleItems rows measured from the first child, plus the vertical paddings
        private fun calculateMaxHeight(): Int {

            // Uses the first child's height for every row: a 48 px row with 4 px margins each way,
            // a cap of 8 and 8 px paddings give 56 * 8 + 16 = 464.
            if (getChildCount() == 0 || maxVisibleItems <= 0) {
                return 0
            }

            val view = getChildAt(0)
            val layoutParams = view?.layoutParams as RecyclerView.LayoutParams
            return (view.height + (layoutParams.topMargin + layoutParams.bottomMargin)) * maxVisibleItems + getPaddingTop() + getPaddingBottom()
        }

        fun setMaxVisibleItems(max: Int) {
            maxVisibleItems = max
        }

        override fun canScrollVertically(): Boolean {
            // Reads the dialog's itemData; with the cap at 0, any non-empty list may scroll.
            return scrollEnabled && super.canScrollVertically() && maxVisibleItems < itemData.size
        }

        override fun setMeasuredDimension(width: Int, hintHeight: Int) {
            // The cap replaces the measured height only when it is positive and more rows are laid
            // out than it allows.
            super.setMeasuredDimension(
                width, if (calculateMaxHeight() > 0 && getChildCount() > maxVisibleItems) calculateMaxHeight() else hintHeight
            )
        }
    }

    /**
     * Mutable selection holder; the click handler repoints it rather than making a new one.
     */
    inner class CheckedItem(
        var checkBox: CheckBox,
        var position: Int,
        var strData: String
    )
}

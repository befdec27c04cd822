/*
 * Bottom-anchored dialog that lists mValueList in a RecyclerView and draws each row as checked or
 * unchecked from the positions in mCheckedPositions. The RecyclerView is the whole content view.
 * init then sizes the window relative to the display and attaches the adapter and RvLayoutManager.
 * Row backgrounds and check boxes are registered as clickable child views of the adapter.
 */
package com.renrorex.ims.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import kotlin.math.roundToInt

class VlanSelectDialog(
    private var context: Context,
    private var mValueList: MutableList<String>
) : Dialog(context) {

    interface OnSelectListener {
        fun onSelect(position: MutableList<Int>)
    }

    private val mBackgroundDrawable: ColorDrawable by lazy {
        ColorDrawable(
            ContextCompat.getColor(
                context,
                R.color.transparent_50
            )
        )
    }
    private var mOnSelectedListener: OnSelectListener? = null

    private val mRecyclerView: RecyclerView by lazy { RecyclerView(context) }
    private val mSelectAdapter by lazy { SelectItemAdapter() }

    private val mCheckedPositions: MutableList<Int>  by lazy { ArrayList() }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.mOnSelectedListener = onSelectListener
    }

    init {
        initContentView()
        init()
    }

    private fun init() {
        // Throws ClassCastException unless context is an Activity.
        val display = (context as Activity).windowManager.defaultDisplay
        val window = window
        window?.run {
            setBackgroundDrawable(mBackgroundDrawable)
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams: WindowManager.LayoutParams = attributes
            // Scales a 290 x 348 box taken from a 375 x 666 reference screen: a 1080 x 2340
            // display gives 835 x 1223 pixels after rounding.
            layoutParams.width = (display.width * 290f / 375f).roundToInt()
            layoutParams.height = (display.height * 348f / 666f).roundToInt()
            attributes = layoutParams
            setGravity(Gravity.BOTTOM)
        }

        // The list keeps the full-size params setContentView gave it, so it fills the dialog window.
        mRecyclerView.run{
            layoutManager = RvLayoutManager()
            id = R.id.popup_wheel_picker
            setBackgroundResource(R.color.white)
            adapter = mSelectAdapter
            mSelectAdapter.setNewData(mValueList)
        }

    }

    private fun initContentView() {
        setContentView(mRecyclerView)
    }

    inner class SelectItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.popup_option_item_expand){
        override fun setNewData(data: MutableList<String>?) {
            super.setNewData(data)
        }

        override fun convert(helper: BaseViewHolder, item: String?) {
            // Uses layoutPosition, so the checked set holds row positions, not values; a row shows
            // a change only after the adapter rebinds it.
            val isChecked = mCheckedPositions.contains(helper.layoutPosition)
            helper.setText(R.id.title,item)
                .setChecked(R.id.popup_wheel_check, isChecked)
                .setBackgroundColor(R.id.popup_wheel_bg,ContextCompat.getColor(mContext,if(isChecked)R.color.tag_bg else R.color.white))
                .setTextColor(R.id.title,ContextCompat.getColor(mContext,if(isChecked)R.color.tag_text else R.color.text_primary))
                .addOnClickListener(R.id.popup_wheel_bg)
                .addOnClickListener(R.id.popup_wheel_check)

        }

    }


    inner class RvLayoutManager: LinearLayoutManager(context) {
        private var scrollEnabled = true
        private var maxVisibleItems = 0

        /**
         * Gives the height of maxVisibleItems rows from the first child's height and vertical
         * margins, plus padding: a 48 px row with no margins or padding and 5 visible items gives
         * 240. It returns 0 when there are no children or the limit is not positive.
         */
        private fun computeListHeight(): Int {
            if (childCount == 0) {
                return 0
            }
            if (maxVisibleItems <= 0) return 0
            val view = getChildAt(0)
            val params = view?.layoutParams as RecyclerView.LayoutParams
            return (view.height + params.topMargin + params.bottomMargin) * maxVisibleItems + paddingTop + paddingBottom
        }

        override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
            // Clamps the height only when the computed height is positive and there are more
            // children than the limit; otherwise it keeps the measured height.
            if (computeListHeight() > 0 && childCount > maxVisibleItems) {
                super.setMeasuredDimension(widthSize, computeListHeight())
            } else {
                super.setMeasuredDimension(widthSize, heightSize)
            }

        }

        /**
         * Scrolling also needs more values than the visible limit.
         */
        override fun canScrollVertically(): Boolean {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return scrollEnabled && super.canScrollVertically() && mValueList.size > maxVisibleItems
        }

    }

}

package com.renrorex.ims.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Limited `Linear Layout Manager`
 *
 * @param context RecyclerView context
 */
class MaxLineLinearLayoutManager(
    context: Context?,
    /**
     * You want to limit the number of rows
     *
     *
     */
    private var maxLineCount: Int
) : LinearLayoutManager(context) {
    /**
     * Rewrite the `onMeasure` method, so that it can control its own height (rewrite onMeasure is the key point)
     *
     * @param recycler recycler
     * @param state    state
     * @param widthSpec  widthSpec
     * @param heightSpec heightSpec
     */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        //If the number of items in the adapter is greater than maxLineCount
        if (itemCount > maxLineCount && itemCount != 0) {
            //Get the Item view
            val itemView = recycler.getViewForPosition(0)
            // The first item is briefly attached and measured with zero specs only to read its
            // size, then recycled.
            addView(itemView)
            measureChild(itemView, 0, 0)
            //Gets the width of the item
            var itemWidth = getDecoratedMeasuredWidth(itemView)
            //Gets the height of the item
            var itemHeight = getDecoratedMeasuredHeight(itemView)
            removeAndRecycleView(itemView, recycler)
            val widthMode = View.MeasureSpec.getMode(widthSpec)
            val heightMode = View.MeasureSpec.getMode(heightSpec)
            //When the horizontal list
            if (orientation == HORIZONTAL) {
                //Because the item length may be different, you cannot intercept the specific length directly,
                //you need to judge again according to the measurement mode
                if (heightMode == View.MeasureSpec.EXACTLY) {
                    // With an exact height spec the list takes the parent's height instead of the
                    // item's.
                    itemHeight = View.MeasureSpec.getSize(heightSpec)
                }
                //Assuming that all items are equal in width, only maxLineCount items are displayed at a time,
                // and the excess width is not shown
                itemWidth *= maxLineCount
            } else {
                //When the list is vertical, because the item length may be different,
                // we cannot directly intercept the specific length,
                // and we need to judge it again according to the measurement mode
                if (widthMode == View.MeasureSpec.EXACTLY) {
                    // With an exact width spec the list takes the parent's width instead of the
                    // item's.
                    itemWidth = View.MeasureSpec.getSize(widthSpec)
                }
                //Assuming that all items are equal in height,
                // only maxLineCount items are displayed at a time, and the excess length is not shown
                itemHeight *= maxLineCount
            }
            setMeasuredDimension(itemWidth, itemHeight)
        } else {
            // With no more than maxLineCount items, normal wrap or exact measuring applies.
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    override fun canScrollVertically(): Boolean {
        // Vertical scrolling is turned off only when items exceed maxLineCount, so the extra rows
        // are clipped and cannot be scrolled to.
        return if (itemCount > maxLineCount) {
            false
        } else {
            super.canScrollVertically()
        }
    }
}

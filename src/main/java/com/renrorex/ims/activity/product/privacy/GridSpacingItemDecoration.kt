/*
 * Spaces grid items by deriving each item's column from its adapter position, so every gap between
 * columns comes out equal; includeEdge decides whether the outer border also gets spacing.
 */
package com.renrorex.ims.activity.product.privacy

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column: kotlin.Int = position % spanCount

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so
            // inner gaps are 30 and the edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            // Only the first row gets a top offset while every row gets a bottom one, so spacing
            // appears above, between and below rows.
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, keeping inner
            // gaps at 30 with no edge.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Every row but the first gets spacing above it, so only the inner row gaps appear.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}

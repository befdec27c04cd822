/*
 * Smooth-scrolls a RecyclerView so the target item lines up with the list's top edge.
 */
package com.renrorex.ims.activity.router

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

/*
 * Swaps a view in its parent for another view, which takes the same child index, id and layout
 * params, and can put the original back. Parent, id, params and index are read once at
 * construction, so the source must already be attached by then. currentView records which view
 * fills the slot, so each swap removes the right one.
 */
package com.renrorex.ims.widget

import android.view.View
import android.view.ViewGroup

/**
 * @Description:  一个View和另一个View互换
 */
class ViewSwapper(private val sourceView: View) {
    private val parentGroup: ViewGroup? = sourceView.parent as? ViewGroup
    private val sourceId: Int = sourceView.id
    private val sourceLayoutParams = sourceView.layoutParams
    private val sourceIndex =
        parentGroup?.let {
            (0 until it.childCount).indexOfFirst { index -> sourceView == it.getChildAt(index) }
        } ?: -1

    private var currentView: View = sourceView

    fun replaceView(targetView: View) {
        // 处理当前父视图关系
        (targetView.parent as? ViewGroup)?.removeView(targetView)

        // 继承原始属性
        targetView.id = sourceId

        parentGroup?.apply {
            removeView(currentView)
            addView(targetView, sourceIndex, sourceLayoutParams)
        }

        currentView = targetView
    }

    fun restoreView() {
        parentGroup?.apply {
            removeView(currentView)
            addView(sourceView, sourceIndex, sourceLayoutParams)
        }
        currentView = sourceView
    }
}

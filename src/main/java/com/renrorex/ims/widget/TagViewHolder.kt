/*
 * Wraps one inflated tag view and offers chained setters that look up children by id. It also
 * collects the child views whose clicks BaseTagAdapter wires after bindView.
 */
package com.renrorex.ims.widget

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

class TagViewHolder (private val view: View) {

    val clickableViews = mutableListOf<View>()
    val longClickableViews = mutableListOf<View>()

    /**
     * Registers a child for the child-click callback. It must be called during bindView, because
     * the lists are read right after it.
     */
    fun addClickableView(id: Int): TagViewHolder {
        clickableViews.add(findView(id))
        return this
    }

    fun <T : View> findView(@IdRes id: Int): T = view.findViewById<T>(id)


    fun setBackgroundRes(@IdRes id: Int, resourceId: Int): TagViewHolder {
        findView<View>(id).setBackgroundResource(resourceId)
        return this
    }

    fun setText(@IdRes id: Int, text: CharSequence): TagViewHolder {
        findView<TextView>(id).text = text
        return this
    }

    fun setTextColor(@IdRes id: Int, textColor: Int): TagViewHolder {
        findView<TextView>(id).setTextColor(textColor)
        return this
    }

    // Hides a child of the tag
    fun setGone(@IdRes id: Int): TagViewHolder {
        findView<View>(id).visibility = View.GONE
        return this
    }
}

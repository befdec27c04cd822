package com.renrorex.ims.widget

import android.view.View

/**
 * Runs click with the view itself on each click of view.
 */
fun <T : View> bindClick(view: T, click: (T) -> Unit) {
    view.setOnClickListener { click(view) }
}

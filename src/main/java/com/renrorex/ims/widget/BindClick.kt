package com.renrorex.ims.widget

import android.view.View

/** Runs [action] with this view on each click. */
fun <T : View> T.bindClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

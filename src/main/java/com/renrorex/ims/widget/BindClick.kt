package com.renrorex.ims.widget

import android.view.View

/** Runs [action] with this view on each click. */
fun <T : View> T.bindClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

/** The same, with the view given first: runs [action] with [view] on each of its clicks. */
@JvmName("bindClickOf")
fun <T : View> bindClick(view: T, action: (T) -> Unit) = view.bindClick(action)

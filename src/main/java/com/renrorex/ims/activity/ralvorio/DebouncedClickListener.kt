/*
 * Forwards a click to onSafeClick only if at least 1000 ms have passed since the previous click.
 * Every click, even a dropped one, resets the timer.
 */
package com.renrorex.ims.activity.ralvorio

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    companion object

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= 1000) {
            onSafeClick(v)
        }
        lastClickTime = currentTime
    }

    abstract fun onSafeClick(v: View)
}

/*
 * Hides the settings page's indicatorLayout while the soft keyboard is up and shows it again once
 * the keyboard goes away.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.view.View
import app.ui.binding.SettingsPageBinding
import app.util.KeyboardWatcher

class KeyboardVisibilityListener(private val thisApply: SettingsPageBinding, private val activity: WifiEditNewActivity) : KeyboardWatcher.KeyboardListener {
    override fun keyBoardHide(height: Int) {
        // Showing it again waits 50 ms through the activity's delayAction, while hiding happens at
        // once; the height is ignored in both cases.
        activity.delayAction(50L) {
            thisApply.indicatorLayout.visibility = View.VISIBLE
        }
    }

    override fun keyBoardShow(height: Int) {
        thisApply.indicatorLayout.visibility = View.GONE
    }
}

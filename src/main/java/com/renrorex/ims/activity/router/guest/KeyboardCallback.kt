/*
 * Hides indicatorOne while the soft keyboard is up, and shows it again through
 * activity.delayAction once the keyboard hides.
 */
package com.renrorex.ims.activity.router.guest

import android.view.View
import app.ui.binding.IndicatorScrollBinding
import app.util.KeyboardWatcher

internal class KeyboardCallback(
    private val binding: IndicatorScrollBinding,
    private val activity: GuestNetworkActivity
) : KeyboardWatcher.KeyboardListener {

    override fun keyBoardShow(height: Int) {
        binding.indicatorOne.visibility = View.GONE
    }

    private fun showLabel(binding: IndicatorScrollBinding, start: Long) {
        binding.indicatorOne.visibility = View.VISIBLE
    }

    /**
     * Showing is deferred through delayAction with 50, while hiding is immediate. showLabel
     * ignores the value it is handed.
     */
    override fun keyBoardHide(height: Int) {
        // 延迟后再显示
        activity.delayAction(50){this.showLabel(binding,it)}
    }
}

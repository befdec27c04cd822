/*
 * Routes clicks on the detail panel to WirelessOptActivity. The back button and the primary button
 * both go back through the back-pressed dispatcher, and each pair of panels sets one activity
 * setting to true or false.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.view.View

import app.ui.binding.DetailPanelBinding4

class NavClickListener(
    private val binding: DetailPanelBinding4,
    private val activity: WirelessOptActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = binding
        val activity = activity
        if (view == binding.includedRow.backButton) {
            activity.onBackPressedDispatcher.onBackPressed()
            return
        }
        if (view == binding.labelSelector) {
            activity.showSceneDialog(binding.labelSelector)
            return
        }
        if (view == binding.primaryButton) {
            activity.onBackPressedDispatcher.onBackPressed()
            return
        }
        if (view == binding.lanPanel) {
            // lanPanel and ipv6Panel choose plan mode true and false; wanPanel and ipv4Panel do
            // the same for roaming mode.
            activity.selectPlanMode(true)
            return
        }
        if (view == binding.ipv6Panel) {
            activity.selectPlanMode(false)
            return
        }
        if (view == binding.wanPanel) {
            activity.selectRoamingMode(true)
            return
        }
        if (view == binding.ipv4Panel) {
            activity.selectRoamingMode(false)
        }
    }
}

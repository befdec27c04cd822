/*
 * Reacts to a Long tick, ignoring its value, by switching the activity's upgrade controls into a
 * busy state.
 */
package com.renrorex.ims.activity.router.bridge

import android.view.View
import com.renrorex.ims.R

internal class DisableAndShowProgress(
    private val activity: BridgeDetailActivity
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        if (BridgeDetailActivity.isRebooting(activity)) {
            val currentBinding = BridgeDetailActivity.getBinding(activity)
            currentBinding.tvUpgrade.setEnabled(false)
            currentBinding.pbUpgrading.setVisibility(View.VISIBLE)
            // The load dialog must already exist here; if getLoadDialog returns null, the !!
            // throws.
            BridgeDetailActivity.getLoadDialog(activity)!!.showMessage(R.string.upgrading_firmware_and_restarting_equipment)
        }
    }
}

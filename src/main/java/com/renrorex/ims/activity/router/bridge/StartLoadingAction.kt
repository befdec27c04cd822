/*
 * Ignores the tick value, flags the activity as upgrading and shows the reboot controls' busy
 * state.
 */
package com.renrorex.ims.activity.router.bridge

import android.view.View
import com.renrorex.ims.R

internal class StartLoadingAction(
    private val activity: BridgeDetailActivity
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        BridgeDetailActivity.setUpgrading(activity, true)
        val currentBinding = BridgeDetailActivity.getBinding(activity)
        currentBinding.tvReboot.setEnabled(false)
        currentBinding.pbRebooting.setVisibility(View.VISIBLE)
        // The upgrading flag is already set by now, so if a null restart dialog makes the !! throw
        // here, the flag stays true.
        BridgeDetailActivity.getRestartLoadDialog(activity)!!.showMessage(R.string.restarting_device_please_wait)
    }
}

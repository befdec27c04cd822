/*
 * When invoked, ignores its Long argument, marks the gateway activity as upgrading, disables the
 * upgrade button and shows the upgrade progress row and message.
 */
package com.renrorex.ims.activity.router.gateway

import android.view.View
import com.renrorex.ims.R

class ApplyLoadingCallback(val activity: GateWayActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.upgrading = true
        activity.binding.tvUpgrade.isEnabled = false
        activity.binding.llUpgrading.visibility = View.VISIBLE
        activity.upgradeLoadDialog!!.showMessage(R.string.upgrading)
    }
}

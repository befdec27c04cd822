/*
 * Puts the detail screen into its upgrading state whenever invoked, ignoring the Long argument.
 */
package com.renrorex.ims.activity.router.microdetail

import android.view.View
import com.renrorex.ims.R

private class ApplyCallback(private val activity: MicroDetailActivity) :
    (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        activity.upgrading = true
        activity.binding.tvUpgrade.isEnabled = false
        activity.binding.upgradingView.visibility = View.VISIBLE
        // upgradeLoadDialog must already be set before this runs, because the !! throws otherwise.
        activity.upgradeLoadDialog!!.showMessage(R.string.meshset_upgrade_ing)
    }
}

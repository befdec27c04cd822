/*
 * Shows the reboot-in-progress UI when invoked, but only if the activity's rebooting flag is
 * already set, and the Long argument is unused.
 */
package com.renrorex.ims.activity.router.microdetail

import android.view.View
import com.renrorex.ims.R

private class ShowLoadingCallback(private val activity: MicroDetailActivity) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        if (activity.rebooting) {
            activity.binding.tvRestart.isEnabled = false
            activity.binding.rebootingView.visibility = View.VISIBLE
            activity.rebootLoadDialog!!.showMessage(R.string.main_reboot_ing)
        }
    }
}

/*
 * Ignores its nullable Long; while the activity reports a reboot, locks the reboot tool and shows
 * rebooting progress.
 */
package com.renrorex.ims.activity.router.apdetail

import android.view.View

internal class ShowLoadingAction(private val activity: ApDetailActivity) :
    Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        if (ApDetailActivity.isRebooting(activity)) {
            val binding = ApDetailActivity.getBinding(activity)
            binding.tvToolReboot.isEnabled = false
            binding.tvRebooting.visibility = View.VISIBLE
            // The !! throws if the load dialog is null here.
            ApDetailActivity.getLoadDialog(activity)!!.showMessage(2131823492)
        }
    }
}

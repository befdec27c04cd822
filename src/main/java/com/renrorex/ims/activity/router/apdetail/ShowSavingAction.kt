/*
 * Flags the activity as upgrading, then disables the upgrade tool, shows the upgrading label and
 * puts a message on the restart dialog.
 */
package com.renrorex.ims.activity.router.apdetail

import android.view.View

internal class ShowSavingAction(private val activity: ApDetailActivity) :
    Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        ApDetailActivity.setUpgrading(activity, true)
        val binding = ApDetailActivity.getBinding(activity)
        binding.tvToolUpgrade.isEnabled = false
        binding.tvUpgrading.visibility = View.VISIBLE
        // The !! throws if the restart dialog is null.
        ApDetailActivity.getRestartDialog(activity)!!.showMessage(2131823559)
    }
}

/*
 * Ignores the received value and asks the activity to show its reboot dialog.
 */
package com.renrorex.ims.activity.router.apdetail

internal class RefreshAction(private val activity: ApDetailActivity) :
    Function1<Long?, Unit> {
    override fun invoke(value: Long?) {
        ApDetailActivity.showRebootDialog(activity)
    }
}

/*
 * Acts as a () -> Unit that dismisses the activity's reboot loading dialog, or does nothing when
 * it is null.
 */
package com.renrorex.ims.activity.monitor

class DismissPrimaryDialogAction2(
    private val activity: MonitorDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        dismissDialog()
    }
    
    private fun dismissDialog() {
        activity.rebootLoadDialog?.dismissLoading()
    }
}

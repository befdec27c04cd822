/*
 * Acts as a () -> Unit that dismisses the activity's upgrade loading dialog, or does nothing when
 * it is null.
 */
package com.renrorex.ims.activity.monitor

class DismissSecondaryDialogAction3(
    private val activity: MonitorDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        dismissDialog()
    }
    
    private fun dismissDialog() {
        activity.upgradeLoadDialog?.dismissLoading()
    }
}

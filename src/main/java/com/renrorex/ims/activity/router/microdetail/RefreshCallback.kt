/*
 * Opens the activity's upgrade dialog when invoked, ignoring the Long argument.
 */
package com.renrorex.ims.activity.router.microdetail

private class RefreshCallback(private val activity: MicroDetailActivity) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        activity.showUpgradeDialog()
    }
}

/*
 * Wraps activity.refreshData() as a () -> Unit, so it can be passed wherever a plain callback is
 * expected.
 */
package com.renrorex.ims.activity.monitor

class RefreshDataAction(
    private val activity: MonitorDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        refreshData()
    }
    
    private fun refreshData() {
        activity.refreshData()
    }
}

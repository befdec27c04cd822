/*
 * Shows or hides the bar row for the port list, depending on whether the list can scroll.
 */
package com.renrorex.ims.activity.monitor

import util.setViewInvisible

class UpdateBarVisibilityAction(
    private val activity: MonitorDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        updateBarVisibility()
    }
    
    private fun updateBarVisibility() {
        // True if rvPorts can scroll left or right; setViewInvisible receives true only when it
        // can scroll in neither direction.
        val canScroll = activity.binding.rvPorts.canScrollHorizontally(-1) || activity.binding.rvPorts.canScrollHorizontally(1)
        setViewInvisible(activity.binding.rlBar, !canScroll)
    }
}

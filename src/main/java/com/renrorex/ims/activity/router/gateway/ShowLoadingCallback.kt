/*
 * When invoked during a reboot, disables the restart button and shows the reboot progress row and
 * countdown message. Otherwise it does nothing.
 */
package com.renrorex.ims.activity.router.gateway

import android.view.View
import com.renrorex.ims.R

class ShowLoadingCallback(val activity: GateWayActivity) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        if (activity.isRebooting) {
            activity.binding.tvRestart.isEnabled = false
            activity.binding.llRebooting.visibility = View.VISIBLE
            activity.loadDialog!!.showMessage(R.string.text_device_reboot_count_down)
        }
    }
}

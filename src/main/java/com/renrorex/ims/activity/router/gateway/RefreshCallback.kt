/*
 * When invoked, ignores its Long argument and shows the activity's unbind popup.
 */
package com.renrorex.ims.activity.router.gateway

class RefreshCallback(val activity: GateWayActivity) : ((Long) -> Unit) {
    override fun invoke(p1: Long) {
        activity.showUnbindPopup()
    }
}

/*
 * On every tick, whatever its value, asks the activity to open its upgrade dialog.
 */
package com.renrorex.ims.activity.router.bridge

internal class ReloadOnTick(
    private val activity: BridgeDetailActivity
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        BridgeDetailActivity.openUpgradeDialog(activity)
    }
}

/*
 * Puts the screen into its upgrading state: it sets the upgrading flag, disables the upgrade
 * button, shows the status view and updates the upgrade loading dialog if there is one.
 */
package com.renrorex.ims.activity.monitor

import util.showView

class ShowUpgradingAction(
    private val activity: MonitorDetailActivity
) : () -> Unit {
    
    override fun invoke() {
        showUpgradeProgress()
    }
    
    private fun showUpgradeProgress() {
        activity.upgrading = true
        activity.binding.btnUpgrade.isEnabled = false
        showView(activity.binding.tvUpgradeStatus)
        activity.upgradeLoadDialog?.showMessage(2131823559)
    }
}

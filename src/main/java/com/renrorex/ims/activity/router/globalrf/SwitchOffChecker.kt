package com.renrorex.ims.activity.router.globalrf

import android.widget.CompoundButton

/**
 * Function reference to GlobalRFActivity.checkSwitchOff(CompoundButton)
 * bound to the given activity.
 */
internal class SwitchOffChecker(
        private val receiver: GlobalRFActivity
) : (CompoundButton) -> Unit {

    fun onSwitchChanged(p0: CompoundButton) {
        // delegates to the activity's checkSwitchOff
        receiver.showDisableDialog(p0)
    }

    /**
     * Forwards the call so this object can be passed as a (CompoundButton) -> Unit.
     */
    override fun invoke(p0: CompoundButton) {
        onSwitchChanged(p0)
    }
}

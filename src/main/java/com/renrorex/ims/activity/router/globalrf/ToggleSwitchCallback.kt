package com.renrorex.ims.activity.router.globalrf

import com.renrorex.ims.widget.CommonLabelSelectionView

// Clicks the switch button of the given label view.
internal object ToggleSwitchCallback : (CommonLabelSelectionView) -> Unit {
    override fun invoke(it: CommonLabelSelectionView) {
        // performClick fires the switch's click listeners just as a real tap would.
        it.switchBtn.performClick()
    }
}

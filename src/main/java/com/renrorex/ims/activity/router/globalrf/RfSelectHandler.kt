package com.renrorex.ims.activity.router.globalrf

import android.view.View
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog

// Handles a pick in the selection dialog: shows the value and refreshes the matching band list.
class RfSelectHandler(
    private val dialog: SelectDialog,
    private val valueView: CommonLabelSelectionView,
    private val activity: GlobalRFActivity,
    private val isRight: Boolean
) : (Int, View, String) -> Unit {
    /**
     * Dismisses before updating, so the dialog is closed even if the band refresh throws; isRight
     * alone picks which side's list is rebuilt.
     */
    override fun invoke(position: Int, view: View, str: String) {
        dialog.hideDialog()
        valueView.setValueText(str)
        // The band list refreshed is the one on the same side as this handler.
        val target = if (isRight) activity.mainBinding.eleventhSelection else activity.mainBinding.tenthSelection
        activity.updateBandValues(target, str, isRight)
    }
}

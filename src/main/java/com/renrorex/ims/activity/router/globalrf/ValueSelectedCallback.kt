package com.renrorex.ims.activity.router.globalrf

import android.view.View
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog

/**
 * Select-dialog callback that hides the dialog and shows the picked text
 * in the label view.
 */
internal class ValueSelectedCallback(
        private val selectDialog: SelectDialog,
        private val labelView: CommonLabelSelectionView) : (Int, View, String) -> Unit {
    /**
     * The position and view are ignored; the label shows exactly the text of the picked entry.
     */
    override fun invoke(position: Int, view: View, value: String) {
        // dismiss the dialog
        selectDialog.hideDialog()
        // update the text view of selected item
        labelView.setValueText(value)
    }
}

/*
 * Only the clicked position is read; the view and text are ignored. Two dialogs are held:
 * selectDialog is hidden on the reset branch, while sliderSelectDialog is just handed to the
 * slider content, which hides it after a confirmed pick.
 */
package com.renrorex.ims.activity.router.globalrf

import android.view.View
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import util.createBottomDialog

// Select-dialog callback: the first entry resets the label to the -1 value,
// any other entry opens the whole-number slider dialog.
internal class LabelSelectionCallback(
    private val labelView: CommonLabelSelectionView,
    private val activity: GlobalRFActivity,
    private val selectDialog: SelectDialog,
    private val minValue: Int,
    private val maxValue: Int,
    private val sliderSelectDialog: SelectDialog
) : (Int, View, String) -> Unit {

    override fun invoke(position: Int, view: View, text: String) {
        if (position == 0) {
            labelView.setValueText(activity.formatPower(-1))
            selectDialog.hideDialog()
            return
        }
        // Each click builds and shows a new bottom dialog; the Int bounds are converted to Float
        // inside SliderPickerContent.
        createBottomDialog(
            activity,
            SliderPickerContent(activity, minValue, maxValue, labelView, sliderSelectDialog)
        ).show()
    }
}

/*
 * Called with the bottom dialog it will fill, it inflates a new slider layout, starts the slider
 * from the label's current text through parsePowerValue, and binds cancel, close and confirm to
 * that dialog. The Int bounds become Float slider bounds. Click handlers are companion functions
 * that receive the dialog, label, activity, binding and select dialog as arguments; cancel and
 * close only dismiss. On confirm the bottom dialog is dismissed before the label changes.
 */
package com.renrorex.ims.activity.router.globalrf

import android.app.Dialog
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import app.ui.binding.SliderItemBinding

// Builds the bottom dialog content with a whole-number slider; confirming writes
// the chosen value into the label view and hides the select dialog.
internal class SliderPickerContent(
    private val activity: GlobalRFActivity,
    private val minValue: Int,
    private val maxValue: Int,
    private val labelView: CommonLabelSelectionView,
    private val selectDialog: SelectDialog
) : (Dialog) -> View {

    override fun invoke(dialog: Dialog): View {
        val binding = SliderItemBinding.inflate(activity.layoutInflater, null, false)
        binding.sliderSelector.apply {
            // Int bounds are widened to Float; the this@ qualifier reads the constructor value,
            // because inside apply the bare name means the slider's property.
            this.minValue = this@SliderPickerContent.minValue.toFloat()
            this.maxValue = this@SliderPickerContent.maxValue.toFloat()
            // -1 from parsePowerValue falls back to the slider's maximum
            value = if (activity.parsePowerValue(labelView.valueText.toString()) == -1) {
                // This maxValue is the slider's Float set above, not the constructor Int, so the
                // fallback depends on the bounds being assigned first.
                maxValue
            } else {
                // The label text is parsed again here to get the value itself.
                activity.parsePowerValue(labelView.valueText.toString()).toFloat()
            }
            decimalLimit = 0
            // The end labels truncate the slider bounds, e.g. 20.0 is shown as
            // formatPower(20).
            tvMaxValue.text = activity.formatPower(maxValue.toInt())
            tvMinValue.text = activity.formatPower(minValue.toInt())
        }
        binding.labelText.text = activity.getText(R.string.txPower)
        binding.leftButton.setOnClickListener { onCancelClicked(dialog, it) }
        binding.iconImage.setOnClickListener { onCloseClicked(dialog, it) }
        binding.rightButton.setOnClickListener { onConfirmClicked(dialog, labelView, activity, binding, selectDialog, it) }
        return binding.root
    }

    companion object {
        private fun onCancelClicked(dialog: Dialog, clickedView: View) {
            dialog.dismiss()
        }

        private fun onCloseClicked(dialog: Dialog, clickedView: View) {
            dialog.dismiss()
        }

        private fun onConfirmClicked(
            dialog: Dialog,
            labelView: CommonLabelSelectionView,
            activity: GlobalRFActivity,
            binding: SliderItemBinding,
            selectDialog: SelectDialog,
            clickedView: View
        ) {
            dialog.dismiss()
            // formattedValue is passed through toInt before formatPower, so the label shows a
            // whole number.
            labelView.setValueText(activity.formatPower(binding.sliderSelector.formattedValue.toInt()))
            selectDialog.hideDialog()
        }
    }
}

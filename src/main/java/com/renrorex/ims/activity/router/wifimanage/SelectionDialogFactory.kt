/*
 * Builds a dialog with two rows whose selected and checked states follow the activity's
 * isEffectWhole flag, with the second row for true and the first for false. Tapping the second row
 * sets the flag to true and updates the activity's titleText. Tapping the first row dismisses the
 * dialog and slides in chooseDevLayout, filled with selectedDev. The icon only dismisses the
 * dialog.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import app.ui.binding.CheckableRowBinding

internal class SelectionDialogFactory(private val activity: WifiEditNewActivity) : (Dialog) -> View {
    override fun invoke(dialog: Dialog): View {
        val selectDialogRootBinding = CheckableRowBinding.inflate(activity.layoutInflater)
        val effectWholeItems =
            arrayOf(selectDialogRootBinding.secondRow, selectDialogRootBinding.labelText6, selectDialogRootBinding.labelText5)
        effectWholeItems.forEach { it.isSelected = activity.isEffectWhole }
        selectDialogRootBinding.secondCheckBox.isChecked = activity.isEffectWhole
        val effectDevItems =
            arrayOf(
                selectDialogRootBinding.firstRow,
                selectDialogRootBinding.labelText3,
                selectDialogRootBinding.labelText2,
                selectDialogRootBinding.firstCheckBox
            )
        // When hasWifiDev is false the first row's views are disabled, so a tap on that row does
        // not open the device picker.
        effectDevItems.forEach {
            it.isSelected = !activity.isEffectWhole
            it.isEnabled = activity.hasWifiDev
        }
        selectDialogRootBinding.labelText2.text =
            activity.getString(if (activity.hasWifiDev) 2131824055 else 2131824054)
        // The count line is set only in device mode; with three selected devices, 3 is passed as
        // the format argument.
        if (!activity.isEffectWhole) {
            selectDialogRootBinding.labelText1.text =
                activity.getString(2131824053, activity.selectedDev.size)
        }
        selectDialogRootBinding.firstCheckBox.isChecked = !activity.isEffectWhole
        selectDialogRootBinding.secondRow.setOnClickListener {
            activity.isEffectWhole = true
            activity.mBinding.titleText.text = activity.getString(2131824121)
            dialog.dismiss()
        }
        selectDialogRootBinding.iconImage.setOnClickListener {
            dialog.dismiss()
        }
        selectDialogRootBinding.firstRow.setOnClickListener {
            dialog.dismiss()
            activity.chooseDevLayout.setItems(activity.selectedDev)
            activity.chooseDevLayout.slideIn()
            // Pan mode makes the keyboard shift the window instead of resizing it while the
            // slid-in picker is in use.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        return selectDialogRootBinding.root
    }
}

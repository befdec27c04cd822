/*
 * Builds the device-scope dialog's view from the activity's allTag, hasDevices and devList. When
 * allTag is true the whole-network row is shown selected; otherwise the device row is selected and
 * labelText1 shows the device count. Clicking the whole-network row sets allTag, updates
 * binding.textSeven and closes the dialog. Clicking the device row closes the dialog and opens
 * chooseDevLayout with devList instead. The icon only closes the dialog.
 */
package com.renrorex.ims.activity.router.guest

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import com.renrorex.ims.R
import app.ui.binding.CheckableRowBinding

/**
 * 对话框布局工厂：
 * 根据是否选择全部设备设置各项的选中、可用状态
 */
internal class ChooseDevViewFactory(private val activity: GuestNetworkActivity) : (Dialog) -> View {
    override fun invoke(dialog: Dialog): View {
        val devViewBinding = CheckableRowBinding.inflate(activity.layoutInflater)
        devViewBinding.apply {
            //处理全部设备部分
            val devViews = arrayOf<View>(labelText6, labelText5,)
            secondRow.apply {
                isSelected = activity.allTag
            }
            devViews.forEach {
                it.isSelected = activity.allTag
            }
            secondCheckBox.apply {
                isChecked = activity.allTag
            }

            //处理设备部分
            val views =
                arrayOf(
                    labelText3,
                    labelText2,
                    firstCheckBox
                )
            firstRow.apply {
                isSelected = !activity.allTag
                // The device row and its children stay disabled whenever hasDevices is false,
                // whatever allTag holds, so the row can't be picked when there is nothing to
                // choose.
                isEnabled = activity.hasDevices
            }
            views.forEach {
                it.apply {
                    isSelected = !activity.allTag
                    isEnabled = activity.hasDevices
                }
            }

            labelText2.text = activity.getString(
                if (activity.hasDevices) {
                    R.string.selected
                } else {
                    R.string.none_selected
                }
            )
            // When allTag is true, labelText1 keeps its layout text. For example, three devices
            // with allTag false show counts_devices formatted with 3.
            if (!activity.allTag) {
                labelText1.text = activity.getString(R.string.counts_devices, activity.devList.size)
            }
            firstCheckBox.isChecked = !activity.allTag
            secondRow.setOnClickListener { onWholeClick(activity, dialog, it) }
            iconImage.setOnClickListener { dialog.dismiss() }
            firstRow.setOnClickListener { onDevClick(dialog, activity, it) }
        }
        return devViewBinding.root
    }
    private fun onWholeClick(activity: GuestNetworkActivity, dialog: Dialog, view: View) {
        activity.apply {
            allTag = true
            binding.textSeven.text = getString(R.string.all_devices)
            dialog.dismiss()
        }
    }

    /**
     * This leaves allTag unchanged. The dialog closes first, and pan mode lets the window shift
     * instead of resizing when the keyboard opens over the sliding list.
     */
    private fun onDevClick(dialog: Dialog, activity: GuestNetworkActivity, view: View) {
        dialog.dismiss()
        activity.apply {
            chooseDevLayout.setItems(activity.devList)
            chooseDevLayout.slideIn()
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}

/*
 * Builds the rate dialog with two limited numeric fields: inputPassword holds the max rate, saved
 * as upRateLimit, and inputName holds the min rate, saved as downRateLimit. Both start from the
 * activity's stored limits when getSpeedPos() is 3, and from "0" otherwise. Each field's watcher
 * and focus listener keep the confirm button's enabled state current. Confirming validates both
 * values before writing them to the activity and closing the popup as well.
 */
package com.renrorex.ims.activity.router.guest

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import com.renrorex.ims.R
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.FormLayoutBinding
import dialog.PopupDialog
import util.addInputFilters
import util.limitInputLength
import util.regexAcceptFilter

/**
 * 速率输入对话框布局工厂
 */
internal class NumberInputDialogFactory(
    private val activity: GuestNetworkActivity,
    private val popup: PopupDialog
) : (Dialog) -> View {
    override fun invoke(inputDialog: Dialog): View {
        // 初始化 ViewBinding
        val detailBinding = FormLayoutBinding.inflate(activity.layoutInflater, null, false)
        detailBinding.apply {
            //第一个输入框
            inputPassword.run{
                addInputFilters(regexAcceptFilter("[^0-9]"))
                val content = if (activity.getSpeedPos() == 3) {
                    "${activity.upRateLimit}"
                } else {
                     "0"
                }
                setText(content)
                // Gaining focus re-checks confirm, because each watcher also requires its own
                // field to be focused; without this, moving focus alone would leave the button's
                // state stale.
                setOnFocusChangeListener { view, b ->
                    if(b){
                        confirmButton.isEnabled = text.toString().isNotEmpty()&&inputName.text.toString().isNotEmpty()
                    }
                }
                limitInputLength(4)
                //确认键可用状态
                addTextChangedListener(FirstFieldWatcher(detailBinding))
            }
            // The watcher was attached after setText, so the prefill did not run it; the clear
            // icon's initial visibility is set here instead.
            iconFirst.visibility = if (inputPassword.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            //第二个输入框
            inputName.run{
                addInputFilters(regexAcceptFilter("[^0-9]"))
                val content = if (activity.getSpeedPos() == 3) {
                    "${activity.downRateLimit}"
                } else {
                    "0"
                }
                setText(content)
                setOnFocusChangeListener { view, b ->
                    if(b){
                        confirmButton.isEnabled = inputPassword.text.toString().isNotEmpty()&&text.toString().isNotEmpty()
                    }
                }
                // 输入长度限制
                limitInputLength(4)
                //确认键可用状态
                addTextChangedListener(SecondFieldWatcher(detailBinding))
            }
            iconSecond.visibility = if (inputName.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Clearing goes through setText, so the field's watcher hides the icon and disables
            // confirm.
            iconFirst.setOnClickListener { inputPassword.setText("") }
            iconSecond.setOnClickListener { inputName.setText("") }
            cancelButton.setOnClickListener { onCancelClick(activity, inputDialog, it) }
            confirmButton.setOnClickListener { onConfirmClick(detailBinding, inputDialog, activity, popup, it) }
        }
        return detailBinding.root
    }

        /**
         * 确认按钮监听：校验合法性，合法时关闭对话框并保存输入值
         */
        private fun onConfirmClick(detailBinding: FormLayoutBinding, inputDialog: Dialog, activity: GuestNetworkActivity, popup: PopupDialog, it: View) {
        val maxRate = detailBinding.inputPassword.text.toString().toInt()
        val minRate = detailBinding.inputName.text.toString().toInt()
        var hasError = false

        // 校验最大速率
        hasError = maxRate !in 0..1000
        // Both limits are checked so each bad box gets the error background. For example, max 1500
        // and min 20 marks only layoutBottom, while 1500 and 2000 marks both and shows a single
        // speed_tip toast.
        if (hasError) {
            detailBinding.layoutBottom.setBackgroundResource(R.drawable.bg_recycler_select_dev)
        }
        // 校验最小速率
        if (minRate !in 0..1000) {
            hasError = true
            detailBinding.layoutTop.setBackgroundResource(R.drawable.bg_recycler_select_dev)
        }
        // 输入合法性校验
        if (hasError) {
            ToastUtils.showError(R.string.speed_tip)
        } else {
            // 合法时关闭对话框
            inputDialog.dismiss()
            // On success, soft-input goes back to adjust-resize, the activity's limits are
            // replaced and the popup is dismissed too. On error the dialog stays open, and the
            // next edit restores the box background through the field watchers.
            activity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            activity.upRateLimit = maxRate
            activity.downRateLimit = minRate
            // The limits are stored before the popup closes, so its closing refresh shows the new
            // values.
            popup.dismiss()
        }
    }

        /**
         * 取消按钮监听：关闭对话框
         */
        private fun onCancelClick(activity: GuestNetworkActivity, inputDialog: Dialog, it: View) {
            // Cancel restores adjust-resize and closes only this dialog; the activity's limits and
            // the popup stay as they were.
            activity.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            inputDialog.dismiss()
        }
}

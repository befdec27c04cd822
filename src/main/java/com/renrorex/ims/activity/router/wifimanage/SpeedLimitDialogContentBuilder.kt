/*
 * Builds the content view for a popup where the user enters upload and download speed limits,
 * called with the input dialog that will host it. The upload value goes in inputPassword and the
 * download value in inputName; both get the same regex filter and a length limit of 4. They are
 * prefilled from the activity's stored limits. cancelButton acts as save: it checks both values
 * against 0..1000, then writes them back to the activity and closes both the input dialog and the
 * outer PopupDialog. confirmButton only closes the input dialog.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.text.Editable
import android.text.TextWatcher
import com.renrorex.ims.R
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.FormLayoutBinding
import dialog.PopupDialog
import util.addInputFilters
import util.limitInputLength
import util.regexAcceptFilter

/**
 * Builder for Speed Limit popup dialog content view
 */
class SpeedLimitDialogContentBuilder(
    private val activity: WifiEditNewActivity,
    private val dialog: PopupDialog
) : (Dialog) -> View {

    /**
     * Wires every listener against this one binding, so the returned root must be the view shown
     * inside inputDialog.
     */
    override fun invoke(inputDialog: Dialog): View {
        val inputBinding = FormLayoutBinding.inflate(activity.layoutInflater, null, false)

        // Setup upload speed input
        inputBinding.inputPassword.apply {
            addInputFilters(regexAcceptFilter("[^0-9]"))
            // The stored limit is shown only when the activity's speed position is 3; any other
            // position prefills "0" instead of the saved value.
            val upSpeed = if (activity.getSpeedPos() == 3) activity.limitUpSpeed.toString() else "0"
            setText(upSpeed)

            // The save button's enabled state is recomputed only when a field gains focus, not
            // while typing. It is enabled only if both fields are non-empty.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputBinding.cancelButton.isEnabled = inputBinding.inputPassword.text.toString().isNotEmpty()
                            && inputBinding.inputName.text.toString().isNotEmpty()
                }
            }

            // The length limit comes after the filter and the initial text, so it applies to later
            // edits.
            limitInputLength(4)
            addTextChangedListener(UpSpeedTextWatcher(inputBinding))
            // setText ran before the watcher was attached, so the clear icon's starting visibility
            // is set here by hand; the watcher covers later edits.
            inputBinding.iconFirst.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Setup download speed input
        inputBinding.inputName.apply {
            addInputFilters(regexAcceptFilter("[^0-9]"))
            val downSpeed = if (activity.getSpeedPos() == 3) activity.limitDownSpeed.toString() else "0"
            setText(downSpeed)

            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    inputBinding.cancelButton.isEnabled = inputBinding.inputPassword.text.toString().isNotEmpty()
                            && inputBinding.inputName.text.toString().isNotEmpty()
                }
            }

            limitInputLength(4)
            addTextChangedListener(DownSpeedTextWatcher(inputBinding))
            // Same initial sync for the download field's clear icon, for the same reason.
            inputBinding.iconSecond.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Setup clear buttons
        inputBinding.iconFirst.setOnClickListener {
            // Emptying the field fires UpSpeedTextWatcher, which then hides this icon.
            inputBinding.inputPassword.setText("")
        }

        inputBinding.iconSecond.setOnClickListener {
            inputBinding.inputName.setText("")
        }

        // Setup confirm button (closes the dialog)
        inputBinding.confirmButton.setOnClickListener {
            // Dismisses only the input dialog after restoring resize mode; the activity's limits
            // and the outer popup are left untouched.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            inputDialog.dismiss()
        }

        // Setup save button
        inputBinding.cancelButton.setOnClickListener {
            // Empty or non-numeric text becomes -1, which fails the range check. For example, ""
            // gives -1 (invalid), "1000" is valid, and "1001" is invalid.
            val uploadSpeed = inputBinding.inputPassword.text.toString().toIntOrNull() ?: -1
            val downloadSpeed = inputBinding.inputName.text.toString().toIntOrNull() ?: -1
            val isUploadValid = uploadSpeed in 0..1000
            val isDownloadValid = downloadSpeed in 0..1000

            if (!isUploadValid) {
                // An invalid upload value marks layoutBottom, while an invalid download value
                // marks layoutTop below.
                inputBinding.layoutBottom.setBackgroundResource(R.drawable.bg_edit_wifi_setting_err)
            }
            if (!isDownloadValid) {
                inputBinding.layoutTop.setBackgroundResource(R.drawable.bg_edit_wifi_setting_err)
            }
            // Both fields are checked before returning, so one tap marks every invalid field and
            // shows a single toast.
            if (!isUploadValid || !isDownloadValid) {
                ToastUtils.showToast(R.string.ip_range_error_input)
                return@setOnClickListener
            }

            inputDialog.dismiss()
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // The activity's limits are written before the popup closes, so the labels it
            // refreshes on closing show the new values.
            activity.limitUpSpeed = uploadSpeed
            activity.limitDownSpeed = downloadSpeed
            // Closes the outer popup only after the new limits have been stored.
            dialog.dismiss()
        }

        return inputBinding.root
    }

    /**
     * Shows the upload field's clear icon while it has text and hides it when it is empty, after
     * each edit.
     */
    private class UpSpeedTextWatcher(private val binding: FormLayoutBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.iconFirst.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Same behaviour as UpSpeedTextWatcher, but for the download field and its clear icon.
     */
    private class DownSpeedTextWatcher(private val binding: FormLayoutBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            binding.iconSecond.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}

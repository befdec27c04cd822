/*
 * Shows a centered dialog that asks for a project code and reports it to a listener, with a second
 * panel the user can switch to. Name and emoji filters restrict the input, and a watcher cuts it
 * at a length computed from 60; the keyboard opens after a short delay. One click handler covers
 * every button. The subtitle and footer toggle between the two panels, confirm validates and
 * returns the text, and the hint text and the cancel or close buttons dismiss.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import app.ui.binding.ClearInputBinding
import wechat.WxShareHelper
import app.util.RegexInputFilter
import app.util.ViewUtils
import util.setViewVisible

class DialogProjectShare(val mContext: Context) : Dialog(mContext, R.style.app_widget_dialog_confirm_style) {
    private val binding = ClearInputBinding.inflate(layoutInflater)
    private var shareListener: OnShareListener? = null
    /**
     * True while the input panel is shown, false while the second group is shown.
     */
    private var isAccountMode = true
    private val isWXLogin = WxShareHelper.getInstance(mContext).isWxLogin()

    interface OnShareListener {
        fun onConfirm(text: String)
        fun onCancel()
    }

    init {
        setContentView(binding.root)

        window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }

        setCanceledOnTouchOutside(false)
        setViewVisible(binding.firstGroup, true)
        setViewVisible(binding.secondGroup, false)

        with(binding.inputField) {
            hint = resources.getString(R.string.please_enter_project_code)
            inputType = InputType.TYPE_CLASS_TEXT
            RegexInputFilter.addFilters(this, ViewUtils.nameInputFilter(), ViewUtils.emojiFilter())
        }


        // Runs once, 300 ms after construction, and is not tied to show().
        Handler(Looper.getMainLooper()).postDelayed({
            focusAndShowKeyboard()
        }, 300)
        initListeners()

    }

    private fun focusAndShowKeyboard() {
        ViewUtils.showKeyboard(mContext, binding.inputField)
    }

    private fun initListeners() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Removes the text from the index ViewUtils.truncateIndex gives for 60 up to the
                // end; the delete changes the Editable, so afterTextChanged runs again on the
                // shortened text.
                s?.delete(
                    ViewUtils.truncateIndex(60, s.toString()),
                    s.length
                )
            }
        })

        setOnClickHandlers(
            binding.cancelButton,
            binding.subtitleText,
            binding.footerText,
            binding.confirmButton,
            binding.hintText,
            binding.closeButton
        ) {
            when (it) {
                binding.subtitleText, binding.footerText -> {
                    isAccountMode = !isAccountMode
                    // Outside touches close the dialog only while the second panel is shown.
                    setCanceledOnTouchOutside(!isAccountMode)
                    setViewVisible(binding.firstGroup,  isAccountMode)
                    setViewVisible(binding.subtitleText,  isAccountMode)
                    setViewVisible(binding.secondGroup, !isAccountMode)
                    if (isAccountMode) ViewUtils.showKeyboard(mContext, binding.inputField)
                    else ViewUtils.hideKeyboard(mContext, binding.inputField)
                }
                binding.confirmButton -> {
                    // Blank or whitespace-only input keeps the dialog open with a toast and a
                    // shake; the text later passed to onConfirm is not trimmed.
                    if (binding.inputField.text.toString().isBlank()){
                        val input: String = mContext.getString(R.string.please_enter_project_code)
                        ToastUtils.showToast(input)
                        binding.inputField.shake()
                        return@setOnClickHandlers
                    }
                    ViewUtils.hideKeyboard(mContext, binding.inputField)
                    // The dialog is dismissed before onConfirm runs, so the listener sees it
                    // already closed.
                    dismiss()
                    shareListener?.onConfirm(binding.inputField.text.toString())
                }
                binding.cancelButton, binding.closeButton -> {
                    // Closes without calling either listener method.
                    dismiss()
                }
                binding.hintText -> {
                    dismiss()
                    shareListener?.onCancel()
                }
            }
        }
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun setShareListener(listener: OnShareListener) = apply {
        shareListener = listener
    }
}

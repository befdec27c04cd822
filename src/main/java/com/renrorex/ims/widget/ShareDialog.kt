/*
 * Asks the user for a name-like text and passes it to an OnShareSubmitListener on confirm. The
 * name and emoji filters screen the input, each edit is cut to the length limit, and the keyboard
 * opens 300 ms after construction. Confirming with blank text shows a toast and keeps the dialog
 * open. Otherwise it hides the keyboard, dismisses the dialog and passes on the text. The offline
 * chip group is shown only when offlineTipVisible is true.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.InputDialogBinding
import app.util.RegexInputFilter
import app.util.ViewUtils
import util.setViewVisible
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers

class ShareDialog(
    val mContext: Context,
    private var offlineTipVisible: Boolean
) : Dialog(mContext, R.style.CommonDialog) {

    private val binding = InputDialogBinding.inflate(layoutInflater)

    /**
     * Set through setListener, which returns the dialog for chaining; if it is never set, a valid
     * submit only closes the dialog.
     */
    private var listener: OnShareSubmitListener? = null

    init {
        setContentView(binding.root)
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(false)
        binding.chipGroup.setViewVisible(offlineTipVisible)

        // Lets the hint text scroll when it is taller than its view.
        binding.hintText.movementMethod = ScrollingMovementMethod.getInstance()

        binding.inputField.setHint(binding.inputField.resources.getString(R.string.cloud_share_input_tips))

        binding.inputField.inputType = InputType.TYPE_CLASS_TEXT

        RegexInputFilter.addFilters(binding.inputField, ViewUtils.nameInputFilter(), ViewUtils.emojiFilter())

        // Open the keyboard once the dialog has been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard(this)
        },300)


        bindEvents()
    }

    companion object {

        private fun showKeyboard(dialog: ShareDialog) {
            ViewUtils.showKeyboard(dialog.mContext, dialog.binding.inputField)
        }
    }

    fun setListener(listener: OnShareSubmitListener): ShareDialog {
        this.listener = listener
        return this
    }

    private fun bindEvents() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(characterSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(characterSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Cut off whatever exceeds the length limit of 60
                editable?.let {
                    // Deleting from the returned index to the end changes nothing when that index
                    // equals the length. Editing the Editable here runs this watcher again with
                    // the shortened text.
                    it.delete(ViewUtils.truncateIndex(60, it.toString()), it.length)
                }
            }
        })
        binding.apply {
            setOnClickHandlers(cancelButton, confirmButton) { view ->
                when (view) {
                    cancelButton -> dismiss()
                    confirmButton -> {
                        // isBlank also rejects text made only of whitespace.
                        if (inputField.text.toString().isBlank()) {
                            val tips = mContext.getString(R.string.cloud_share_input_tips)
                            ToastUtils.showToast(tips)
                            inputField.setDefaultBackground()
                            // Returns early and leaves the dialog open for another try.
                            return@setOnClickHandlers
                        }
                        ViewUtils.hideKeyboard(mContext, inputField)
                        dismiss()
                        listener?.let {
                            it.onTextSubmitted(inputField.text.toString())
                        }
                    }
                }
            }
        }
    }

    interface OnShareSubmitListener {
        fun onTextSubmitted(inputText: String)
    }

}

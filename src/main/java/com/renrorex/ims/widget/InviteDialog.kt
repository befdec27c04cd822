/*
 * Shows an invitation naming the inviter and proName, with an ignore button and an accept button.
 * Both buttons dismiss the dialog, and only accept then calls onReceiver. Any dismissal reaches
 * onDismiss through the dismiss listener.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.ConfirmDialogBinding
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers

/**
 * onDismiss is nullable; leaving it null skips the dismiss callback.
 */
class InviteDialog(
    private val mContext: Context,
    private val inviter: String,
    private val proName: String,
    val onReceiver: () -> Unit,
    private var onDismiss: (() -> Unit)?
) : Dialog(mContext, R.style.CommonDialog) {


    private val binding = ConfirmDialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        binding.messageText.setText(mContext.getString(R.string.cloud_share_invite_hint))

        // The tips string is formatted with inviter and then proName as its arguments, in that
        // order.
        binding.titleText.setText(
            mContext.getString(
                R.string.cloud_share_invite_tips,
                inviter,
                proName
            )
        )

        binding.cancelButton.setText(mContext.getString(R.string.nw_ignore_btn))
        binding.okButton.setText(mContext.getString(R.string.cloud_share_invite_button))


        bindEvents()
    }

    companion object {

        private fun notifyDismiss(dialog: InviteDialog, di: DialogInterface?) {
            dialog.onDismiss?.invoke()
        }
    }

    private fun bindEvents() {
        // The listener is registered on the dialog rather than on each button, so a dismissal from
        // the back key also reaches onDismiss.
        setOnDismissListener { di: DialogInterface? -> notifyDismiss(this, di) }
        binding.apply {
            setOnClickHandlers(cancelButton, okButton) {
                when (it) {
                    cancelButton -> {
                        ViewUtils.copyToClipboard("")
                        dismiss()
                    }
                    okButton -> {
                        ViewUtils.copyToClipboard("")
                        dismiss()
                       // onReceiver runs after dismiss(), so the dialog is already closing when
                       // the accept action starts.
                       onReceiver.invoke()
                    }
                }
            }
        }
    }

}

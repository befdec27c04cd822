/*
 * Shows a centered confirmation with two buttons, a title, content and optional tips text, and
 * each button calls its own listener with the dialog. An empty title or button label keeps the
 * layout's own text, while the content is always set. Neither button dismisses the dialog, so the
 * listeners must close it when needed. The setters return the dialog for chaining.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoButtonBinding
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.setViewVisible
import com.renrorex.ims.R

class TwoButtonConfirmDialog(
    private val mContext: Context,
    private val title: String,
    private val contentStr: String,
    private var cancelStr: String,
    private var confirmStr: String,
) : Dialog(mContext, R.style.PermissionDialog) {

    private val binding = TwoButtonBinding.inflate(layoutInflater)

    private var onConfirm: ((dialog: Dialog) -> Unit)? = null

    private var onCancel: ((dialog: Dialog) -> Unit)? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }

        // Gives the content card 32 dp side margins and a rounded background. The cast requires
        // its layout params to be ConstraintLayout params.
        binding.contentLayout.let { layout ->
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = ViewUtils.dpToPx(mContext, 32f)
            params.marginEnd = ViewUtils.dpToPx(mContext, 32f)
            layout.layoutParams = params

            layout.setBackgroundResource(R.drawable.card_background_corner_15)
        }


        if (title.length > 0)
            binding.textView3.text = title

        binding.textView2.text = contentStr

        if (cancelStr.length > 0)
            binding.button1.setText(cancelStr)

        if (confirmStr.length > 0)
            binding.button2.setText(confirmStr)


        binding.button1.setOnClickListener { onCancelClick(this, it) }

        binding.button2.setOnClickListener { onConfirmClick(this, it) }
    }


    companion object {
        /**
         * The button click handlers call these; a listener left null makes the click do nothing.
         */
        public fun onCancelClick(dialog: TwoButtonConfirmDialog, view: View) {
            dialog.onCancel?.invoke(dialog)
        }

        public fun onConfirmClick(dialog: TwoButtonConfirmDialog, view: View) {
            dialog.onConfirm?.invoke(dialog)
        }
    }

    fun setOnCancelListener(listener: ((dialog: Dialog) -> Unit)?): TwoButtonConfirmDialog {
        onCancel = listener
        return this
    }


    fun setOnConfirmListener(listener: ((dialog: Dialog) -> Unit)?): TwoButtonConfirmDialog {
        onConfirm = listener
        return this
    }


    /**
     * Reapplies the content with span as the red highlight target, replacing the plain content set
     * in init.
     */
    fun setSpanContent(span: String) {
        HighlightTextBuilder(mContext, color = R.color.color_red)
            .clickTargets(
                contentStr,
                span,
            )
            .applyTo(binding.textView2)

    }

    fun setTips(tips: String) {
        val tipsView = binding.textView1
        // Empty tips hide the view, and the text is set either way.
        tipsView.setViewVisible(tips.length > 0)
        tipsView.setText(tips)
    }
}

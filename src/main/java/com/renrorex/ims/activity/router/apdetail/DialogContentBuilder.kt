/*
 * Builds a dialog's content view by inflating the buttons layout with the activity's layout
 * inflater.
 */
package com.renrorex.ims.activity.router.apdetail

import android.app.Dialog
import android.view.View
import app.ui.binding.DialogButtonsBinding3

internal class DialogContentBuilder(private val activity: ApDetailActivity) :
    Function1<Dialog, View> {
    override fun invoke(dialog: Dialog): View {
        val binding = DialogButtonsBinding3.inflate(activity.layoutInflater)
        // The confirm button only dismisses the dialog passed to invoke.
        binding.confirmButton.setOnClickListener { dialog.dismiss() }
        return binding.root
    }
}

package com.renrorex.ims.activity.router.globalrf

import com.renrorex.ims.widget.SelectDialog

// Hides the captured select dialog when invoked.
internal class DismissDialogAction(
    private val dialog: SelectDialog
) : (SelectDialog) -> Unit {
    override fun invoke(it: SelectDialog) {
        // The argument is ignored; only the dialog captured at construction is hidden.
        dialog.hideDialog()
    }
}

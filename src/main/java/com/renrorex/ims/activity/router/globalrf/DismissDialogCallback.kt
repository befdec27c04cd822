package com.renrorex.ims.activity.router.globalrf

import com.renrorex.ims.widget.SelectDialog

/**
 * Hides the captured select dialog when invoked.
 */
internal class DismissDialogCallback(
        private val dialog: SelectDialog
) : (SelectDialog) -> Unit {
    /**
     * The argument is ignored; only the dialog captured at construction is hidden.
     */
    override fun invoke(it: SelectDialog) {
        dialog.hideDialog()
    }
}

/*
 * Closes the dialog given at construction and ignores the dialog passed to invoke.
 */
package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.widget.SelectDialog

internal class DismissSelectDialog(private val dialog: SelectDialog):(SelectDialog)->Unit{
    override fun invoke(it: SelectDialog) {
        dialog.dismiss()
    }
}

/*
 * When invoked, dismisses the SelectDialog that was passed to its constructor.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.widget.SelectDialog

internal class SafeModeCloseListener(private val dialog: SelectDialog) : (SelectDialog) -> Unit{
   override fun invoke(it: SelectDialog) {
        dialog.dismiss()
    }
}

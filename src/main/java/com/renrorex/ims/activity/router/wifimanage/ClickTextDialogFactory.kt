/*
 * Builds a dialog's content view by inflating a card layout and filling its two text views from
 * the activity's mSubInfo and mContentInfo.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.app.Dialog
import android.view.View
import app.ui.binding.ItemCardBinding

internal class ClickTextDialogFactory(private val activity: WifiEditNewActivity) : (Dialog) -> View {
    override fun invoke(dialog: Dialog): View {
        val itemCardBinding = ItemCardBinding.inflate(activity.layoutInflater)
        itemCardBinding.textView3.text = activity.mSubInfo
        itemCardBinding.textView2.text = activity.mContentInfo
        // The image and the button only dismiss the dialog; neither changes any activity state.
        itemCardBinding.imageView.setOnClickListener {
            dialog.dismiss()
        }
        itemCardBinding.button.setOnClickListener {
            dialog.dismiss()
        }
        return itemCardBinding.root
    }
}

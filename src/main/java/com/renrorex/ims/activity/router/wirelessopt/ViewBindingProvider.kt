/*
 * Inflates DetailPanelBinding4, makes its root the activity's content view and returns it as a
 * ViewBinding.
 */
package com.renrorex.ims.activity.router.wirelessopt

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import app.ui.binding.DetailPanelBinding4

class ViewBindingProvider(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    /**
     * Each call inflates a fresh layout and replaces the current content.
     */
    override fun invoke(): ViewBinding {
        val inflate = DetailPanelBinding4.inflate(activity.layoutInflater)
        activity.setContentView(inflate.root)
        return inflate
    }
}

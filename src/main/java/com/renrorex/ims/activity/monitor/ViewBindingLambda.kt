/*
 * Inflates ImsLayoutBinding from the activity's inflater, sets its root as the content view and
 * returns the binding; each call inflates a fresh layout and replaces the current content.
 */
package com.renrorex.ims.activity.monitor

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ImsLayoutBinding

class ViewBindingLambda(
    private val activity: AppCompatActivity
) : () -> ImsLayoutBinding {
    
    override fun invoke(): ImsLayoutBinding {
        return ImsLayoutBinding.inflate(activity.layoutInflater).apply {
            activity.setContentView(this.root)
        }
    }
}

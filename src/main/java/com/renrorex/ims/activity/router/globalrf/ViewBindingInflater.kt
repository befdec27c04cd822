package com.renrorex.ims.activity.router.globalrf

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.SelectionFormBinding

// Inflates the activity's view binding and sets its root as the content view.
class ViewBindingInflater(
        private val activity: AppCompatActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // Every call inflates a new binding and replaces the activity's whole content view with
        // it.
        return SelectionFormBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }
    }
}

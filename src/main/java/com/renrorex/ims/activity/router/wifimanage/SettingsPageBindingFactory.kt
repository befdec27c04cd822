/*
 * Inflates the settings page binding with the activity's inflater, installs its root as the
 * activity's content view, and returns it; each call inflates and installs a fresh layout.
 */
package com.renrorex.ims.activity.router.wifimanage

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.SettingsPageBinding

/**
 * Factory to inflate settings page binding
 */
class SettingsPageBindingFactory(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    
    override fun invoke(): ViewBinding {
        val binding = SettingsPageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}

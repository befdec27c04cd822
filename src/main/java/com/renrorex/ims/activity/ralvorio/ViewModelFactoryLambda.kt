/*
 * Provides the activity's default ViewModel factory each time it is invoked, as a function value.
 */
package com.renrorex.ims.activity.ralvorio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Returns the activity's ViewModelStore on each call, usable as a store producer.
 */
package com.renrorex.ims.activity.ralvorio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Inflates a binding with the activity's inflater, sets its root as the content view and returns
 * it. Every call inflates anew and replaces the content.
 */
package com.renrorex.ims.activity.ralvorio

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

internal class ViewBindingLambda(
    private val bindingInflater: (LayoutInflater) -> ViewBinding,
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val view = bindingInflater(activity.layoutInflater)
        activity.setContentView(view.root)
        return view
    }
}

/*
 * Builds the view of an explanatory dialog from a detail layout. It fills the layout with resource
 * strings and marks phrases in some of them with the highlight helpers. It also shows the value
 * currently in the settings page's labelSelection9 field. Both the action button and the icon only
 * dismiss the dialog.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.app.Dialog
import android.view.View
import app.ui.binding.DetailItemBinding
import app.ui.binding.SettingsPageBinding
import util.highlightMatch
import util.highlightMatches
import util.setViewVisible

internal class DetailDialogFactory(private val activity: WifiEditNewActivity, private val thisApply: SettingsPageBinding) : (Dialog) -> View {
    override fun invoke(dialog: Dialog): View {
        val binding = DetailItemBinding.inflate(activity.layoutInflater)
        binding.summaryText.text = activity.getString(2131824050)

        val effect = activity.getString(2131824121)
        val close = activity.getString(2131824052)
        val closeMode = activity.getString(2131824057)
        // closeMode is the text and effect and close are the phrases to mark; those same two
        // strings are then reused as the numbered lines below.
        binding.labelText.text = highlightMatches(closeMode, effect, close, context = activity)

        binding.labelText.setViewVisible(true)
        binding.valueText.text = "1、$effect"
        binding.valueText.setViewVisible(true)
        val closeEffect = activity.getString(2131824058)

        binding.hintText.text = highlightMatch(closeEffect, effect, activity)
        binding.detailText.text = "2、$close"
        val resultLevel1 = activity.getString(2131824062)

        binding.statusText.text = highlightMatch(resultLevel1, close, activity)

        binding.detailText.setViewVisible(true)
        binding.statusText.setViewVisible(true)

        // An empty field falls back to a resource string so the brackets are never empty; typing
        // Guest gives 【Guest】, and spaces stay as typed.
        val info =
            if (thisApply.labelSelection9.etText.toString().isEmpty()) activity.getString(2131824056) else thisApply.labelSelection9.etText.toString()
        binding.messageText.text = "【${info}】"
        val views = arrayOf(binding.iconImageView)
        binding.actionButton.setOnClickListener { dialog.dismiss() }
        views[0].setOnClickListener { dialog.dismiss() }
        return binding.root
    }
}

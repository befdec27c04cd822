/*
 * After each edit, replaces labelSelection5's value text with a different resource string once the
 * watched text is non-empty.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.SettingsPageBinding

class ValueTextWatcher(private val thisApply: SettingsPageBinding, private val activity: WifiEditNewActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The swap happens only while the label still shows the first string, and emptying the
        // text again never switches it back.
        if ((s != null && s.isNotEmpty()) && thisApply.labelSelection5.valueText == activity.getString(2131824272)) {
            thisApply.labelSelection5.setValueText(activity.getString(2131821795))
        }
    }
}

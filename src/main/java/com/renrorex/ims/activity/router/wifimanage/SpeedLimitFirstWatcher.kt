/*
 * Runs after each edit of the field it watches: it resets layoutBottom's background and shows
 * iconFirst only while the text is non-empty.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.FormLayoutBinding

class SpeedLimitFirstWatcher(private val thisApply: FormLayoutBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        thisApply.layoutBottom.setBackgroundResource(2131230937)
        thisApply.iconFirst.visibility = if (s!=null &&s.isNotEmpty()) View.VISIBLE else View.GONE
        // Enabled only when inputPassword and inputName are both non-empty and inputPassword has
        // focus, so an empty name keeps the button disabled.
        thisApply.cancelButton.isEnabled = thisApply.inputPassword.text.toString().count()>0 && thisApply.inputName.text.toString().count()>0 && thisApply.inputPassword.hasFocus()
    }
}

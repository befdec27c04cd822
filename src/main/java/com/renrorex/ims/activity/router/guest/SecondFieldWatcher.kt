/*
 * Mirrors the max-rate watcher for the min-rate field (inputName). Each edit restores the top
 * box's inputting background and toggles the clear icon by emptiness. It enables confirm only
 * while both fields hold text and inputName has focus, so a change made while it lacks focus
 * disables confirm.
 */
package com.renrorex.ims.activity.router.guest

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renrorex.ims.R
import app.ui.binding.FormLayoutBinding

internal class SecondFieldWatcher(private val detailBinding: FormLayoutBinding):TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        detailBinding.layoutTop.setBackgroundResource(R.drawable.bg_password_inputting)
        detailBinding.iconSecond.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        detailBinding.confirmButton.isEnabled = detailBinding.inputPassword.text.toString().isNotEmpty()&&detailBinding.inputName.text.toString().isNotEmpty()&&detailBinding.inputName.hasFocus()
    }

}

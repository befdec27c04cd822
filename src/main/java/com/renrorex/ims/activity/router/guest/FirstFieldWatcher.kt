/*
 * Watches the max-rate field (inputPassword). Each edit resets the bottom box from its error
 * background to the inputting one and shows the clear icon only for non-empty text. It enables
 * confirm only while both fields hold text and this field has focus.
 */
package com.renrorex.ims.activity.router.guest

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renrorex.ims.R
import app.ui.binding.FormLayoutBinding

/**
 * EditText 输入监听：根据是否有输入切换图标可见性
 */
internal class FirstFieldWatcher(private val detailBinding: FormLayoutBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        detailBinding.layoutBottom.setBackgroundResource(R.drawable.bg_password_inputting)
        detailBinding.iconFirst.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        detailBinding.confirmButton.isEnabled = detailBinding.inputPassword.text.toString().isNotEmpty()&&detailBinding.inputName.text.toString().isNotEmpty()&&detailBinding.inputPassword.hasFocus()
    }
}

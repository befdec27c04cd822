/*
 * Watches the confirm field of the password form. After each edit it shows the clear icon only
 * while the field has text, and undoes the red error styling that the save handler in
 * DevPswActivity applies. It also enables save once both fields hold at least 8 characters.
 */
package com.renrorex.ims.activity.router.switchdetail.devpsw

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.ui.binding.PasswordFormBinding
import com.renrorex.ims.R
import com.renrorex.ims.widget.PasswdEditText
import util.setViewVisible

class ConfirmPswWatcher(
    private val binding: PasswordFormBinding,
    private val editText: PasswdEditText,
    private val activity: DevPswActivity
) : TextWatcher{

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only this field's border is reset, but both tip dividers and both labels are, so typing in
     * either field clears the whole tip highlight.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding.eyeSecond.setViewVisible(editable.toString().isNotEmpty())
        editText.setBackgroundResource(R.drawable.shape_r6_frame_normal)
        binding.dividerFirst.setBackgroundResource(R.drawable.theme_light)
        binding.labelThird.setTextColor(ContextCompat.getColor(activity, R.color.conn_sign_bg))
        binding.dividerSecond.setBackgroundResource(R.drawable.theme_light)
        binding.labelFourth.setTextColor(ContextCompat.getColor(activity, R.color.conn_sign_bg))
        binding.buttonSecond.isEnabled = binding.passwordFirst.text.toString().length >= 8 && binding.passwordSecond.text.toString().length >= 8
    }

}

/*
 * Swaps filterThree's value from value_before_input to value_after_input on the first non-empty
 * edit. Any other value is left alone, so later edits, clearing the field or a null Editable
 * change nothing until the label is set back to value_before_input.
 */
package com.renrorex.ims.activity.router.guest

import android.text.Editable
import android.text.TextWatcher
import com.renrorex.ims.R
import app.ui.binding.IndicatorScrollBinding

/**
 * 文本变化监听：输入内容非空且标签值为输入前的默认文本时，将标签值替换为另一文本
 */
internal class NameTextWatcher(
    private val binding: IndicatorScrollBinding,
    private val activity: GuestNetworkActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.isNotEmpty() && binding.filterThree.valueText == activity.getString(R.string.value_before_input)) {
                binding.filterThree.setValueText(activity.getString(R.string.value_after_input))
            }
        }
    }
}

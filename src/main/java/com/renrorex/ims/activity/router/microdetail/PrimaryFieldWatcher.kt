/*
 * Reacts to edits in the first input by rechecking whether the second button may be enabled,
 * showing or hiding the third icon and resetting the first field's background.
 */
package com.renrorex.ims.activity.router.microdetail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.renrorex.ims.R
import app.ui.binding.IndicatorFormBinding

class PrimaryFieldWatcher(private val binding: IndicatorFormBinding) : TextWatcher {
    override fun onTextChanged(P0: CharSequence?, P1: Int, P2: Int, P3: Int) {}

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    /**
     * Lengths are UTF-8 byte counts, so "abcd" (4 bytes) fails while two Chinese characters (6
     * bytes) pass, and the button is enabled only while the first input holds focus.
     */
    override fun afterTextChanged(p0: Editable?) {
        // Both inputs need at least 5 bytes before the button can be used
        binding.secondButton.isEnabled = binding.secondInput.text.toString().toByteArray().size >= 5
                && binding.firstInput.text.toString().toByteArray().size >= 5
                && binding.firstInput.hasFocus()

        binding.thirdIcon.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.firstLayout.setBackgroundResource(R.drawable.common_edit_bg)
    }
}

/*
 * Clears the error state of a rate-limit input panel while the user types: after every edit the
 * frame returns to the gray outline, the clear icon shows only when text is present, and the
 * validation message is hidden.
 */
package com.renrorex.ims.activity.router.switchdetail.port;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.ui.binding.DetailPanelBinding3;

import com.renrorex.ims.R;

class InputTextWatcher implements TextWatcher {
    final DetailPanelBinding3 panel;
    final PortConfigNewActivity activity;

    InputTextWatcher(PortConfigNewActivity activity, DetailPanelBinding3 panel) {
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit, so a red frame and message set by onSpeedInputConfirm disappear on
        // the next keystroke.
        this.panel.panelLayout.setBackgroundResource(R.drawable.shape_gray_line);
        this.panel.iconImage.setVisibility(TextUtils.isEmpty(s.toString()) ? 8 : 0);
        this.panel.valueText.setVisibility(8);
    }
}

/*
 * Click handler for the saved-path tip dialog that closes the dialog when its OK button is
 * pressed.
 */
package com.renrorex.ims.activity.tool.ping;

import dialog.DialogClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.renrorex.ims.R;

class ShareDialogClickListener implements DialogClickListener {
        final PingResultActivity activity;
    ShareDialogClickListener(PingResultActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(PopupDialog dialog, View v) {
        // Clicks on any other view leave the dialog open.
        if (v.getId() == R.id.btn_ok) {
            dialog.dismiss();
        }
    }
}

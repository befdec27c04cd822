/*
 * Binding helper: the constructor finds the required back ImageButton in the source view and
 * assigns it to the activity. unbind clears that field and drops the target. A second unbind
 * throws IllegalStateException.
 */
package com.renrorex.ims.activity.account.changepwd;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
    private PasswordChangeActivity target;

    public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target, View source) {
        this.target = target;

        target.mButtonBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mButtonBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PasswordChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonBack = null;
    }
}

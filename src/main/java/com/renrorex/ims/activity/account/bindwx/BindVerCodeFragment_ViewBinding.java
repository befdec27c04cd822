/*
 * Binds the views of BindVerCodeFragment. It assigns the title, tip text, Next button and code
 * field to the fragment. It also routes debounced clicks on Next to onClick. unbind clears those
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.account.bindwx;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CodeEditText;

public class BindVerCodeFragment_ViewBinding implements Unbinder {
    private BindVerCodeFragment target;

    /**
     * Only the Next button is kept, since it is the only view with a listener to detach later.
     */
    private View btnNextView;

    public BindVerCodeFragment_ViewBinding(final BindVerCodeFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if its id is missing or the view is of another
        // type, and names the field in the message.
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
        target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener ignores further clicks until the main loop re-enables it, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The code field gets no listener here; BindVerCodeFragment.loadData sets its input
        // listener.
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", CodeEditText.class);
    }

    @Override
    public void unbind() {
        BindVerCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.pageTitle = null;
        target.textTip = null;
        target.btnNext = null;
        target.editCode = null;

        // Detaching the listener stops the button from calling into the unbound fragment.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // A null target marks this binding as spent for the check at the top of unbind.
        this.target = null;
    }
}

/*
 * Binds the phone field, password field and Done button for BindRegisteredFragment. Each edit
 * field gets its own TextWatcher, but both forward to the single afterTextChanged method. The
 * button gets a debounced click listener that calls onClick. unbind clears the fragment's fields,
 * detaches both watchers and the listener, and then marks the binding as spent. A second call to
 * unbind throws IllegalStateException.
 */
package com.renrorex.ims.activity.account.bindwx;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PowerfulEditText;

public class BindRegisteredFragment_ViewBinding implements Unbinder {
    private BindRegisteredFragment target;

    /**
     * The found views and their watchers are kept because unbind needs the same instances to
     * remove them.
     */
    private View etPhoneNumberView;

    private TextWatcher etPhoneNumberTextWatcher;

    private View etPwdView;

    private TextWatcher etPwdTextWatcher;

    private View btnDoneView;

    public BindRegisteredFragment_ViewBinding(final BindRegisteredFragment target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and the method if the layout has no et_phone_number
        // view.
        view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'afterTextChanged'");
        target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
        etPhoneNumberView = view;
        // Only onTextChanged forwards, during the edit, so the fragment reads the updated text.
        // The other two callbacks do nothing. castParam checks that the text is an Editable.
        etPhoneNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etPhoneNumberTextWatcher);
        // The password field gets a separate watcher instance with the same forwarding, so edits
        // in either field re-read both values in the fragment.
        view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'afterTextChanged'");
        // castView throws if the view is not a PowerfulEditText, with the field named in the
        // message.
        target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", PowerfulEditText.class);
        etPwdView = view;
        etPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etPwdTextWatcher);
        // The Done button is kept both as a fragment field and as btnDoneView for detaching its
        // listener later.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        btnDoneView = view;
        // Debouncing drops extra clicks until the main loop re-enables it, so a double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy plus null check turns a repeated unbind into an IllegalStateException.
        BindRegisteredFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // All three fragment fields are cleared first so the fragment holds no views after
        // unbinding.
        target.etPhoneNumber = null;
        target.etPwd = null;
        target.btnDone = null;

        ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberTextWatcher);
        etPhoneNumberTextWatcher = null;
        etPhoneNumberView = null;
        ((TextView) etPwdView).removeTextChangedListener(etPwdTextWatcher);
        etPwdTextWatcher = null;
        etPwdView = null;
        // Detaching the click listener stops the button from calling into a fragment that is no
        // longer bound.
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;

        // A null target marks this binding as spent.
        this.target = null;
    }
}

/*
 * Binds the phone field and Next button for BindInputAccountFragment. The constructor finds each
 * view in the inflated layout and assigns it to the fragment. It forwards every text change to
 * afterTextChanged and every debounced click to onClick. unbind undoes each of these steps and may
 * run once; a second call throws IllegalStateException.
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

public class BindInputAccountFragment_ViewBinding implements Unbinder {
    private BindInputAccountFragment target;

    private View etPhoneNumberView;

    private TextWatcher etPhoneNumberTextWatcher;

    private View btnNextView;

    public BindInputAccountFragment_ViewBinding(final BindInputAccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber' and method 'afterTextChanged'");
        target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
        etPhoneNumberView = view;
        // Only onTextChanged forwards; it runs during the edit, so the fragment already reads the
        // new text. castParam checks that the CharSequence is an Editable before the call.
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
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables on the main
        // loop, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and checking for null is what makes a second unbind fail instead of
        // touching cleared views.
        BindInputAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Fields are cleared first so the fragment keeps no views. The watcher and click listener
        // are then detached so the views stop calling into it.
        target.etPhoneNumber = null;
        target.btnNext = null;

        ((TextView) etPhoneNumberView).removeTextChangedListener(etPhoneNumberTextWatcher);
        etPhoneNumberTextWatcher = null;
        etPhoneNumberView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // A null target marks this binding as spent for the check at the top.
        this.target = null;
    }
}

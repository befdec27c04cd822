/*
 * Shows a full-width dialog with a required first field and an optional second field, shown when
 * showSecond is true. Confirm stays disabled until the first field has text, then passes both
 * trimmed values to ConfirmListener; Cancel only calls CancelListener. Neither button dismisses
 * the dialog, and tapping outside does not cancel it, so closing is left to the listeners. Showing
 * the dialog opens the keyboard on the first field.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renrorex.ims.R;

public class VlanIdInputDialog extends Dialog {

    private Context context;
    private Button confirmButton;
    private Button cancelButton;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private TextView titleView;
    private ClearEditText inputOne, inputTwo;
    private boolean showSecond;

    public VlanIdInputDialog(Context context, boolean showSecond) {
        super(context, R.style.theme_dialog_white);
        this.context=context;
        this.showSecond = showSecond;
        initViews(context, this);
        initListeners();
    }

    private void initListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(confirmListener!=null){
                    // The second field's text is read even when that field is hidden.
                    confirmListener.onConfirm(inputOne.getText().toString().trim(),inputTwo.getText().toString().trim());
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cancelListener!=null){
                    cancelListener.onNoClick();
                }
            }
        });
    }

    private void initViews(Context context, final Dialog dialog) {
        dialog.setContentView(R.layout.dialog_input_2);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Touching the window hides the keyboard for both fields while some view holds focus;
            // returning false lets the touch continue to its target.
            dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (dialog.getWindow() != null && dialog.getWindow().getCurrentFocus() != null
                            && dialog.getWindow().getCurrentFocus().getWindowToken() != null) {
                        ViewUtils.hideKeyboard(context, inputOne);
                        ViewUtils.hideKeyboard(context, inputTwo);
                    }
                    return false;
                }
            });
        }
        confirmButton = dialog.findViewById(R.id.button_confirm);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        titleView = dialog.findViewById(R.id.tv_input_title);
        inputOne = dialog.findViewById(R.id.et_vlan_id);
        inputTwo = dialog.findViewById(R.id.et_name);
        // A GONE second field takes no space, so the dialog shows a single input.
        inputTwo.setVisibility(showSecond?View.VISIBLE:View.GONE);
        // Confirm starts disabled because the first field begins empty; only this watcher
        // re-enables it.
        confirmButton.setEnabled(false);
        inputOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptiness is checked before trimming, so input of only spaces enables Confirm
                // yet reports an empty value, e.g. "  " gives "".
                confirmButton.setEnabled(!TextUtils.isEmpty(inputOne.getText()));
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ConfirmListener{
        /**
         * value comes from the first field and alias from the second, both trimmed.
         */
        void onConfirm(String value, String alias);
    }
    public interface CancelListener{
        void onNoClick();
    }
    public void setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener=confirmListener;
    }
    public void setCancelListener(CancelListener cancelListener){
        this.cancelListener=cancelListener;
    }

    @Override
    public void show() {
        super.show();
        // Each call to show also asks ViewUtils to open the keyboard for the first field.
        ViewUtils.showKeyboard(context, inputOne);
    }
}

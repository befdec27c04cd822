/*
 * Modal dialog with a title, an optional message, one text field and yes/no buttons, set up
 * through chained setters after construction. The constructors inflate dlg_input, bind the views
 * and add a text watcher, so typing after setErrorState brings back the normal background. The yes
 * button passes the trimmed text to its listener, and neither button closes the dialog itself.
 * show raises the soft keyboard on the field, and a touch on the window hides it.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorex.ims.R;

public class InputDialog extends Dialog {
    private TextView messageView;
    private Button noButton;
    private Button yesButton;
    private ClearEditText inputEditText;
    private TextView titleView;
    private LinearLayout inputContainer;

    /**
     * Set by setErrorState and cleared by setNormalState, which the default watcher calls on the
     * next text change.
     */
    private boolean inError = false;
    private Context context;

    private int defaultBackgroundId = R.drawable.bg_base_edittext;

    public interface OnYesClickListener {
        void onYesClick(String input);
    }

    public interface OnNoClickListener {
        void onNoClick();
    }


    private OnYesClickListener yesClickListener;
    private OnNoClickListener noClickListener;

    //允许备注
    private boolean allowRemark;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.ShowDialogStyle);
        this.context = context;
        allowRemark=false;
        // initViews must come before setupClickListeners, which uses the button fields it fills.
        initViews(context, InputDialog.this);
        setupClickListeners();
    }
    public InputDialog(@NonNull Context context,boolean remark) {
        super(context, R.style.ShowDialogStyle);
        this.context = context;
        allowRemark=remark;
        initViews(context, InputDialog.this);
        setupClickListeners();
    }

    private void setupClickListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    // The text is trimmed, so a field holding only spaces yields "".
                    yesClickListener.onYesClick(inputEditText.getText().toString().trim());
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onNoClick();
                }
            }
        });
    }

    private void initViews(Context context, Dialog dialog) {
        dialog.setContentView(R.layout.dlg_input);
        // ADJUST_RESIZE shrinks the window when the keyboard opens; the layout below is full width
        // and wraps its content in height.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.getWindow().setLayout(-1, -2);
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (dialog.getWindow() != null && dialog.getWindow().getCurrentFocus() != null
                            && dialog.getWindow().getCurrentFocus().getWindowToken() != null) {
                        // Returning false lets the touch carry on to the views underneath, so
                        // hiding the keyboard does not swallow taps.
                        ViewUtils.hideKeyboard(context, inputEditText);
                    }
                    return false;
                }
            });
        }

        yesButton = dialog.findViewById(R.id.btn_dialog_yes);
        noButton = dialog.findViewById(R.id.btn_dialog_no);
        titleView = dialog.findViewById(R.id.dlg_title);
        messageView = dialog.findViewById(R.id.dlg_content);
        inputEditText = dialog.findViewById(R.id.et_input);
        inputContainer = dialog.findViewById(R.id.ll_dlg_input_container);

        inputEditText.setRemarkFilters(allowRemark);
        inputEditText.setBackground(ContextCompat.getDrawable(context, defaultBackgroundId));
        // Passing null adds only the watcher that clears the error state.
        setInputChangeListener(null);//default watcher that clears the error state

    }

    @Override
    public void dismiss() {

        super.dismiss();
    }


    public void setInputChangeListener(final OnInputChangeListener listener) {

        // Each call adds another watcher and keeps the earlier ones, so a caller's listener runs
        // alongside the default error reset.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inError) {
                    setNormalState();
                }
                if (listener != null) {
                    listener.onInputChange(s);
                }
            }
        });

    }

    public interface OnInputChangeListener {
        void onInputChange(Editable s);
    }


    public void setNormalState() {
        // The normal state puts the pressed background on the container, while the field itself
        // keeps bg_base_edittext.
        inputContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_base_edittext_press));
        inError = false;
    }

    public InputDialog setButtonTexts(String yes, String no) {
        noButton.setText(no);
        yesButton.setText(yes);
        return this;
    }


    public InputDialog setInputText(String content) {
        inputEditText.setText(content);
        return this;
    }

    public InputDialog setInputTextAndHint(String hint, String content) {
        inputEditText.setText(content);
        inputEditText.setHint(hint);
        return this;
    }

    public InputDialog setInputTextAndFilters(String hint, String content, InputFilter[] filters) {
        inputEditText.setEditFilters(filters);
        inputEditText.setText(content);
        inputEditText.setHint(hint);
        return this;
    }

    /**
     * A null or empty inputType leaves the key listener unchanged. Otherwise only its characters
     * are accepted, and -1 as the second argument reports TYPE_CLASS_TEXT instead of a given input
     * type.
     */
    public void setDigitsKeyListener(final String inputType, final int realTypeWorkWithLowApiDigits) {
        if (!TextUtils.isEmpty(inputType)) {
            inputEditText.setKeyListener(new DigitsKeyListener() {
                @Override
                public int getInputType() {
                    if (realTypeWorkWithLowApiDigits != -1) {
                        return realTypeWorkWithLowApiDigits;
                    }
                    return InputType.TYPE_CLASS_TEXT;
                }

                @Override
                protected char[] getAcceptedChars() {
                    return inputType.toCharArray();
                }
            });
        }
    }

    public void setNoClickListener(final OnNoClickListener noClickListener) {
        this.noClickListener = noClickListener;
    }

    public InputDialog setTitleRes(@StringRes int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    public InputDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }


    public void setYesClickListener(final OnYesClickListener yesClickListener) {
        this.yesClickListener = yesClickListener;
    }

    public void setErrorState() {
        inputContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_base_edittext_error));
        inError = true;
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show so the dialog window already exists.
        ViewUtils.showKeyboard(context, inputEditText);
    }

    public InputDialog setMessage(boolean show, @StringRes int messageRes) {
        // The text is set even when show is false and the view is hidden.
        messageView.setText(messageRes);
        messageView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }


    // The port-name dialog puts the cursor back in the field when it was left empty
    public void requestInputFocus() {
        inputEditText.requestFocus();
        ViewUtils.showKeyboard(context, inputEditText);
    }


    public InputDialog setEditText(String hint, String content, InputFilter... filters) {
        // Varargs wrapper that forwards to setInputTextAndFilters.
        return setInputTextAndFilters(hint, content, filters);
    }

    public void setHintText(@StringRes int hintRes) {
        inputEditText.setHint(hintRes);
    }

}

/*
 * A labelled input row built from an inflated layout: title, editable field, unit, suffix, tip,
 * header, error box, inline error message and a colored underline. The constructor reads custom
 * attributes to set filters, allowed digits, hint, initial text, title and focusability, then
 * attaches InputWatcher and FocusWatcher. The underline color encodes state: red while focused or
 * after an error is shown, otherwise the theme color when valid and the read color when not. Every
 * text change clears the error through resetState and then forwards the new text to the optional
 * TextChangeListener.
 */
package com.renrorex.ims.widget;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrorex.ims.R;

public class VlanEditText extends LinearLayout {

    private int maxLength;
    private String digits;
    private CustomEditText editText;
    private TextView errorMessageView;
    private View underline;
    private TextView titleView;
    private TextView unitView;
    private TextView suffixView;
    private TextView tipView;
    String hint, initialText, title;
    /**
     * Set by the showError methods and cleared by resetState, which runs on every text change.
     */
    boolean hasError;
    private TextChangeListener textChangeListener;
    boolean focusableInTouchMode = true;
    boolean focusable = true;

    private LinearLayout errorBox;
    private TextView headerView;
    private TextView errorText;
    private Context context;

    /**
     * Chooses the resting underline color: theme color when true, read color when false; it does
     * not block input.
     */
    private boolean valid = true;  // default recognized as valid
    /**
     * Mirrors the edit field's focus as reported to FocusWatcher; false until the first focus
     * change.
     */
    private boolean focusedState;

    /**
     * Hides only the box; errorText keeps whatever visibility showErrorBox gave it.
     */
    public void hideErrorBox() {
        errorBox.setVisibility(GONE);
    }

    public void showErrorBox(String errTip) {
        errorBox.setVisibility(VISIBLE);
        errorText.setVisibility(VISIBLE);
        errorText.setText(errTip);
    }

    public void setHeaderVisible(boolean headerVisible){
        headerView.setVisibility(headerVisible? VISIBLE : GONE);
    }

    public VlanEditText(Context context) {
        this(context, null);
    }

    public String getText(){
        return editText.getText().toString();
    }

    public VlanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Forwards to the inner field, so calling this from outside replaces the FocusWatcher set in
     * the constructor, and focusedState and the underline then stop tracking focus.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l){
        editText.setOnFocusChangeListener(l);
    }

    private boolean initialized = true;

    public VlanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vlan_edittext, this, true);;
        titleView = view.findViewById(R.id.tv_title);
        unitView = view.findViewById(R.id.tv_unit);
        suffixView = view.findViewById(R.id.tv_suffix);
        tipView = view.findViewById(R.id.tv_tip);
        errorBox = view.findViewById(R.id.layout_error);
        headerView = view.findViewById(R.id.tv_header);
        errorText = view.findViewById(R.id.tv_error);
        editText = view.findViewById(R.id.et_vlan_id);
        errorMessageView = view.findViewById(R.id.tv_error_message);
        underline = view.findViewById(R.id.view_underline);
        // read the custom attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsLabelEditText);
        if (typedArray != null) {
            initialText = typedArray.getString(R.styleable.attrsLabelEditText_vet_initial_text);
            hint = typedArray.getString(R.styleable.attrsLabelEditText_vet_hint);
            title = typedArray.getString(R.styleable.attrsLabelEditText_vet_title);
            valid = typedArray.getBoolean(R.styleable.attrsLabelEditText_vet_valid, true);
            focusableInTouchMode = typedArray.getBoolean(R.styleable.attrsLabelEditText_vet_focusableInTouchMode, true);
            focusable = typedArray.getBoolean(R.styleable.attrsLabelEditText_vet_focusable, true);
            // A missing attribute leaves maxLength at -1, which is handed to LengthInputFilter
            // unchanged.
            maxLength = typedArray.getInt(R.styleable.attrsLabelEditText_vet_text_max_length, -1);
            digits = typedArray.getString(R.styleable.attrsLabelEditText_vet_digits);
            boolean refuseEmoji = typedArray.getBoolean(R.styleable.attrsLabelEditText_vet_refuse_emoji, true);
            typedArray.recycle();

            InputFilter lengthFilter = new LengthInputFilter(maxLength);

            // Emoji are refused by default; either way the special-character and length filters
            // apply.
            if (refuseEmoji) {
                editText.setFilters(new InputFilter[]{ViewUtils.emojiFilter(), lengthFilter, ViewUtils.specialCharFilter()});
            } else {
                editText.setFilters(new InputFilter[]{ViewUtils.specialCharFilter(), lengthFilter});
            }

            // A non-empty digits string limits accepted characters to those it lists; otherwise
            // the field's own key listener stays.
            if (!TextUtils.isEmpty(digits)) {
                editText.setKeyListener(DigitsKeyListener.getInstance(digits));
            }


            editText.setHint(hint);
            // The watchers are attached only afterwards, so the initial text neither runs
            // resetState nor reaches the listener.
            editText.setText(initialText);
            titleView.setText(title);
            underline.setBackgroundColor(ContextCompat.getColor(context, valid ? R.color.current_theme_color: R.color.editbox_read_color));

            // set listener
            editText.addTextChangedListener(new InputWatcher());
            setOnFocusChangeListener(new FocusWatcher());

            // Focusability is changed only when both attributes are false; if just one is false,
            // the field keeps its layout defaults.
            if (!focusableInTouchMode && !focusable) {
                editText.setFocusableInTouchMode(focusableInTouchMode);
                editText.setFocusable(focusable);
            }
        }
    }

    public void resetState() {
        hasError = false;
        errorMessageView.setVisibility(GONE);
        errorMessageView.setText("");
        // A focused field stays red even with the error cleared, since red also marks focus.
        if (focusedState) {
            underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
        } else {
            underline.setBackgroundColor(ContextCompat.getColor(context, valid? R.color.current_theme_color: R.color.editbox_read_color));
        }
    }

    /**
     * Unlike setViewEnable, this touches only the edit field and leaves label, unit and suffix
     * colors alone.
     */
    public void setInputEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setFocusableInTouchMode(enabled);
    }

    public void setContent(String title, String hint, String content, boolean valid) {
        this.valid = valid;
        editText.setHint(hint);
        // setText fires InputWatcher, which calls resetState, so any shown error is cleared and
        // the listener is notified with the new content.
        editText.setText(content);
        titleView.setText(title);
        if (focusedState) {
            underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
        } else {
            if (hasError) {
                underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
            } else {
                underline.setBackgroundColor(ContextCompat.getColor(context, valid? R.color.current_theme_color: R.color.editbox_read_color));
            }
        }
    }

    public void setUnitVisible(boolean unitVisible) {
        unitView.setVisibility(unitVisible ? VISIBLE : GONE);
    }

    public void setTipVisible(boolean tipVisible) {
        tipView.setVisibility(tipVisible ? VISIBLE : GONE);
    }

    public void setSuffixVisible(boolean suffixVisible) {
        suffixView.setVisibility(suffixVisible ? VISIBLE : GONE);
    }

    /**
     * Unlike showErrorMessage, this always shows the message view, using a string resource id.
     */
    public void showErrorResource(int resId) {
        hasError = true;
        errorMessageView.setVisibility(VISIBLE);
        errorMessageView.setText(resId);
        underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
    }

    public void showErrorMessage(String errorMessage) {
        hasError = true;
        // A null or empty message keeps the previous text, and the message view is shown only if
        // that text is non-empty; e.g. after resetState has cleared it, showErrorMessage("") turns
        // the underline red with no visible text.
        if (!TextUtils.isEmpty(errorMessage)) {
            errorMessageView.setText(errorMessage);
        }
        errorMessageView.setVisibility(TextUtils.isEmpty(errorMessageView.getText())? GONE: VISIBLE);
        underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
    }

    public void setText(String text){
        editText.setText(text);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener){
        this.textChangeListener = textChangeListener;
    }

    /**
     * The disabled state greys unit, suffix and tip with color_CCCCCC; the tip's enabled flag
     * itself is not changed.
     */
    public void setViewEnable(boolean enabled){
        editText.setEnabled(enabled);;
        editText.setFocusable(enabled);;
        editText.setFocusableInTouchMode(enabled);;
        titleView.setEnabled(enabled);
        unitView.setEnabled(enabled);
        unitView.setTextColor(enabled ? ContextCompat.getColor(context, R.color.color_333333) : ContextCompat.getColor(context, R.color.color_CCCCCC));
        suffixView.setEnabled(enabled);
        suffixView.setTextColor(enabled ? ContextCompat.getColor(context, R.color.color_333333) : ContextCompat.getColor(context, R.color.color_CCCCCC));
        suffixView.setEnabled(enabled);
        tipView.setTextColor(enabled ? ContextCompat.getColor(context, R.color.color_333333) : ContextCompat.getColor(context, R.color.color_CCCCCC));
        errorText.setEnabled(enabled);
    }

    private class InputWatcher implements TextWatcher {
        InputWatcher() {
        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // When the field is not focused, as after a programmatic setText, the cursor is moved
            // to the end of the text.
            if (!focusedState) {
                Selection.setSelection(editText.getText(), editable.length());
            }
            // reset error
            resetState();
            // The listener receives the full current text, not the changed range.
            if (textChangeListener != null) {
                textChangeListener.onTextChange(editText.getText().toString());
            }
        }
    }

    private class FocusWatcher implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Gaining focus always paints the underline red; on losing focus the color depends on
            // hasError first and then valid.
            focusedState = b;
            if (focusedState) {
                underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
            } else {
                if (hasError) {
                    underline.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_red));
                } else {
                    underline.setBackgroundColor(ContextCompat.getColor(context, valid? R.color.current_theme_color: R.color.editbox_read_color));
                }
            }
        }
    }

    /**
     * Callback for text changes, invoked after the error state has been reset.
     */
    public interface TextChangeListener{
        void onTextChange(String text);
    }
}

/*
 * Builds a labeled text field from an inflated layout and styled attributes, with an optional
 * dropdown text/value pair, an error line, a divider and a clear icon. The constructor reads the
 * attributes, installs input filters and key listeners, then wires a text watcher, a focus handler
 * and the clear-icon click. The divider color and the clear icon depend on three shared flags:
 * inputFocused, hasError and valid. The watcher and the focus handler update those flags through
 * clearError and setClearDrawableVisible, then notify the optional listeners. Every text change
 * clears a shown error, so callers must call showError after setting text.
 */
package com.renrorex.ims.widget;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renrorex.ims.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LabelEditText extends LinearLayout {

    private Context context;
    String label;
    String hint;
    String defaultText;
    /**
     * Any value other than -1 turns on fraction trimming in the text watcher, which keeps at most
     * two digits after the point.
     */
    private int decimalDigits = -1;//小数点后几位,-1不限制
    /**
     * Set by showError and reset by clearError. While it is true, losing focus keeps the divider
     * in the same color as the focused state.
     */
    boolean hasError;
    /**
     * This flag and the next take effect only in the constructor, and only when both are false.
     */
    boolean focusableInTouchMode = true;
    boolean focusable = true;
    private boolean clearable;
    private TextView labelView;
    private CustomEditText editText;
    private LinearLayout selectContainer;
    private TextView selectView;//下拉框选项文字
    private TextView selectValueView;//下拉框选项值
    /**
     * Chooses between two divider colors when the field is neither focused nor in error. It is
     * read at construction, on focus loss, in clearError and in setValid.
     */
    private boolean valid;
    private TextView errorView;//错误提示
    private View divider;//分割线
    private FocusChangeListener focusChangeListener;
    private TextChangeListener textChangeListener;
    /**
     * Cached visibility of the clear icon. It starts true in the constructor, and only a request
     * that differs from this value reaches the view.
     */
    private boolean clearDrawableVisible;
    private ImageView clearView;
    /**
     * Updated by FocusHandler. It decides the divider color in clearError and tells the watcher
     * whether to show the clear icon or move the cursor.
     */
    private boolean inputFocused;//输入框是否聚焦
    /**
     * Holds -1 when the attribute is absent and is passed to LengthInputFilter.
     */
    private int maxLength;//最大长度
    private String digits;//过滤字符

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawableVisible=true;
        valid = true;
        this.context = context;
        // Inflating with attachToRoot set to true adds the layout's children to this LinearLayout,
        // so each findViewById below searches inside this view.
        View view = LayoutInflater.from(context).inflate(2131493577, this, true);
        labelView = view.findViewById(R.id.tv_label);
        editText = view.findViewById(R.id.et_input);
        selectView = view.findViewById(R.id.tv_select);
        selectContainer = view.findViewById(R.id.ll_drodown_container);
        selectValueView = view.findViewById(R.id.tv_select_value);
        errorView = view.findViewById(R.id.tv_error);
        divider = view.findViewById(R.id.divider);
        clearView = view.findViewById(R.id.iv_clear);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsLabelEditText);
        if (a != null) {
            defaultText = a.getString(14);
            hint = a.getString(5);
            label = a.getString(9);
            clearable = a.getBoolean(1, false);
            valid = a.getBoolean(11, true);
            focusableInTouchMode = a.getBoolean(7, true);
            focusable = a.getBoolean(8, true);
            maxLength = a.getInt(10, -1);
            decimalDigits = a.getInt(2, -1);
            digits = a.getString(6);
            boolean isChinese = a.getBoolean(4, false);
            boolean digitsOnly = a.getBoolean(3, true);
            boolean showLabel = a.getBoolean(12, true);
            labelView.setVisibility(showLabel ? VISIBLE : GONE);
            if (!showLabel) {
                editText.setGravity(Gravity.START);
            }
            // Defaults to 55dp converted to pixels. The height is written into the inner
            // container's existing layout params, which inflation has already set.
            int height = (int) a.getDimension(0, ViewUtils.dpToPx(55f));
            LinearLayout contianer = view.findViewById(R.id.container);
            ViewGroup.LayoutParams layoutParams = contianer.getLayoutParams();
            layoutParams.height = height;
            // Recycled only after every attribute has been read; no attribute access may follow
            // this call.
            a.recycle();

            // Each branch puts this length filter in its filter array, and input passes the
            // filters in array order.
            LengthInputFilter filter = new LengthInputFilter(maxLength);
            if (isChinese) {//过滤中文
                editText.setFilters(new InputFilter[]{
                        getFilterChinese(), filter, ViewUtils.emojiFilter()});
            } else if (digitsOnly) {
                editText.setFilters(new InputFilter[]{
                        ViewUtils.getRestrictFilter(), filter, ViewUtils.emojiFilter()});
            } else {
                editText.setFilters(new InputFilter[]{
                        ViewUtils.emojiFilter(), filter});
            }

            //设置过滤字符
            if (!TextUtils.isEmpty(digits)) {
                // If digits holds only 0-9 and '.', the field gets a numeric keyboard. With
                // decimal trimming on, the decimal number input type replaces the key listener;
                // otherwise DigitsKeyListener restricts keys to those characters. Any other
                // character set goes to the anonymous listener below.
                String range = "[0-9.]*";
                Pattern pattern = Pattern.compile(range);
                Matcher matcher = pattern.matcher(digits);
                if (matcher.matches()) {
                    if (decimalDigits != -1) {
                        editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                    } else {
                        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
                    }
                } else {
                    // Accepts exactly the characters in digits while reporting a text input type,
                    // so a text keyboard is shown rather than a numeric one. For example, digits
                    // "abc" lets only a, b and c through.
                    editText.setKeyListener(new DigitsKeyListener() {
                        @Override
                        protected char[] getAcceptedChars() {
                            return digits.toCharArray();
                        }

                        @Override
                        public int getInputType() {
                            return InputType.TYPE_CLASS_TEXT;
                        }
                    });
                }
            }

            editText.setHint(hint);
            // This runs before the watcher is added below, so the default text is neither trimmed
            // nor passed to textChangeListener.
            editText.setText(defaultText);
            labelView.setText(label);
            // Sets the initial divider color from valid; focus and error change it later.
            divider.setBackgroundColor(ContextCompat.getColor(this.context, valid ? 2131099860 : 2131100598));
            editText.addTextChangedListener(new TextChangeWatcher());
            clearView.setOnClickListener(this::clearText);
            editText.setOnFocusChangeListener(new FocusHandler());

            //editText设置不可编辑
            if (!focusableInTouchMode && !focusable) {
                editText.setFocusableInTouchMode(focusableInTouchMode);
                editText.setFocusable(focusable);
            }
        }
    }

    /**
     * Returning "" drops the whole inserted chunk whenever ViewUtils.containsChinese reports true
     * for it, and returning null keeps the input unchanged, per the InputFilter contract. So
     * pasting a mixed string inserts none of it.
     */
    private InputFilter getFilterChinese() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (ViewUtils.containsChinese(source.toString())) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * Keeps inputFocused in step with the EditText, recolors the divider and toggles the clear
     * icon, then forwards the focus state to focusChangeListener.
     */
    private class FocusHandler implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            inputFocused = hasFocus;
            if (inputFocused) {
                // Gaining focus shows the clear icon only for non-empty text and gives the divider
                // the same color used for an error.
                boolean needClear = getText().toString().length() >= 1;
                setClearDrawableVisible(needClear);
                divider.setBackgroundColor(ContextCompat.getColor(context, 2131100566));
            } else {
                if (hasError) {
                    divider.setBackgroundColor(ContextCompat.getColor(context, 2131100566));
                } else {
                    divider.setBackgroundColor(ContextCompat.getColor(context, valid ? 2131099860 : 2131100598));
                }
                // inputFocused is false on this branch, so the call always asks to hide the icon.
                setClearDrawableVisible(inputFocused);
            }
            if (focusChangeListener != null) {
                focusChangeListener.onFocusChanged(hasFocus);
            }
        }
    }

    /**
     * Only afterTextChanged does any work. It runs for user edits and for every setText, including
     * the ones this class makes itself.
     */
    private class TextChangeWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (decimalDigits != -1) {//处理数字小数点
                String string = s.toString().trim();
                // Empty text and text without a point fall through to the clear-icon update, the
                // error reset and the listener call below.
                // A lone "." is replaced with empty text; the setText call runs this watcher
                // again.
                if (s.length() == 1 && s.toString().equals(".")) {
                    setText("");
                    return;
                }
                // Counts the digits after the first point. For example, "1.234" gives position 1
                // and length 3, so the character at index 4 is deleted, leaving "1.23". Each pass
                // removes one character; the delete re-enters this watcher, which repeats until
                // two digits remain, so a pasted "1.23456" ends as "1.23".
                int position = string.indexOf(".");
                int length = position < 0 ? 0 : string.length() - position - 1;
                if (length > 2) {
                    int start = position + 3;
                    int end = position + 4;
                    s.delete(start, end);
                }
            }

            // The icon shows only for non-empty text while the field has focus.
            setClearDrawableVisible(s.toString().length() >= 1 && inputFocused);

            // When the field is not focused, the change came from code such as setText, and the
            // cursor is placed at the end of the new text.
            if (!inputFocused) {
                Editable content = editText.getText();
                Selection.setSelection(content, s.length());
            }
            // Any change, typed or set from code, hides a shown error, so showError must come
            // after setText for the error to stay visible.
            clearError();
            if (textChangeListener != null) {
                textChangeListener.onChanged();
            }
        }
    }

    /**
     * Clearing the text runs the watcher, which hides the icon, clears any error and notifies the
     * listener.
     */
    private void clearText(View v) {
        editText.setText("");
    }

    /***
     * 获取输入框EditText
     */
    public CustomEditText getEtInput() {
        return editText;
    }

    /***
     * 获取下拉框显示的文本
     */
    public String getSelect() {
        return selectView.getText().toString();
    }

    /***
     * 获取下拉框显示的值
     */
    public String getSelectValue() {
        return selectValueView.getText().toString();
    }

    /***
     * 获取输入框的文本
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Resets the error state and gives the divider the focused color, or, when unfocused, the
     * color chosen by valid.
     */
    public void clearError() {
        hasError = false;
        errorView.setVisibility(GONE);
        errorView.setText("");
        if (inputFocused) {
            divider.setBackgroundColor(ContextCompat.getColor(context, 2131100566));
        } else {
            divider.setBackgroundColor(ContextCompat.getColor(context, valid ? 2131099860 : 2131100598));
        }
    }

    /**
     * Does the same as setDisable, but with a fixed color resource instead of one passed in.
     */
    public void disableInput() {
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setTextColor(context.getResources().getColor(2131099842));
    }

    /**
     * 设置下拉框文本
     */
    public void setSelectTexts(String text, String value) {
        selectView.setText(text);
        selectValueView.setText(value);
    }

    /***
     * 设置分割线
     */
    public void setValid(boolean valid) {
        // This color overrides the focused or error color until the next focus change or the next
        // clearError.
        this.valid = valid;
        divider.setBackgroundColor(ContextCompat.getColor(context, valid ? 2131099860 : 2131100598));
    }

    /***
     * 显示错误消息
     */
    public void showError(int messageRes) {
        hasError = true;
        errorView.setVisibility(VISIBLE);
        errorView.setText(messageRes);
        divider.setBackgroundColor(ContextCompat.getColor(context, 2131100566));
    }

    /***
     * 显示错误消息
     */
    public void showError(String errorMessage) {
        // An empty message keeps the previous error text, and the error view is shown only if some
        // text remains. After clearError the text is "", so showError("") shows no message but
        // still sets hasError and recolors the divider.
        hasError = true;
        if (!TextUtils.isEmpty(errorMessage)) {
            errorView.setText(errorMessage);
        }
        errorView.setVisibility(TextUtils.isEmpty(errorView.getText()) ? GONE : VISIBLE);
        divider.setBackgroundColor(ContextCompat.getColor(context, 2131100566));
    }

    public void setSelectVisible(boolean visible) {
        selectContainer.setVisibility(visible ? VISIBLE : GONE);
        clearError();
    }

    /**
     * Acts only when clearable is set and the request differs from the cached state, so repeated
     * calls leave the view alone.
     */
    void setClearDrawableVisible(boolean visible) {
        if (clearDrawableVisible != visible && clearable) {
            clearDrawableVisible = visible;
            clearView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setDisable(int colorRes) {
        editText.setEnabled(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setSelectValue(String text) {
        selectValueView.setText(text);
    }

    /**
     * Runs the text watcher, so this call also clears errors and notifies textChangeListener.
     */
    public void setText(String text) {
        editText.setText(text);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    /**
     * 是否允许编辑
     */
    public void setViewClick(boolean enable) {
        // Unlike setViewEnable, this leaves the enabled state, the text color and the label
        // unchanged.
        editText.setClickable(enable);
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        if (!enable) {//不可点击隐藏错误
            clearError();
        }
    }

    /**
     * @param enable 是否可点击
     */
    public void setViewEnable(boolean enable) {
        editText.setTextColor(context.getResources().getColor(enable ? 2131099686 : 2131099848));
        editText.setEnabled(enable);
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        labelView.setEnabled(enable);
        if (!enable) {
            clearError();
        }
    }

    /** Shows the divider and the clear icon for the current text, focus, error and validity. */
    public void refreshState() {
        // Applies the same rules as FocusHandler and the watcher: focus or error decides the
        // divider color first, otherwise valid chooses, and the icon shows only when the field is
        // focused and has text.
        int color = inputFocused || hasError ? 2131100566 : (valid ? 2131099860 : 2131100598);
        divider.setBackgroundColor(ContextCompat.getColor(context, color));
        setClearDrawableVisible(inputFocused && getText().length() >= 1);
    }

    /** Shows or hides the divider line under the field. */
    public void setLineVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public interface FocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface TextChangeListener {
        void onChanged();
    }
}

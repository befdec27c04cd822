/*
 * Password field with a right-side eye icon that toggles between masked and plain text.
 * Construction reads the initial visibility, the two icon resources, a length limit and whether to
 * filter illegal characters. It then installs input filters that drop any inserted chunk failing a
 * check. Touches over the right drawable area are consumed, and a release there flips
 * passwordVisible and calls setDrawableRightIcon, which sets the transformation method and swaps
 * the icon together.
 */
package com.renrorex.ims.widget;

import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.renrorex.ims.R;
import com.renrorex.ims.utils.DetectedDataValidation;

public class PasswdEditText extends AppCompatEditText {

    private Drawable rightDrawable;
    private boolean passwordVisible;
    private int visibleIconRes;
    private int hiddenIconRes;
    private int maxLength;
    private LengthInputFilter lengthFilter;

    public PasswdEditText(Context context) {
        this(context, null);
    }

    public PasswdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsPasswdEditText);
        passwordVisible = typedArray.getBoolean(0, false);
        visibleIconRes = typedArray.getResourceId(3, R.drawable.ic_visible);
        hiddenIconRes = typedArray.getResourceId(2, R.drawable.ic_eye_off);
        // maxLength defaults to -1 and is handed to LengthInputFilter unchanged.
        maxLength = typedArray.getInteger(5, -1);
        boolean isInvalidChar = typedArray.getBoolean(1, true);
        typedArray.recycle();

        // A right drawable from XML is kept as is, and in that case the transformation method is
        // not set here; it is first set on the first tap on the icon.
        rightDrawable = getCompoundDrawables()[2];
        if (rightDrawable == null) {
            setDrawableRightIcon(passwordVisible);
        }

        lengthFilter = new LengthInputFilter(maxLength);
        // Both filter sets include data validation and length; the illegal-character filter is
        // added only when attribute 1 is true, its default.
        if (isInvalidChar)
            setFilters(new InputFilter[]{invalidCharFilter, lengthFilter, dataValidationFilter});
        else
            setFilters(new InputFilter[]{dataValidationFilter, lengthFilter});

        addTextChangedListener(new TextLengthWatcher());
    }

    InputFilter invalidCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Under InputFilter rules, returning an empty string rejects the whole inserted text
            // and returning null accepts it unchanged.
            if (ViewUtils.hasIllegalChar(source.toString()))
                return "";
            return null;
        }
    };

    InputFilter dataValidationFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (DetectedDataValidation.isIllegalInput(source.toString()))
                return "";
            return null;
        }
    };

    private void setRightDrawableVisible(boolean visibleright) {
        Drawable right = visibleright ? rightDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean isOutside = false;
        // The band from width - totalPaddingRight to width - paddingRight is where the right
        // compound drawable sits.
        if (event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < (getWidth() - getPaddingRight())) {
            isOutside = true;
        }

        // Only a release toggles, and only while the view is enabled and shows a right drawable.
        if (event.getAction() == MotionEvent.ACTION_UP
                && isEnabled() && getCompoundDrawables()[2] != null
                && isOutside) {
            passwordVisible = !passwordVisible;
            setDrawableRightIcon(passwordVisible);
        }
        // Events in that band are consumed here and never reach EditText's own touch handling.
        if (isOutside)
            return true;

        return super.onTouchEvent(event);
    }

    public void setDrawableRightIcon(boolean passwordVisible) {
        if (passwordVisible) {
            //设为可见
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //设为隐藏
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        int passwordIconRes = passwordVisible ? visibleIconRes : hiddenIconRes;
        rightDrawable = getResources().getDrawable(passwordIconRes, null);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
        // intrinsic size first.
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());

        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
        // Puts the cursor back at the end of the text after the switch.
        setSelection(getText().toString().length());
        this.postInvalidate();
    }


    private class TextLengthWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().length();
        }
    }

}

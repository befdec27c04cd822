package com.renrorex.ims.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.renrorex.ims.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An edit text with a clear button at its end: the button shows while the field has focus and
 * text, and a tap on it empties the field. Its length limit (maxTextLen, -1 for none), its
 * character filters and its text listener come from attributes or the setters below.
 */
public class ClearEditText extends AppCompatEditText {

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    private Drawable clearDrawable;
    private boolean showClear;
    private boolean cursorToEnd;
    private boolean filterChinese;
    private boolean limitRemark;
    private int maxTextLen;
    private InputFilter[] editFilters = new InputFilter[0];
    private TextChangeListener textChangeListener;

    /** Drops Chinese characters from what is typed or pasted. */
    private final InputFilter chineseFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    };

    /** A remark keeps to plain characters: emoji and other symbols outside the BMP are dropped. */
    private final InputFilter remarkFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL) kept.append(c);
        }
        return kept.length() == end - start ? null : kept;
    };

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsClearEditText);
        cursorToEnd = a.getBoolean(R.styleable.attrsClearEditText_cursorToEnd, false);
        filterChinese = a.getBoolean(R.styleable.attrsClearEditText_filter_chinese, false);
        limitRemark = a.getBoolean(R.styleable.attrsClearEditText_limit_remark, false);
        showClear = a.getBoolean(R.styleable.attrsClearEditText_show_clear, true);
        maxTextLen = a.getInt(R.styleable.attrsClearEditText_maxTextLen,
                a.getInt(R.styleable.attrsClearEditText_maxLength, -1));
        int iconId = a.getResourceId(R.styleable.attrsClearEditText_icon_clear, R.drawable.widgets_ic_clear);
        a.recycle();
        clearDrawable = ContextCompat.getDrawable(context, iconId);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        applyFilters();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
                if (textChangeListener != null) textChangeListener.onTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    /** Sets the length limit; -1 lifts it. */
    public void setTextLen(int len) {
        maxTextLen = len;
        applyFilters();
    }

    /** Sets the character filters; the length limit still applies after them. */
    public void setEditFilters(InputFilter[] filters) {
        editFilters = filters == null ? new InputFilter[0] : filters;
        applyFilters();
    }

    public void setRemarkFilters(boolean remark) {
        limitRemark = remark;
        applyFilters();
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editFilters));
        if (filterChinese) filters.add(chineseFilter);
        if (limitRemark) filters.add(remarkFilter);
        if (maxTextLen >= 0) filters.add(new InputFilter.LengthFilter(maxTextLen));
        setFilters(filters.toArray(new InputFilter[0]));
    }

    private void updateClearIcon() {
        if (clearDrawable == null) return;
        boolean visible = showClear && isFocused() && length() > 0;
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && cursorToEnd && getText() != null) setSelection(getText().length());
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            boolean onIcon = rtl ? x < getPaddingLeft() + end.getBounds().width()
                    : x > getWidth() - getPaddingRight() - end.getBounds().width();
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    // The search screens hear when the field gains or loses focus
    public interface FocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        setOnFocusChangeListener((v, hasFocus) -> listener.onFocusChange(hasFocus));
    }


    // The calls the share dialogs make on a refused entry.
    /** Shakes the field sideways a few times, to point at a refused entry. */
    public void shake() {
        android.view.animation.TranslateAnimation shake = new android.view.animation.TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new android.view.animation.CycleInterpolator(5));
        shake.setDuration(500);
        startAnimation(shake);
    }

    /** Puts the field back on the plain edit-text background of the theme. */
    public void setDefaultBackground() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.editTextBackground});
        setBackground(a.getDrawable(0));
        a.recycle();
    }
}

/*
 * Implements a search field that shows a clear icon in the right compound-drawable slot only while
 * the field is focused and holds text, and empties the text when that icon is touched.
 * Construction reads styled attributes, picks the icon, installs the input filter, hides the icon,
 * and registers a text watcher and a focus listener. Both listeners combine the shared focusActive
 * flag with the current text and pass the result to setClearDrawableVisible. onTouchEvent uses the
 * same visibility flag to decide whether a touch lands on the icon.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import log.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.renrorex.ims.R;
import com.renrorex.ims.utils.DetectedDataValidation;

public class ProjectSearchView extends AppCompatEditText {

    /**
     * Mirrors the last focus state reported to FocusListener; the text watcher reads it so typing
     * while unfocused never shows the icon.
     */
    private boolean focusActive;
    /**
     * Read from the searchMode attribute, -1 when the layout does not set it.
     */
    private int searchMode;
    private int clearDrawableId;
    // 图标对象, 这里使用的是删除按钮的图标
    private Drawable clearDrawable;
    /**
     * Starts true so that the setClearDrawableVisible(false) call during construction passes the
     * change check and actually removes the icon from the right slot.
     */
    private boolean clearDrawableVisible = true;
    public ProjectSearchView(Context context) {
        this(context, null);
    }

    public void setOnKeyBoardListener(OnKeyBoardListener onKeyBoardListener) {
    }

    public ProjectSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attributes){
        TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.attrsClearEditText);

        // Falls back to base_ic_clear when the layout gives no clearIcon; this id is only loaded
        // when no drawableRight was set in XML.
        clearDrawableId = typedArray.getResourceId(R.styleable.attrsClearEditText_clearIcon, R.drawable.base_ic_clear);
        searchMode = typedArray.getInteger(R.styleable.attrsClearEditText_searchMode, -1);

        // 获取 TextView 的 drawableRight
        clearDrawable = getCompoundDrawables()[2];

        // A drawableRight set in XML is kept as the clear icon; otherwise the resource chosen
        // above is loaded.
        if(clearDrawable == null){
            initClearDrawable();
        }
        // Replaces any filters set in XML with the single filter from ViewUtils.
        setFilters(new InputFilter[]{ViewUtils.nameInputFilter()});
        // Runs after clearDrawable is resolved, because a later show puts the stored drawable
        // back; hiding here means the field starts without the icon.
        setClearDrawableVisible(false);
        addTextChangedListener(new ClearTextWatcher());
        setOnFocusChangeListener(new FocusListener());
        typedArray.recycle();
    }

    /**
     * Gives the loaded icon bounds equal to its intrinsic size, which setCompoundDrawables needs
     * since it uses the bounds as set, then places it in the right slot and keeps the other three.
     */
    public void initClearDrawable() {
        // 获取删除按钮的图片资源
        clearDrawable = getResources().getDrawable(clearDrawableId, null);

        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        // 设置右侧图标
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
    }

    /**
     * Returning an empty string drops the whole inserted chunk when DetectedDataValidation flags
     * it; returning null accepts the input unchanged.
     */
    InputFilter invalidInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = source.toString();
            if (DetectedDataValidation.isIllegalInput(s)) {
                return "";
            }
            return null;
        }
    };


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Logger.log(keyCode);
        if (keyCode == 4) {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                super.onKeyPreIme(keyCode, event);
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log(event);

        float x = event.getX();

        // The icon area is the strip of intrinsic icon width just left of the right padding: width
        // 600, padding 20 and icon 48 give a hit for x above 532. The visibility check comes
        // first, so a hidden icon never claims touches.
        boolean isInnerWidth = clearDrawableVisible && (x > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()));

        // Only a press on the icon with non-empty text clears the field; setText triggers the
        // watcher, which then hides the icon.
        if(MotionEvent.ACTION_DOWN == event.getAction() && isInnerWidth &&
                ! TextUtils.isEmpty(getText().toString())){
            setText("");
        }

        // Events in the icon strip skip EditText handling, so touching the icon does not move the
        // cursor; returning false on the press also stops the rest of that gesture reaching this
        // view.
        if(isInnerWidth){
            return false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 控制 clearDrawable 是否显示
     */
    protected void setClearDrawableVisible(boolean visible){
        // Skips redundant updates; the right slot receives either the stored icon or null, and the
        // left, top and bottom drawables are kept.
        if(clearDrawableVisible != visible){
            clearDrawableVisible = visible;

            final Drawable clearDrawable = visible? this.clearDrawable : null;

            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearDrawable, getCompoundDrawables()[3]);
        }
    }

    public interface OnKeyBoardListener {
    }

    private class ClearTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the icon only with at least one character while focused, so clearing the text
            // hides it.
            boolean isVisible = s.toString().length() >= 1 && focusActive;
            setClearDrawableVisible(isVisible);
        }
    }

    private class FocusListener implements OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Stored before visibility is computed so the watcher and isFocusActive see the new
            // state.
            focusActive = hasFocus;
            getKeyBoardListener();
            boolean isVisible = false;
            if(focusActive){
                isVisible = ProjectSearchView.this.getText().toString().length() >= 1;

                setClearDrawableVisible(isVisible);
            } else {
                // On focus loss focusActive was just set to false, so this hides the icon.
                setClearDrawableVisible(isFocusActive());
            }

        }
    }

    private OnKeyBoardListener getKeyBoardListener() {
        return null;
    }

    private boolean isFocusActive() {
        return focusActive;
    }

}

/*
 * An edit text that drops focus and hides the soft keyboard when the IME Done action fires, when
 * KeyboardWatcher reports the keyboard closed, or when Back is released before the IME handles it.
 */
package com.renrorex.ims.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.KeyboardWatcher;

public class CustomEditText extends AppCompatEditText {

    /**
     * Outside edit mode the context is cast to Activity for KeyboardWatcher, so this view must be
     * created with an Activity context.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is consumed after hiding the keyboard; any other action returns false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CustomEditText.this.getWindowToken(), 0);
                    clearFocus();
                    return true;
                }
                return false;
            }
        });

        if (!isInEditMode())
            KeyboardWatcher.attach((Activity) context, new KeyboardWatcher.KeyboardListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CustomEditText.this.getWindowToken(), 0);
                    clearFocus();
                }
            });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        //返回键监听
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Focus is cleared on key release only, and the event still goes to super so default
            // Back handling continues.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                clearFocus();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}

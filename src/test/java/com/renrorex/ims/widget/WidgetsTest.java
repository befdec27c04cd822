package com.renrorex.ims.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The widgets' rules: code entry, the clear button and length limit, and the toasts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void codeEditTextReportsCompleteOnlyAtItsLength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CodeEditText code = new CodeEditText(activity);
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        List<String> events = new ArrayList<>();
        code.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputComplete(String input) {
                events.add("complete " + input);
            }

            @Override
            public void onInputChanged(String input) {
                events.add("changed " + input);
            }
        });
        code.setText("12");
        code.setText("123456");
        assertEquals("[changed 12, complete 1234]", events.toString());
    }

    @Test
    public void clearEditTextLimitsLengthAndClearsOnItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        edit.setTextLen(3);
        edit.setText("abcdef");
        assertEquals("abc", edit.getText().toString());
        edit.setTextLen(-1);
        edit.setText("abcdef");
        assertEquals("abcdef", edit.getText().toString());

        edit.requestFocus();
        edit.layout(0, 0, 400, 80);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 40, 0));
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void toastUtilsShowsTheMessageFromAnyCall() {
        ToastUtils.showError("no route");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no route", ShadowToast.getTextOfLatestToast());
    }
}

package com.renrorex.ims;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** What a person does on a screen: finds a control by the word or picture description it shows, and touches it with a finger. */
public final class Finger {

    private Finger() {
    }

    /** The shown view under root, with a size, whose text or description is the word (null if none). */
    public static View find(View root, String word) {
        CharSequence description = root.getContentDescription();
        if (root.isShown() && root.getWidth() > 0 && root.getHeight() > 0
                && (root instanceof TextView && word.contentEquals(((TextView) root).getText())
                || description != null && word.contentEquals(description))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on what shows the word under root; fails if nothing there shows it. */
    public static void tap(View root, String word) {
        View v = find(root, word);
        assertNotNull("nothing shows " + word, v);
        tap(v);
    }

    /** The view scrolled into sight, then a finger put down on its middle and lifted. */
    public static void tap(View v) {
        touch(v, Duration.ofMillis(50));
    }

    /** A long press: the finger held on the view for a second. */
    public static void press(View v) {
        touch(v, Duration.ofSeconds(1));
    }

    /** The view scrolled into sight; its middle, in the window. */
    private static float[] middle(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[] {at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private static void touch(View v, Duration hold) {
        float[] m = middle(v);
        float x = m[0];
        float y = m[1];
        long t = SystemClock.uptimeMillis();
        // through the window the view is in, as the system hands a touch to the screen
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(hold);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + hold.toMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the view's middle, moved along to x (in the window) and lifted there. */
    public static void drag(View v, float toX) {
        float[] m = middle(v);
        float x = m[0];
        float y = m[1];
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 5, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the first view ends above where the second starts, as the window shows them. */
    public static boolean above(View first, View second) {
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationInWindow(a);
        second.getLocationInWindow(b);
        return a[1] + first.getHeight() <= b[1];
    }
}

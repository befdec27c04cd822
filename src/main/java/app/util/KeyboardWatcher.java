/*
 * Detects the soft keyboard by watching the visible height of an activity's window. A global
 * layout listener on the decor view compares each new visible-frame height with the last accepted
 * one. A large drop is reported as the keyboard showing and a large rise as it hiding. attach
 * creates the watcher and then sets the listener, and the layout listener is never removed.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {
    private View decorView;
    /**
     * Last accepted visible height in pixels; 0 means no layout has been seen yet.
     */
    int previousHeight;
    private KeyboardListener listener;

    public interface KeyboardListener{
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }

    public KeyboardWatcher(Activity act) {
        decorView = act.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int currRootHeight = r.height();
                System.out.println(currRootHeight + "");
                // The first layout only records the baseline and reports nothing.
                if (previousHeight == 0) {
                    previousHeight = currRootHeight;
                    return;
                } else {
                    if (previousHeight != currRootHeight) {
                        // Only changes of more than 200 px count; smaller ones leave the baseline
                        // unchanged. Example: a drop from 1920 to 1100 calls keyBoardShow(820) and
                        // makes 1100 the baseline, and a later return to 1920 calls
                        // keyBoardHide(820).
                        if (previousHeight - currRootHeight > 200) {
                            if (listener != null){
                                listener.keyBoardShow(previousHeight - currRootHeight);
                            }
                            previousHeight = currRootHeight;
                            return;
                        }
                        if (currRootHeight - previousHeight > 200) {
                            if (listener != null){
                                listener.keyBoardHide(currRootHeight - previousHeight);
                            }
                            previousHeight = currRootHeight;
                        }
                    }
                }
            }
        });
    }


    public static void attach(Activity activity,KeyboardListener listener){
        new KeyboardWatcher(activity).setListener(listener);
    }

    private void setListener(KeyboardListener listener) {
          this.listener = listener;
    }

    // One callback for both changes; it hears true when the keyboard shows, false when it hides
    public static void attach(Activity activity, final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onChange) {
        // The heights are dropped, so only the direction reaches the Kotlin function.
        attach(activity, new KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                onChange.invoke(true);
            }

            @Override
            public void keyBoardHide(int height) {
                onChange.invoke(false);
            }
        });
    }
}

/*
 * Shows one status popup at a time over an activity. show inflates it, slides its panel up and
 * spins the icon; updateMessage swaps in a success icon and text; dismissAnimation waits, slides
 * the panel down and lets DismissAnimatorListener dismiss the window. All state lives in static
 * fields shared with that listener, so show must run before the other methods. Each new show
 * replaces the popup and views of the previous one.
 */
package app.util;

import log.Logger;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrorex.ims.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PopupHelper {
    private static View popupView;
    private static ImageView icon;
    private static TextView messageView;
    private static PopupWindow popupWindow;
    /**
     * Set by show and read by DismissAnimatorListener to skip dismissal when the activity is
     * finishing.
     */
    private static Activity activity;

    static Activity getActivity() {
        return activity;
    }

    static PopupWindow getPopupWindow() {
        return popupWindow;
    }

    static void setPopupWindow(PopupWindow popupWindow) {
        PopupHelper.popupWindow = popupWindow;
    }

    public static void dismissAnimation() {
        // After 1000 ms the slide-out runs on the main thread, moving translationY from 0 to 100
        // over 200 ms, and the listener then dismisses the window. A null panel, when show never
        // ran, skips all of it.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (popupView == null) return;
                    popupView.clearAnimation();
                    ObjectAnimator dismiss = ObjectAnimator.ofFloat(popupView, "translationY", 0, 100);
                    dismiss.setDuration(200);
                    dismiss.addListener(new DismissAnimatorListener());
                    dismiss.start();
                });
    }

    public static void updateMessage(boolean success, int respMsg) {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Only success changes the icon and text, posted to the icon's view so it runs on the
            // UI thread. Either way the popup is scheduled to close.
            if (success) icon.post(() -> {
                icon.clearAnimation();
                icon.setImageResource(R.drawable.ic_action_success);
                messageView.setText(respMsg);
            });
            dismissAnimation();
        }
    }

    public static PopupWindow show(Context context, int resMsg) {
        // The context must be an Activity, since it is cast here and its decor view anchors the
        // popup.
        PopupHelper.activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View popupWindowView = inflater.inflate(R.layout.pop_request_status, null, false);
        popupView = popupWindowView.findViewById(R.id.ll_msg_popup);

        icon = popupWindowView.findViewById(R.id.pop_icon);
        messageView = popupWindowView.findViewById(R.id.pop_txt);
        ObjectAnimator show = ObjectAnimator.ofFloat(popupView, "translationY", 100, 0);
        show.setDuration(300);
        show.setInterpolator(new LinearInterpolator());
        show.start();
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        rotate.setInterpolator(new LinearInterpolator());
        icon.startAnimation(rotate);
        messageView.setText(resMsg);
        // An older popup still showing is dismissed before the new one takes its place; the static
        // view fields already point at the new layout.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A failure to show is only logged, and the unshown window is still returned.
        try {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
             Logger.e("pop显示异常");
        }
        return popupWindow;
    }
}

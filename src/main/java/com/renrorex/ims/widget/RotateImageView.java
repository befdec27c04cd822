/*
 * Spins the image continuously from the moment it is constructed, one full 0 to 360 degree turn
 * every 800 ms at constant speed, repeating without end. Detaching from the window cancels the
 * animator and records in restartOnAttach whether it was running; reattaching restarts it only
 * when that flag is set. pauseRotation clears the flag, so a view paused by the caller stays still
 * after it is attached again.
 */
package com.renrorex.ims.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 加载中的旋转图标控件
 */
public class RotateImageView extends AppCompatImageView {

    private ObjectAnimator rotationAnimator;
    private boolean restartOnAttach;

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startRotation();
    }

    private void startRotation() {
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        rotationAnimator.setDuration(800);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * 恢复动画效果
     */
    public void resumeRotation() {
        if (rotationAnimator != null && !rotationAnimator.isRunning()) {
            // start begins again from 0 degrees rather than continuing from the angle already
            // reached.
            rotationAnimator.start();
        }
    }

    /**
     * 停止动画效果
     */
    public void pauseRotation() {
        restartOnAttach = false;
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            // end jumps to 360 degrees, which looks the same as 0, so the icon stops upright.
            rotationAnimator.end();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            resumeRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Read before cancel, because cancel stops the animator and isRunning would then report
        // false.
        restartOnAttach = rotationAnimator != null && rotationAnimator.isRunning();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}

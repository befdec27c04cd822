/*
 * Draws four dots in a horizontal row that shrink over and over; each dot's radius falls from
 * startRadius to 1 over one second. The dots start 400 ms apart, so the shrinking ripples along
 * the row. The constructor starts the animators through initPaint. Detaching cancels them and
 * remembers whether they were running, and attaching again restarts them. Only the first animator
 * requests redraws, so each frame draws all four radii as they stand at that moment.
 */
package com.renrorex.ims.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LittlePointScaleView extends View {

    /**
     * Current radii, written by the animator listeners. A radius stays 0 until its animator
     * starts, so that dot is not visible at first.
     */
    private float radius1;
    private float radius2;
    private float radius3;
    private float radius4;
    /**
     * Read only when the animators are built in startAnimations.
     */
    private float startRadius = 8f;
    private Paint paint;
    private ValueAnimator animator1;
    private ValueAnimator animator2;
    private ValueAnimator animator3;
    private ValueAnimator animator4;
    private int centerY;
    private int centerX;
    /**
     * Set on detach when animations were running, so that the next attach restarts them.
     */
    private boolean restartOnAttach;

    public LittlePointScaleView(Context context) {
        this(context, null);
    }

    public LittlePointScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LittlePointScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(2131099887));
        paint.setStyle(Paint.Style.FILL);
        // Animations start at construction, before the view is attached.
        startAnimations();
    }

    public void startAnimations() {
        // Cancels any previous set first, so repeated calls never leave two animators driving the
        // same radius.
        cancelAnimations();
        animator1 = ValueAnimator.ofFloat(startRadius, 1f);
        animator1.setDuration(1000);
        animator1.setRepeatCount(ValueAnimator.INFINITE);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                radius1 = radius;
                // This is the only redraw request. The other three listeners just store their
                // radius and rely on this one, which fires every frame.
                postInvalidate();
            }
        });
        animator1.start();

        animator2 = ValueAnimator.ofFloat(startRadius, 1f);
        animator2.setDuration(1000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                radius2 = radius;
            }
        });
        // Each delayed runnable reads the field when it runs. After cancelAnimations the field is
        // null and nothing starts; if startAnimations ran again in the meantime, the runnable
        // starts the new animator.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animator2 != null) {
                    animator2.start();
                }
            }
        }, 400);

        animator3 = ValueAnimator.ofFloat(startRadius, 1f);
        animator3.setDuration(1000);
        animator3.setRepeatCount(ValueAnimator.INFINITE);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                radius3 = radius;
            }
        });
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animator3 != null) {
                    animator3.start();
                }
            }
        }, 800);

        animator4 = ValueAnimator.ofFloat(startRadius, 1f);
        animator4.setDuration(1000);
        animator4.setRepeatCount(ValueAnimator.INFINITE);
        animator4.setInterpolator(new LinearInterpolator());
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float radius = (float) animation.getAnimatedValue();
                radius4 = radius;
            }
        });
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animator4 != null) {
                    animator4.start();
                }
            }
        }, 1200);
    }

    public void cancelAnimations() {
        if (animator1 != null) {
            animator1.cancel();
            animator1 = null;
        }
        if (animator2 != null) {
            animator2.cancel();
            animator2 = null;
        }
        if (animator3 != null) {
            animator3.cancel();
            animator3 = null;
        }
        if (animator4 != null) {
            animator4.cancel();
            animator4 = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Checked before cancelAnimations, because cancelling sets the animator fields to null.
        restartOnAttach = animator1 != null;
        cancelAnimations();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dots sit 20 px apart on one line. With width 200 and height 40, centerX is 77 and
        // the centers are at x 77, 97, 117 and 137, all at y 20.
        canvas.drawCircle(centerX, centerY, radius1, paint);
        canvas.drawCircle(centerX + 20, centerY, radius2, paint);
        canvas.drawCircle(centerX + 40, centerY, radius3, paint);
        canvas.drawCircle(centerX + 60, centerY, radius4, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        centerY = height / 2;
        // Uses the spec sizes rather than the measured size. The row starts 23 px left of the
        // middle.
        centerX = width / 2 - 23;
    }
}

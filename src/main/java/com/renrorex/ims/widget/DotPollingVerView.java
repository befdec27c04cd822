/*
 * Draws a vertical column of dots in which one dot at a time is highlighted, and the highlight
 * moves down the column every 700 ms. A main-looper Handler reposts a runnable that advances the
 * index and invalidates while running is true. startPolling and stopPolling toggle that flag. The
 * view re-queues the runnable when reattached and drops it when detached. The highlighted dot's
 * radius pulses in onDraw itself, one rate-sized step per draw, so the pulse advances only as
 * often as the view redraws.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.renrorex.ims.R;

public class DotPollingVerView extends View {
    private final String tag = getClass().getSimpleName();

    private int color;  // 颜色
    private int selectedColor; // 选中后颜色
    /**
     * Base dot radius in pixels; dotMaxRadius - dotRadius is the extra radius the highlighted dot
     * can reach.
     */
    private int dotRadius;  // 轮训点的大小
    private int dotMaxRadius; // 轮训的最大尺寸

    private int dotSpacing;  // 每个轮训小点间的间隔

    private Paint selectedPaint = new Paint();
    private Paint dotPaint = new Paint();

    //圆点总数
    private int dotTotalCount = 3;

    /**
     * Highlighted dot, wrapping from the last back to 0.
     */
    private int currentIndex = 0;
    /**
     * Extra radius added to the highlighted dot, clamped at the top of the pulse range.
     */
    private float animatedRadius;
    private float radiusChangeRate;
    /**
     * Checked by the runnable, so clearing it also ends a run already queued.
     */
    private boolean running;
    private Handler handler;
    private Runnable pollingRunnable;

    private final int stateGrowing = 0x0101; //动画状态：逐渐变大
    private final int stateShrinking = 0x0102; //动画状态：逐渐变小
    private int animState = stateGrowing;

    public DotPollingVerView(Context context) {
        this(context, null);
    }

    public DotPollingVerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotPollingVerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsDotPollingView, defStyleAttr, 0);
        applyAttributes(typedArray);
        typedArray.recycle();
        initDots();
    }

    private void applyAttributes(TypedArray typedArray) {
        color = typedArray.getColor(R.styleable.attrsDotPollingView_ppColor, ContextCompat.getColor(getContext(), R.color.tab_text_unselection));
        selectedColor = typedArray.getColor(R.styleable.attrsDotPollingView_ppSelectedColor, ContextCompat.getColor(getContext(), R.color.theme_color));
        // With both radius defaults at 2 dp the pulse range is zero, so the highlighted dot
        // alternates one rate step above and below the base radius.
        dotRadius = typedArray.getDimensionPixelSize(R.styleable.attrsDotPollingView_ppRadius, ViewUtils.dpToPx(getContext(), 2f));
        dotMaxRadius = typedArray.getDimensionPixelSize(R.styleable.attrsDotPollingView_ppMaxRadius, ViewUtils.dpToPx(getContext(), 2f));
        dotSpacing = typedArray.getDimensionPixelSize(R.styleable.attrsDotPollingView_ppSpacing, ViewUtils.dpToPx(getContext(), 3f));
        dotTotalCount = typedArray.getInteger(R.styleable.attrsDotPollingView_ppCount, 3);
        radiusChangeRate = typedArray.getFloat(R.styleable.attrsDotPollingView_ppRadiusChangeRate, 0.3f);
    }

    private void initDots() {
        animatedRadius = 0;
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(color);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        handler = new Handler(Looper.getMainLooper());
        // Each run advances the index, invalidates once and reposts itself, giving one tick per
        // 700 ms.
        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    // With three dots the index goes 0, 1, 2, 0.
                    currentIndex = (currentIndex == dotTotalCount - 1) ? 0 : currentIndex + 1;
                    invalidate();
                    handler.postDelayed(pollingRunnable, 700);
                }
            }
        };
    }

    /**
     * 开始轮训动画.
     */
    public void startPolling() {
        if (handler != null) {
            running = true;
            handler.post(pollingRunnable);
        }
    }

    /**
     * 停止轮训动画.
     */
    public void stopPolling() {
        if (handler != null) {
            running = false;
            handler.removeCallbacks(pollingRunnable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting leaves one copy pending when the view returns while running.
        if (running && handler != null) {
            handler.removeCallbacks(pollingRunnable);
            handler.post(pollingRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (handler != null) {
            // Leaves running set, so reattaching resumes the polling.
            handler.removeCallbacks(pollingRunnable);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One pulse step per draw, in the direction set by animState.
        if (animState == stateGrowing) {
            animatedRadius += radiusChangeRate;
        } else {
            animatedRadius -= radiusChangeRate;
        }

        //起始点的纵坐标
        int startCy = this.getHeight() / 2 - (dotRadius * 2 * dotTotalCount + dotSpacing * (dotTotalCount - 1)) / 2 + dotRadius;

        // Dot i is centred at startCy + i * (2r + spacing); height 40, r 4, spacing 6 and three
        // dots give a 36 px column with centres at 6, 20 and 34.
        int startCx = this.getWidth() / 2;

        for (int i = 0; i < dotTotalCount; i++) {
            //当前圆心位置等于动画的点,且运行中轮训效果
            if (currentIndex == i && running) {
                // The highlight shows only while running; stopped, every dot is drawn plain.
                canvas.drawCircle(startCx, startCy + currentIndex * (dotRadius * 2 + dotSpacing), dotRadius + animatedRadius, selectedPaint);
            } else {
                canvas.drawCircle(startCx, startCy + i * (dotRadius * 2 + dotSpacing), dotRadius, dotPaint);
            }
        }

        //到达边界的绘制
        if (animatedRadius >= (dotMaxRadius - dotRadius) && animState == stateGrowing) {
            // Clamps to the top of the range and turns the pulse around.
            animatedRadius = dotMaxRadius - dotRadius;
            //边界缩小，然后回到中心
            animState = stateShrinking;
        } else if (animatedRadius <= 0 && animState == stateShrinking) {
            // Resets to the base radius and starts growing again.
            animState = stateGrowing;
            animatedRadius = 0;
        }
    }

    /**
     * 根据测量设置view大小
     *
     * @param widthMeasureSpec  宽度的测量信息
     * @param heightMeasureSpec 高度的测量信息
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int desireWidth;
        int desireHeight;

        // Exact specs are used as given; otherwise the width fits the largest dot and the height
        // fits the column plus 2 * (max - radius) for the pulse, capped by an AT_MOST size.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            desireWidth = widthSpecSize;
        } else {
            desireWidth = dotMaxRadius * 2;
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                desireWidth = Math.min(desireWidth, widthSpecSize);
            }
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            desireHeight = heightSpecSize;
        } else {
            desireHeight = dotTotalCount * dotRadius * 2 + (dotTotalCount - 1) * dotSpacing + (dotMaxRadius - dotRadius) * 2;
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                desireHeight = Math.min(desireHeight, heightSpecSize);
            }
        }

        setMeasuredDimension(desireWidth, desireHeight);
    }


    /**
     * The paint is updated too; the change shows on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
        this.dotPaint.setColor(color);
    }

    public void setDotMaxRadius(int dotMaxRadius) {
        this.dotMaxRadius = dotMaxRadius;
    }

    public void setDotRadius(int dotRadius) {
        // Only stores the value, with no relayout or redraw; the next measure and draw use it.
        this.dotRadius = dotRadius;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public void setDotTotalCount(int dotTotalCount) {
        this.dotTotalCount = dotTotalCount;
    }

    public void setRadiusChangeRate(float radiusChangeRate) {
        this.radiusChangeRate = radiusChangeRate;
    }

    /**
     * Acts only on a real change, so repeated enables never queue the runnable twice.
     */
    public void setRunAnimate(boolean enable) {
        if (!enable && running) {
            stopPolling();
        } else if (enable && !running) {
            startPolling();
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.selectedPaint.setColor(selectedColor);
    }
}

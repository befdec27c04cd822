/*
 * Draws a horizontally scrollable row of rounded vertical bars whose heights are scaled against a
 * maximum taken from setData, with a baseline along the bottom. Touch handling drags the content
 * by changing the view's scroll offset. A VelocityTracker and a Scroller handle flings, which
 * computeScroll advances. A short press and release over a bar counts as a tap that highlights it
 * and notifies ChartClickListener. lastTouchTime, dragging and stopped are shared between the
 * touch code and drawBars, which after 1500 ms of inactivity scrolls so the last bar shows and
 * calls onDismiss. onMeasure must run before drawing, because it fixes the viewport width and the
 * row height that valueToY uses.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import java.util.List;

/**
 * Ping柱状图view
 */
public class PingBarChartView extends View {


    // ## Constants
    //  柱状图之间的间隔
    private final int barGap;
    // 柱状图的宽度
    private final int barWidth;
    // 柱状图内容总宽度
    private        int contentWidth;
    // 首次测量得到的可视宽度
    private        int viewportWidth;
    // 控件当前测量宽度
    private        int measuredWidth;
    // 默认柱状图的数量
    private final int defaultBarCount   = 4;
    // 默认纵坐标显示数量
    private final int defaultLabelCount = 5;


    // ## Control data
    // 横坐标柱状图总数量
    private        int       barCount;
    // 纵坐标每格对应的数值
    private        int       maxValue;
    /**
     * Only its second element is read, by setData, which takes it as maxValue.
     */
    private        List<Integer> xValues;
    // 选中的索引
    private        int       selectedIndex           = -1;
    // 手指按下点x坐标
    private        int       downX;
    // 手指移动点x坐标
    private        int       lastTouchX;
    // 手指触摸时间
    private        long      lastTouchTime;
    // 手指移动距离
    private        int       moveDeltaX;
    // 柱状图上边的消失时间长度
    private        long      dismissDelay            = 1500;
    // 柱状图上边的消失是否停止
    private        boolean   stopped;
    // 保存的滚动距离
    private        int       savedScrollX            = 0;


    // ## Data
    private List<Integer> barValues;

    // ## Side effect
    private boolean              dragging;
    /**
     * True only after a tap on a bar; together with selectedIndex it makes drawBars paint the
     * indicator line, and it is cleared on the next ACTION_DOWN or by clearSelection.
     */
    private boolean              highlighted;
    /**
     * Obtained on the first event of a gesture and recycled on ACTION_UP or ACTION_CANCEL, so it
     * exists only while a gesture is in progress.
     */
    private VelocityTracker      velocityTracker;
    /**
     * Fling speeds in px per second from ViewConfiguration: a release slower than the minimum
     * starts no fling, and faster ones are capped at the maximum.
     */
    private int                  minFlingVelocity;
    private int                  maxFlingVelocity;
    /**
     * Moved only by fling; its current x is applied to the view in computeScroll.
     */
    private Scroller             scroller;
    private Context              context;
    // 起始横坐标
    private int                  viewportLeft;
    // 底部纵坐标
    private int                  viewportbottom;
    // 纵坐标每格高度
    private int                  chartHeight;
    // 纵坐标每格细分高度
    private int                  chartHeightUnit;
    /**
     * Optional; every callback is skipped while it is null.
     */
    private ChartClickListener   chartClickListener;
    // 横坐标轴线画笔
    private Paint                baselinePaint;
    // 选中后的指示线画笔
    private Paint                indicatorPaint;
    private Paint                markerPaint;
    // 柱状图形状画笔
    private Paint                barPaint;

    public PingBarChartView(Context context) {
        this(context, null);
    }

    public PingBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes are fixed once from dp, 2 dp bars with 3 dp gaps, so each bar takes 5 dp of content
     * width; viewportWidth starts at -1 so onMeasure records only the first measured width.
     */
    public PingBarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.barWidth = ViewUtils.dpToPx(getContext(), 2.0f);
        this.barGap = ViewUtils.dpToPx(getContext(), 3.0f);
        this.contentWidth = 0;
        this.viewportWidth = -1;
        this.context = context;
        // Runs after this.context is assigned, since initPaints passes that field to dpToPx.
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        baselinePaint = new Paint();
        baselinePaint.setAntiAlias(true);
        baselinePaint.setDither(true);
        baselinePaint.setStyle(Paint.Style.FILL);
        baselinePaint.setColor(getResources().getColor(2131099869));

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setDither(true);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        // The indicator stroke is 6 dp, three bar widths, and it is drawn before its bar, so the
        // bar covers the middle of the line.
        indicatorPaint.setStrokeWidth((float) ViewUtils.dpToPx(context, 6.0f));
        indicatorPaint.setColor(getResources().getColor(2131099685));

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setDither(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setColor(getResources().getColor(2131099854));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(getResources().getColor(2131099882));

        scroller = new Scroller(getContext(), new LinearInterpolator());
        // Fling thresholds come scaled to the screen density.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
    }

    /**
     * 初始化变速拖动事件
     */
    private void obtainVelocityTracker() {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
    }

    /**
     * 释放滑动速度
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            // Returns the tracker to the system pool; nulling the field makes the next gesture
            // obtain a fresh one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 归位
     */
    public void restoreScroll() {
        // Scrolls relative to the current offset, so it returns to the saved position only from 0;
        // saved 120 gives 120 from 0, but 150 from 30.
        scrollBy(savedScrollX, 0);
    }

    /**
     * 记录当前滚动距离并滚动回起点
     */
    public void saveAndResetScroll() {
        // Records the offset and then scrolls by its negative to reach 0; each call overwrites the
        // saved value.
        savedScrollX = getScrollX();
        scrollBy(-savedScrollX, 0);
    }

    /**
     * 获取柱状图超出可视区域的宽度
     */
    public int getBarOverWidth() {
        // Uses the current measured width, not the first-recorded viewportWidth; 300 px of content
        // in a 200 px view gives 100, and content narrower than the view gives 0.
        return Math.max(contentWidth - measuredWidth, 0);
    }

    /**
     * 获取指定方向上还可以滚动的距离
     */
    private int getScrollDistance(int distance) {
        // A positive distance means scrolling toward the end, where the room is the content past
        // the first-measured viewport and is never negative; contentWidth 300, viewportWidth 200
        // and scrollX 60 give 40 forward and 60 back, and distance 0 gives 0.
        if (distance > 0) {
            int overWidth = contentWidth - getScrollX() - viewportWidth;
            return overWidth > 0 ? overWidth : 0;
        }
        if (distance < 0) {
            return getScrollX();
        }
        return 0;
    }

    /**
     * 设置数据值与相对应的坐标
     */
    public void setData(List<Integer> xValueList, List<Integer> yValueList) {
        // Both lists are kept by reference and must be non-null, and xValueList needs at least two
        // elements.
        this.xValues = xValueList;
        this.barValues = yValueList;
        maxValue = xValues.get(1);
        // barCount bounds the loops in findBarIndex and drawBars.
        barCount = barValues.size();
        contentWidth = 0;
        // contentWidth ends as size × (barWidth + barGap); 30 values with 4 px bars and 6 px gaps
        // give 300 px.
        for (int i = 0; i < this.barValues.size(); i++) {
            this.contentWidth += barWidth + barGap;
        }
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    /**
     * 查看滚动状态，更新fling滑动的位置
     */
    @Override
    public void computeScroll() {
        // computeScrollOffset is true while a fling runs; scrollTo triggers another draw, which
        // calls computeScroll again until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
        }
    }

    /**
     * 是否可以水平滚动
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // A positive direction checks for content beyond the first-measured viewport; any other
        // direction, 0 included, reports whether the view has left the start.
        if (direction > 0) {
            int gap = contentWidth - getScrollX() - viewportWidth;
            return gap > 0;
        }
        return getScrollX() > 0;
    }

    /**
     * 初始化画布，获取View宽度，高度，纵坐标每格高度，左下角的起始坐标点
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // measuredWidth follows every measure pass, while viewportWidth keeps the first, so the
        // scroll limits stay as first measured after a resize.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (viewportWidth == -1)
            viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        viewportLeft = 0;
        viewportbottom = height;
        // 纵坐标每格高度
        chartHeight = ((viewportbottom - ViewUtils.dpToPx(context, 10.0f)) / 4);
        // chartHeight splits the height minus 10 dp into four rows, the same formula as labelStep
        // in PingYCoordinate, so with equal heights bar tops line up with its ticks; 410 px with
        // 10 dp at 30 px gives 95 px rows and a chartHeightUnit of 19.
        chartHeightUnit = chartHeight / 5;
    }

    /**
     * 放置数据
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are drawn first, so the baseline is painted over their bottom edges.
        super.onDraw(canvas);
        // 绘制柱状图
        drawBars(canvas, barPaint);
        // 绘制横坐标轴线
        drawBaseline(canvas, baselinePaint);

    }

    /**
     * 手势拖动监听事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event feeds the tracker, so the velocity at ACTION_UP covers the whole drag.
        obtainVelocityTracker();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                highlighted = false;
                if (!scroller.isFinished()) {
                    // 强制结束滚动动画
                    scroller.abortAnimation();
                }
                lastTouchX = (int) event.getX();
                downX = (int) event.getX();
                // The bar under the press is recorded now and used only if the release turns out
                // to be a tap.
                selectedIndex = findBarIndex((int) event.getX(), (int) event.getY());
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveDeltaX = (int) (event.getX() - lastTouchX);
                lastTouchX = (int) event.getX();
                dragging = true;
                // A finger moving right scrolls back toward the start, with each step capped by
                // the room left, so scrollX stays within 0 and the end; scrollX 20 and a delta of
                // +50 give a step of -20, landing at 0.
                if (moveDeltaX > 0 && canScrollHorizontally(-1)) {
                    // lastTouchTime is refreshed only when a scroll step happens, restarting the
                    // auto-scroll countdown.
                    lastTouchTime = System.currentTimeMillis();
                    int dis = -Math.min(getScrollDistance(-1), moveDeltaX);
                    scrollBy(dis, 0);
                } else if (moveDeltaX < 0 && canScrollHorizontally(1)) {
                    lastTouchTime = System.currentTimeMillis();
                    int dis = Math.min(getScrollDistance(1), -moveDeltaX);
                    scrollBy(dis, 0);
                }
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // 点击发生, 调用点击事件相关接口
                if (-5.0f < event.getX() - downX && event.getX() - downX < 5.0f) {
                    if (selectedIndex != -1) {
                        lastTouchTime = System.currentTimeMillis();
                        highlighted = true;
                        // cx is (barGap + barWidth) × index + barWidth / 2 in content coordinates;
                        // index 3 with 4 px bars and 6 px gaps gives 32.
                        int cx = (this.barGap + this.barWidth) * selectedIndex + this.barWidth / 2;
                        if (chartClickListener != null) {
                            // getRawX is the release point on screen, and the scroll offset is
                            // passed as its absolute value.
                            chartClickListener.onBarClick(selectedIndex, cx, (int) event.getRawX(), Math.abs(getScrollX()));
                        }
                        postInvalidate();
                    }
                }
                // 惯性滚动
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                fling((int) velocityTracker.getXVelocity());
                releaseVelocityTracker();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the tracker without a tap or a fling.
                releaseVelocityTracker();
                dragging = false;
                break;
            default:
                break;
        }
        // DOWN has already returned; MOVE, UP and CANCEL also go through View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 计算惯性滚动，设置滚动范围
     */
    private void fling(int velocityX) {
        // Slow releases are ignored; the clamp keeps the sign and caps the size, so -9000 with a
        // cap of 8000 becomes -8000.
        if (Math.abs(velocityX) > minFlingVelocity) {
            // 先处理一些标记
            dragging = true;
            velocityX = (Math.abs(velocityX) > maxFlingVelocity ? velocityX * maxFlingVelocity / Math.abs(velocityX)
                    : velocityX);
            // Restarts the 1500 ms auto-scroll countdown as the fling begins.
            lastTouchTime = System.currentTimeMillis();
            // The velocity is negated because a finger moving right must lower scrollX; x is kept
            // between 0 and contentWidth − viewportWidth, and y does not move.
            scroller.fling(getScrollX(), getScrollY(), -velocityX, 0, 0, contentWidth - viewportWidth, 0, 0);
        }
    }

    /**
     * 计算选中的柱状图在列表中的位置
     */
    private int findBarIndex(int x, int y) {
        // Converts view to content coordinates. With 6 px bars and 9 px gaps, bar 2 spans 36..42
        // inclusive, where it is drawn, and a point in a gap gives -1.
        int realX = x + getScrollX();
        int result = -1;
        // Bars lie in ascending x order, so the loop stops at the first bar that starts right of
        // the point; with barCount 0, before setData, the result is -1.
        for (int i = 0; i < this.barCount; i++) {
            int left = (this.barWidth + this.barGap) * i + this.barWidth;
            int right = left + this.barWidth;
            if (realX < left)
                break;
            if (left <= realX && realX <= right) {
                result = i;
                break;
            }
        }
        return result;
    }


    /**
     * 根据y值计算纵坐标距离Y坐标轴高度
     */
    private int valueToY(int y) {
        // A value equal to maxValue rises one chartHeight above the baseline; 50 of 100 with a 95
        // px row and bottom 410 gives 410 − 47.5, truncated to 362.
        float ratio = y * 1.0f / maxValue;
        return (int) (viewportbottom - chartHeight * ratio);
    }

    /**
     * 绘制横坐标轴线
     */
    private void drawBaseline(Canvas canvas, Paint paint) {
        // The canvas is already shifted by the scroll, so starting at scrollX and spanning
        // measuredWidth keeps the line across the visible window.
        canvas.drawLine(viewportLeft + getScrollX(), viewportbottom, getScrollX() + measuredWidth, viewportbottom, paint);
    }

    /**
     * 绘制条形图
     */
    private void drawBars(Canvas canvas, Paint paint) {
        // Nothing is drawn and no auto-scroll happens while barValues is empty.
        if (!ViewUtils.isEmpty(barValues)) {
            int realWidth = 0;
            for (int i = 0; i < this.barCount; i++) {
                // Color bands: up to 100, 101 to 200, and above 200.
                if (barValues.get(i) <= 100) {
                    paint.setColor(getResources().getColor(2131099882));
                } else if (barValues.get(i) <= 200) {
                    paint.setColor(getResources().getColor(2131100613));
                } else {
                    paint.setColor(getResources().getColor(2131100567));
                }
                int top = valueToY(barValues.get(i));
                // barStart is the unshifted slot; the rect is then moved right by one barWidth, so
                // bar i spans (barGap + barWidth) × i + barWidth to that plus barWidth.
                int barStart = viewportLeft + this.barGap * i + i * this.barWidth;
                RectF rect = new RectF(barStart, top, barStart + this.barWidth, viewportbottom);
                // Computed from the drawn position of the last bar. After the loop it holds
                // how far that bar's right edge lies past the current width.
                realWidth = barStart + 2 * this.barWidth - measuredWidth;
                rect.left += this.barWidth;
                rect.right += this.barWidth;
                // The indicator runs from the baseline up to 5 dp below the top, at the drawn
                // bar's center, and only after a tap has set highlighted.
                if (i == selectedIndex && highlighted) {
                    // 绘制选中点指示器
                    canvas.drawLine(viewportLeft + (barGap + barWidth) * selectedIndex + barWidth / 2 + barWidth,
                            viewportbottom,
                            viewportLeft + (barGap + barWidth) * selectedIndex + barWidth / 2 + barWidth,
                            ViewUtils.dpToPx(getContext(), 5.0f), indicatorPaint);
                }
                // The corner radii are a fixed 10 px, whatever the density.
                canvas.drawRoundRect(rect, 10.0f, 10.0f, paint);
            }
            // Once 1500 ms pass with no move, tap or fling, no drag is in progress, and auto-scroll
            // is not stopped, each draw calls onDismiss and scrolls so the last bar is in view.
            boolean isCountDown = System.currentTimeMillis() - lastTouchTime >= dismissDelay;
            if (realWidth > 0 && !stopped && !dragging && isCountDown) {
                if (chartClickListener != null) {
                    chartClickListener.onDismiss();
                }
                // scrollTo sets the offset outright, putting the last bar's right edge at the
                // view's right edge.
                scrollTo(realWidth, 0);
            }
        }
    }

    /**
     * 设置回调接口 {@link #chartClickListener}
     */
    public void setOnChartClickListener(ChartClickListener chartClickListener) {
        this.chartClickListener = chartClickListener;
    }

    /**
     * setStopStatus
     */
    public void setStopStatus(boolean stopped) {
        // True keeps drawBars from auto-scrolling and from calling onDismiss.
        this.stopped = stopped;
    }

    /**
     * 清除选中item的索引
     */
    public void clearSelection() {
        // Removes the indicator; since it uses invalidate, call it on the UI thread.
        highlighted = false;
        selectedIndex = -1;
        invalidate();
    }

    /**
     * 点击事件接口回调
     */
    public interface ChartClickListener {
        /**
         * 选中时业务回调接口
         *
         * @param position 第几个点
         * @param x        点的中点x坐标
         * @param y        点击事件的x坐标
         * @param abs      条形图左滑距离
         */
        void onBarClick(int position, int x, int y, int abs);

        /**
         * 无点击时业务回调接口
         */
        void onDismiss();
    }
}

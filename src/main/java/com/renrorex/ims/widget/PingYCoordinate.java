/*
 * Draws the fixed-width vertical axis that goes with the bar chart: a line at the right edge, five
 * tick marks and five labels made from yLabels with "ms" appended. onMeasure sets the width from
 * the text width of "2000ms" plus 4 dp. It also splits the height minus 10 dp into four steps,
 * which onDraw then uses for both ticks and labels. setYLabels swaps the values and redraws
 * without remeasuring.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class PingYCoordinate extends View {

    private final int maxLabelCount;
    private       int axisX;
    private       int axisBottom;
    private       int labelStep;
    private       int labelPadding;
    private Paint axisPaint;
    private Paint textPaint;
    /**
     * Read at indexes 0 to 4, so any list given must hold at least five values; it starts as 0,
     * 10, 20, 30, 40.
     */
    private List<Integer> yLabels;

    public PingYCoordinate(Context context) {
        this(context, null);
    }

    public PingYCoordinate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PingYCoordinate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.maxLabelCount = 4;
        labelPadding = ViewUtils.dpToPx(getContext(), 3.0f);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        yLabels = Arrays.asList(0, 10, 20, 30, 40);
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setStyle(Paint.Style.FILL);
        axisPaint.setColor(getResources().getColor(2131099869));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ViewUtils.spToPx(getContext(), 10.0f));
        textPaint.setColor(getResources().getColor(2131099848));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxis(canvas, axisPaint);
        drawLabels(canvas, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The width comes from a fixed sample label, not the current labels, and
        // setMeasuredDimension replaces the width super chose.
        axisX = (int) textPaint.measureText("2000ms") + ViewUtils.dpToPx(getContext(), 4.0f);
        axisBottom = height;
        // Same formula as chartHeight in PingBarChartView; 410 px with 10 dp at 30 px puts ticks
        // at 410, 315, 220, 125 and 30.
        labelStep = (height - ViewUtils.dpToPx(getContext(), 10.0f)) / 4;
        setMeasuredDimension(axisX, height);
    }

    /**
     * 画y坐标轴线
     */
    private void drawAxis(Canvas canvas, Paint axisPaint) {
        // The axis line stops 5 dp from the top, above the highest tick at 10 dp.
        canvas.drawLine(axisX, axisBottom, axisX, ViewUtils.dpToPx(getContext(), 5.0f), axisPaint);
        if (!ViewUtils.isEmpty(yLabels)) {
            // Ticks are drawn whenever yLabels is non-empty, each reaching labelPadding to the
            // left of the axis.
            for (int i = 0; i <= 4; i++) {
                canvas.drawLine(
                        axisX - labelPadding,
                        axisBottom - labelStep * i,
                        axisX,
                        axisBottom - labelStep * i,
                        axisPaint);
            }
        }
    }

    /**
     * 画y坐标数字
     */
    private void drawLabels(Canvas canvas, Paint textPaint) {
        if (!ViewUtils.isEmpty(yLabels)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i <= 4; i++) {
                String label = yLabels.get(i) + "ms";
                // Subtracting each label's measured width plus 4 dp right-aligns the left-aligned
                // text against the axis.
                int measureText = (int) textPaint.measureText(label);
                // The bottom label uses its tick's y as the text baseline so it stays inside the
                // view; higher labels are moved down 10 px.
                if (i == 0) {
                    canvas.drawText(
                            label,
                            axisX - (measureText + ViewUtils.dpToPx(getContext(), 4.0f)),
                            axisBottom - labelStep * i,
                            textPaint);
                } else {
                    canvas.drawText(
                            label,
                            axisX - (measureText + ViewUtils.dpToPx(getContext(), 4.0f)),
                            axisBottom - labelStep * i + 10,
                            textPaint);
                }
            }
        }
    }

    /**
     * 设置y坐标数字值
     */
    public void setYLabels(List<Integer> yLabels) {
        // Kept by reference; the width is not remeasured.
        this.yLabels = yLabels;
        postInvalidate();
    }
}

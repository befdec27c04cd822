// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart: each visible data set as a polyline (optionally filled) over a left axis
// and an x axis with their labels and grid lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled;
    protected boolean mScaleEnabled;
    protected boolean mHighlightPerDragEnabled;
    protected boolean mDoubleTapToZoomEnabled;
    protected float mXMin;
    protected float mXMax;
    protected Paint mPaint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        // The right axis is never calculated or drawn here, unlike the library, whose line chart
        // shows an enabled right axis by default.
        mAxisRight = new YAxis();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleEnabled = true;
        mDragEnabled = true;
        mHighlightPerDragEnabled = true;
        mDoubleTapToZoomEnabled = true;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getLineData() {
        return mData;
    }

    /**
     * These six flags are only stored and nothing here reads them, whereas the library uses them
     * to draw the grid background and borders and to allow dragging, scaling, drag highlighting
     * and double-tap zoom.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void calcMinMax() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        mXMin = xMin;
        mXMax = xMax > xMin ? xMax : xMin + 1f;
        mAxisLeft.calculate(yMin, yMax);
        mXAxis.calculate(mXMin, mXMax);
    }

    /** Room for the left axis labels and the x axis labels. */
    private RectF plotArea() {
        RectF r = new RectF(mViewPortHandler.getContentRect());
        mPaint.setTextSize(mAxisLeft.getTextSize());
        if (mAxisLeft.isEnabled()) r.left += mPaint.measureText(label(mAxisLeft, mAxisLeft.getAxisMaximum())) + 8f;
        mPaint.setTextSize(mXAxis.getTextSize());
        if (mXAxis.isEnabled()) r.bottom -= mPaint.getFontSpacing() + 4f;
        r.top += 8f;
        return r;
    }

    /** The axis label for {@code value}: through the axis formatter, else the plain number. */
    private static String label(AxisBase axis, float value) {
        IAxisValueFormatter f = axis.getValueFormatter();
        if (f != null) return f.getFormattedValue(value, axis);
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    private float px(RectF r, float x) {
        return r.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * r.width();
    }

    private float py(RectF r, float y) {
        return r.bottom - (y - mAxisLeft.getAxisMinimum()) / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * r.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = plotArea();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(mAxisLeft.getTextSize());
            int n = mAxisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                // The labels split the range into equal parts, without the library's rounding of
                // the label interval to round numbers.
                float v = mAxisLeft.getAxisMinimum() + (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * i / (n - 1);
                float y = py(r, v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(mAxisLeft.getGridColor());
                    mPaint.setStrokeWidth(mAxisLeft.getGridLineWidth());
                    canvas.drawLine(r.left, y, r.right, y, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(label(mAxisLeft, v), mViewPortHandler.getContentRect().left, y, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            float step = Math.max(mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f, (mXMax - mXMin) / Math.max(1, mXAxis.getLabelCount() - 1));
            for (float x = mXMin; x <= mXMax + 0.001f; x += step) {
                String label = label(mXAxis, x);
                canvas.drawText(label, px(r, x) - mPaint.measureText(label) / 2, r.bottom + mPaint.getFontSpacing(), mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mPaint);
            }
        }
        // No circles at the points and no value texts are drawn, unlike the library, whose line
        // data sets draw both by default.
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(r, e.getX()), py(r, e.getY()));
                else path.lineTo(px(r, e.getX()), py(r, e.getY()));
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(r, set.getEntryForIndex(set.getEntryCount() - 1).getX()), r.bottom);
                fill.lineTo(px(r, set.getEntryForIndex(0).getX()), r.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                // The fill takes the line's colour at a fixed alpha, unlike the library, which
                // uses the data set's own fill colour and fill alpha.
                mPaint.setColor((set.getColor(0) & 0x00ffffff) | 0x40000000);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor(0));
            // The width is scaled by a fixed 3, whereas the library converts the line width from
            // dp with the screen density.
            mPaint.setStrokeWidth(line != null ? line.getLineWidth() * 3f : 3f);
            canvas.drawPath(path, mPaint);
            mPaint.setStrokeWidth(0f);
        }
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                if (set == null || !set.isHighlightEnabled()) continue;
                LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
                float x = px(r, h.getX());
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(line != null ? line.getHighLightColor() : set.getColor(0));
                mPaint.setPathEffect(line != null ? line.getDashPathEffectHighlight() : null);
                canvas.drawLine(x, r.top, x, r.bottom, mPaint);
                if (line == null || line.isHorizontalHighlightIndicatorEnabled()) {
                    float y = py(r, h.getY());
                    canvas.drawLine(r.left, y, r.right, y, mPaint);
                }
                mPaint.setPathEffect(null);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = plotArea();
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(r, e.getX()) - x) * 4 + Math.abs(py(r, e.getY()) - y);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        RectF r = plotArea();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                h.setDraw(px(r, e.getX()), py(r, e.getY()));
                return e;
            }
        }
        return null;
    }
}

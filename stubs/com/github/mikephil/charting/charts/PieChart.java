// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie (or ring) chart: one slice per entry, sized by value, with an optional hole and
// centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    protected float[] mDrawAngles;
    protected float[] mAbsoluteAngles;
    protected CharSequence mCenterText;
    protected boolean mDrawCenterText;
    protected boolean mUsePercentValues;
    protected boolean mDrawEntryLabels;
    protected boolean mDrawHole;
    protected boolean mRotateEnabled;
    protected float mHoleRadiusPercent;
    protected float mCenterTextRadiusPercent;
    protected int mHoleColor;
    protected Paint mRenderPaint;
    protected Paint mCenterTextPaint;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawAngles = new float[0];
        mAbsoluteAngles = new float[0];
        mCenterText = "";
        mDrawCenterText = true;
        mDrawEntryLabels = true;
        mDrawHole = true;
        mRotateEnabled = true;
        mHoleRadiusPercent = 50f;
        mCenterTextRadiusPercent = 100f;
        mHoleColor = Color.WHITE;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(36f);
    }

    /** Each slice's sweep in degrees, in entry order. */
    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int n = set == null ? 0 : set.getEntryCount();
        float total = 0f;
        for (int i = 0; i < n; i++) total += Math.abs(set.getEntryForIndex(i).getY());
        mDrawAngles = new float[n];
        mAbsoluteAngles = new float[n];
        float sum = 0f;
        for (int i = 0; i < n; i++) {
            mDrawAngles[i] = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            sum += mDrawAngles[i];
            mAbsoluteAngles[i] = sum;
        }
    }

    private RectF circleBox() {
        RectF c = mViewPortHandler.getContentRect();
        float d = Math.min(c.width(), c.height());
        float cx = c.centerX(), cy = c.centerY();
        return new RectF(cx - d / 2, cy - d / 2, cx + d / 2, cy + d / 2);
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) return;
        RectF box = circleBox();
        float space = set instanceof PieDataSet ? ((PieDataSet) set).getSliceSpace() : 0f;
        float start = 270f;
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i];
            if (sweep > 0f) {
                mRenderPaint.setColor(set.getColor(i));
                float gap = mDrawAngles.length > 1 ? Math.min(space, sweep / 2) : 0f;
                RectF b = box;
                if (isHighlighted(i)) {
                    // The slice grows by a fixed 3% of the diameter, where the library moves it
                    // out by the data set's selection shift.
                    float grow = box.width() * 0.03f;
                    b = new RectF(box.left - grow, box.top - grow, box.right + grow, box.bottom + grow);
                }
                canvas.drawArc(b, start + gap / 2, sweep - gap, true, mRenderPaint);
            }
            start += sweep;
        }
        // Only the hole is drawn; the library also draws a semi-transparent circle just outside
        // the hole by default.
        if (mDrawHole) {
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2 * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        // No slice values or entry labels are drawn here, whatever setDrawEntryLabels and
        // setUsePercentValues hold, unlike the library.
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            String[] lines = mCenterText.toString().split("\n");
            float line = mCenterTextPaint.getFontSpacing();
            float y = box.centerY() - line * (lines.length - 1) / 2 + line / 3;
            for (String l : lines) {
                canvas.drawText(l, box.centerX(), y, mCenterTextPaint);
                y += line;
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF box = circleBox();
        float dx = x - box.centerX(), dy = y - box.centerY();
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        if (dist > box.width() / 2 || (mDrawHole && dist < box.width() / 2 * mHoleRadiusPercent / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - 270f) % 360f + 360f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (angle < mAbsoluteAngles[i]) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) h.getX();
        if (set == null || i < 0 || i >= set.getEntryCount() || i >= mDrawAngles.length) return null;
        RectF box = circleBox();
        double mid = Math.toRadians(270f + mAbsoluteAngles[i] - mDrawAngles[i] / 2);
        float r = box.width() / 2 * (mDrawHole ? (100f + mHoleRadiusPercent) / 200f : 0.5f);
        h.setDraw(box.centerX() + (float) (r * Math.cos(mid)), box.centerY() + (float) (r * Math.sin(mid)));
        return set.getEntryForIndex(i);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density);
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * This is only stored and nothing here turns the pie on touch, unlike the library, which
     * rotates it on drag when this is on.
     */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /**
     * This is only stored, and the centre text here is not fitted to this share of the hole,
     * unlike the library.
     */
    public void setCenterTextRadiusPercent(float percent) {
        mCenterTextRadiusPercent = percent;
    }

    public float getCenterTextRadiusPercent() {
        return mCenterTextRadiusPercent;
    }
}

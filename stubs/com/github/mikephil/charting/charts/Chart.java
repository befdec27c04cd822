// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base of every chart view: data, legend, description, markers, selection by tap, touch
// gestures; subclasses draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LegendRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Legend mLegend;
    protected Description mDescription;
    protected ViewPortHandler mViewPortHandler;
    protected LegendRenderer mLegendRenderer;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    protected boolean mHighLightPerTapEnabled;
    protected boolean mTouchEnabled;
    protected String mNoDataText;
    protected Paint mInfoPaint;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    public Chart(Context context) {
        this(context, null, 0);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mLegend = new Legend();
        mDescription = new Description();
        mLegendRenderer = new LegendRenderer(mViewPortHandler, mLegend);
        mHighLightPerTapEnabled = true;
        mTouchEnabled = true;
        mNoDataText = "No chart data available.";
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        // the library's 12dp
        mInfoPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        // Unlike MPAndroidChart, this stub also drops any selection and redraws on its own. The
        // library leaves the old highlights alone and expects the caller to call invalidate().
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Re-reads the data: ranges and legend. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        mLegendRenderer.computeLegend(mData);
    }

    protected abstract void calcMinMax();

    protected abstract void drawData(Canvas canvas);

    /** The value under the touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight points at, with Highlight.setDraw filled in; null if none. */
    protected abstract Entry entryFor(Highlight h);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateViewPort();
    }

    protected void updateViewPort() {
        float bottom = mExtraBottomOffset + (mLegend.isEnabled() ? mLegend.mNeededHeight : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            // centred, made smaller where the chart is narrower than the text
            float width = mInfoPaint.measureText(mNoDataText);
            // Shrinking the no-data text to fit the width happens only in this stub, and the
            // smaller size stays on the paint. MPAndroidChart draws that text at its set size.
            if (width > getWidth()) {
                mInfoPaint.setTextSize(mInfoPaint.getTextSize() * getWidth() / width);
            }
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // The description label is never drawn here, unlike the library's charts, which draw it
        // with the data.
        updateViewPort();
        drawData(canvas);
        mLegendRenderer.renderLegend(canvas);
        drawMarkers(canvas);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        // Each marker is drawn even where its point lies outside the content area. The library
        // skips a highlight whose position the view port reports out of bounds.
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
        }
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /** Selects {@code high} (null clears) and tells the listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null ? null : entryFor(high);
        if (e == null) high = null;
        highlightValues(high == null ? null : new Highlight[]{high});
        if (callListener && mSelectionListener != null) {
            if (high == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, high);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        // Only taps are handled here, while the library's chart touch listeners also handle
        // gestures such as drags and flings.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                return true;
            case MotionEvent.ACTION_UP:
                if (mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && mIndicesToHighlight != null
                            && mIndicesToHighlight[0].getX() == h.getX() && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex();
                    highlightValue(same ? null : h, true);
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(event);
                    mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }
}

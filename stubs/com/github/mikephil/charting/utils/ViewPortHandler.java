// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's drawing area inside its view, less the offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth;
    protected float mChartHeight;

    /**
     * Takes the offsets in the same call; MPAndroidChart sets size and offsets separately.
     */
    public void setChartDimens(float width, float height, float left, float top, float right, float bottom) {
        mChartWidth = width;
        mChartHeight = height;
        mContentRect.set(left, top, width - right, height - bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }
}

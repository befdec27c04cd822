// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend: the entries worked out from the data (or set by hand) and the space they need.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendEntry[] mEntries = new LegendEntry[0];
    private LegendEntry[] mExtraEntries;
    private boolean mIsLegendCustom;
    public float mNeededWidth;
    public float mNeededHeight;

    public boolean isLegendCustom() {
        return mIsLegendCustom;
    }

    public void setCustom(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
        mIsLegendCustom = true;
    }

    public LegendEntry[] getExtraEntries() {
        return mExtraEntries;
    }

    public void setEntries(List<LegendEntry> entries) {
        mEntries = entries.toArray(new LegendEntry[0]);
    }

    public LegendEntry[] getEntries() {
        return mEntries;
    }

    /** One line per entry: the widest label plus its form, and the lines' total height. */
    public void calculateDimensions(Paint labelPaint, ViewPortHandler viewPortHandler) {
        float lineHeight = labelPaint.getFontSpacing();
        float width = 0f;
        int lines = 0;
        for (LegendEntry e : mEntries) {
            if (e.label == null && e.form == LegendForm.NONE) continue;
            float w = e.label == null ? 0 : labelPaint.measureText(e.label);
            width = Math.max(width, w + lineHeight * 1.5f);
            lines++;
        }
        mNeededWidth = width;
        mNeededHeight = lines * lineHeight;
    }
}

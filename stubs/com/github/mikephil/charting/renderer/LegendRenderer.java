// Stand-in for MPAndroidChart (com.github.mikephil.charting): works out the legend's entries from the data and draws them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegendRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Legend mLegend;
    protected List<LegendEntry> computedEntries = new ArrayList<>(16);

    public LegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
        mViewPortHandler = viewPortHandler;
        mLegend = legend;
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint.setStyle(Paint.Style.FILL);
    }

    /** One entry per colour of each data set; the set's label goes on its last colour. */
    public void computeLegend(ChartData<?> data) {
        if (!mLegend.isLegendCustom()) {
            computedEntries.clear();
            for (int i = 0; i < data.getDataSetCount(); i++) {
                IDataSet<?> set = data.getDataSetByIndex(i);
                List<Integer> colors = set.getColors();
                // Every data set is handled this way, so a pie set gets one label, on its last
                // colour, rather than one per slice, and stacked bar and candle sets get no
                // special entries, unlike MPAndroidChart.
                int count = Math.min(colors.size(), set.getEntryCount());
                for (int j = 0; j < count; j++) {
                    String label = j == count - 1 ? set.getLabel() : null;
                    computedEntries.add(new LegendEntry(label, set.getForm(), set.getFormSize(),
                            set.getFormLineWidth(), set.getFormLineDashEffect(), colors.get(j)));
                }
            }
            LegendEntry[] extra = mLegend.getExtraEntries();
            if (extra != null) Collections.addAll(computedEntries, extra);
            mLegend.setEntries(computedEntries);
        }
        if (mLegend.getTypeface() != null) mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegend.calculateDimensions(mLegendLabelPaint, mViewPortHandler);
    }

    /** The entries in one column at the bottom left: a square of the colour, then the label. */
    public void renderLegend(Canvas c) {
        if (!mLegend.isEnabled()) return;
        float line = mLegendLabelPaint.getFontSpacing();
        float x = mViewPortHandler.getContentRect().left;
        float y = mViewPortHandler.getChartHeight() - mLegend.mNeededHeight;
        for (LegendEntry e : mLegend.getEntries()) {
            if (e.label == null && e.form == Legend.LegendForm.NONE) continue;
            if (e.form != Legend.LegendForm.NONE && e.form != Legend.LegendForm.EMPTY) {
                mLegendFormPaint.setColor(e.formColor);
                c.drawRect(x, y + line * 0.2f, x + line * 0.6f, y + line * 0.8f, mLegendFormPaint);
            }
            if (e.label != null) c.drawText(e.label, x + line, y + line * 0.8f, mLegendLabelPaint);
            y += line;
        }
    }
}

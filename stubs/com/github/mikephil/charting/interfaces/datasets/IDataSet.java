// Stand-in for MPAndroidChart (com.github.mikephil.charting): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * Declares only part of what MPAndroidChart's IDataSet declares, such as none of its y-range
 * getters.
 */
public interface IDataSet<T extends Entry> {
    String getLabel();

    List<Integer> getColors();

    int getColor(int index);

    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(T e);

    boolean isVisible();

    boolean isHighlightEnabled();

    void setDrawValues(boolean enabled);

    void setDrawIcons(boolean enabled);

    Legend.LegendForm getForm();

    float getFormSize();

    float getFormLineWidth();

    DashPathEffect getFormLineDashEffect();
}

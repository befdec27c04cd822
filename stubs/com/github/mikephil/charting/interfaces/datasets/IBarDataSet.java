// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar data set, whose bars may be stacks of several values.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarDataSet extends IDataSet<Entry> {
    boolean isStacked();

    int getStackSize();

    String[] getStackLabels();
}

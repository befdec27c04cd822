// Stand-in for MPAndroidChart (com.github.mikephil.charting): a candle data set, with colours for rising and falling candles.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ICandleDataSet extends IDataSet<Entry> {
    int getIncreasingColor();

    int getDecreasingColor();
}

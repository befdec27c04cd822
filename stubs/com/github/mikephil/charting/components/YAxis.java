// Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

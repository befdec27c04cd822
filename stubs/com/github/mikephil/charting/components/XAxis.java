// Stand-in for MPAndroidChart (com.github.mikephil.charting): the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    protected XAxisPosition mPosition = XAxisPosition.TOP;

    /**
     * Lacks the library's BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE positions.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}

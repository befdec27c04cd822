// Stand-in for MPAndroidChart (com.github.mikephil.charting): the on/off switch, text style and offsets shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected Typeface mTypeface;
    protected float mTextSize = 30f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface tf) {
        mTypeface = tf;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** Text size in dp (as the callers give it), kept in pixels at 3x. */
    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size)) * 3f;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}

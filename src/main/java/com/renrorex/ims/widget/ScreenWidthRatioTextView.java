/*
 * Caps the text view's width at the display width minus a pixel offset that is read once from its
 * styleable attributes. Each measure pass lets the normal text measurement run first and then sets
 * the maximum width again from the current display metrics.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrorex.ims.R;

/**
 * TextView子类，最大宽度为屏幕宽度减去widthOffset
 */
public class ScreenWidthRatioTextView extends AppCompatTextView {

    int widthOffset;

    public ScreenWidthRatioTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics metrics = ViewUtils.getDisplayMetrics(getContext());
        setMaxWidth(metrics.widthPixels-widthOffset);
    }

    public ScreenWidthRatioTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScreenWidthRatioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.attrsScreenWidthRatioTextView);
        // Reads index 0 of the styleable as pixels and defaults to 0, which leaves the cap at the
        // full display width. For example, a 1080 px display with a 120 px offset gives a 960 px
        // maximum width.
        widthOffset = t.getDimensionPixelSize(0, 0);
        t.recycle();
    }
}

/*
 * Whenever the text or the width changes, the text is measured with a copy of the view's paint,
 * starting at the size read at construction and stepping down one pixel until it fits or reaches
 * minTextSize, and that size is applied in pixels.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrorex.ims.R;

/**
 * A one-line text view that shrinks its text size, down to minTextSize, until the text fits its
 * width; it grows back to the size it was given when the text gets shorter.
 */
public class AutoScaleTextView extends AppCompatTextView {
    private final Paint measurePaint = new Paint();
    /**
     * Read after the superclass constructor, so it is the size from XML or style; every refit
     * starts again from here.
     */
    private final float maxTextSize;
    private final float minTextSize;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsAutoScaleTextView, defStyleAttr, 0);
        // The 8sp default is turned into pixels so every comparison with measured widths is in
        // pixels.
        minTextSize = a.getDimension(R.styleable.attrsAutoScaleTextView_minTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()));
        a.recycle();
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    private void refitText(CharSequence text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // While the superclass constructor runs, or before layout, the width is 0, so this returns
        // before the fields below are used; onSizeChanged refits once a width exists.
        if (available <= 0) return;
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Math.max keeps the last step at the floor: with max 20px and min 8.5px the sizes tried
        // run 20, 19, ... 9, then 8.5, where the loop stops even if the text is still too wide.
        while (size > minTextSize && measurePaint.measureText(text.toString()) > available) {
            size = Math.max(minTextSize, size - 1);
            measurePaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width can change the fit, so height changes do not refit.
        if (w != oldw) refitText(getText(), w);
    }
}

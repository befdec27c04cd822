/*
 * Each draw fills a circle of the inner radius, clips the canvas to that circle while the image
 * view draws its picture, then strokes the border ring around it. The radius comes from the
 * smaller padded side, while the centre is the centre of the whole view. Colours, border width and
 * overlay are read from attributes once, in the constructor.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renrorex.ims.R;

/**
 * An image view that shows its picture in a circle, on an optional fill colour and inside an
 * optional border. With border_overlay the border is drawn over the picture, otherwise the
 * picture sits inside it.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int borderWidth;
    private boolean borderOverlay;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsCircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.attrsCircleImageView_civ_border_width, 0);
        borderOverlay = a.getBoolean(R.styleable.attrsCircleImageView_civ_border_overlay, false);
        borderPaint.setColor(a.getColor(R.styleable.attrsCircleImageView_civ_border_color, Color.BLACK));
        fillPaint.setColor(a.getColor(R.styleable.attrsCircleImageView_civ_fill_color, Color.TRANSPARENT));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre ignores padding, so uneven padding still centres the circle in the view.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 100 by 80 view with padding 10 on every side, outer is min(80, 60) / 2 = 30.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // With a border width of 4 and no overlay, inner is 26, so picture and fill stay inside
        // the ring; with overlay they reach 30 and the ring covers their edge.
        float inner = borderOverlay ? outer : outer - borderWidth;
        canvas.drawCircle(cx, cy, inner, fillPaint);
        clip.reset();
        clip.addCircle(cx, cy, inner, Path.Direction.CW);
        // save and restore limit the clip to the picture, so the border below is drawn unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A stroke is centred on its circle, so radius outer - 2 with width 4 covers 26 to 30: the
        // ring ends at outer and meets inner.
        if (borderWidth > 0) canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
    }
}

/*
 * Draws a scanning frame over a camera view. init copies colours and sizes from the QRCodeView's
 * styled attributes, and each onDraw then recomputes the box from the view's current width. The
 * box is centred across the view, starts topOffset from the top, and is rectWidth wide and
 * rectWidth or barcodeRectHeight tall. Around it onDraw paints a mask in four strips, then a
 * one-pixel border, then two bars at each corner. Until init runs, every size is zero.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renrorex.ims.R;

/**
 * The scan frame of a QRCodeView: a dimmed mask around a centred box with a border and corner
 * marks. The box is square for QR codes and flat for barcodes.
 */
public class ScanBoxView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused and reset on each draw, so onDraw allocates no Rect.
     */
    private final Rect box = new Rect();
    private int maskColor;
    private int borderColor;
    private int cornerColor;
    private int rectWidth;
    private int barcodeRectHeight;
    private int topOffset;
    private int cornerLength;
    private int cornerSize;
    private boolean isBarcode;

    public ScanBoxView(Context context) {
        super(context);
    }

    /** Reads the scan frame's attributes from the QRCodeView's own. */
    public void init(QRCodeView qrCodeView, AttributeSet attrs) {
        // attrs are the QRCodeView's own attributes, read through its styleable, so the frame
        // follows what the layout set on that view.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.attrsQRCodeView);
        maskColor = a.getColor(R.styleable.attrsQRCodeView_qrcv_maskColor, 0x66000000);
        borderColor = a.getColor(R.styleable.attrsQRCodeView_qrcv_borderColor, Color.WHITE);
        cornerColor = a.getColor(R.styleable.attrsQRCodeView_qrcv_cornerColor, Color.WHITE);
        // Defaults are in dp and converted with dp(); for example, 200 dp at density 2.0 gives 400
        // px.
        rectWidth = a.getDimensionPixelSize(R.styleable.attrsQRCodeView_qrcv_rectWidth, dp(200));
        barcodeRectHeight = a.getDimensionPixelSize(R.styleable.attrsQRCodeView_qrcv_barcodeRectHeight, dp(140));
        topOffset = a.getDimensionPixelSize(R.styleable.attrsQRCodeView_qrcv_topOffset, dp(90));
        cornerLength = a.getDimensionPixelSize(R.styleable.attrsQRCodeView_qrcv_cornerLength, dp(20));
        cornerSize = a.getDimensionPixelSize(R.styleable.attrsQRCodeView_qrcv_cornerSize, dp(3));
        isBarcode = a.getBoolean(R.styleable.attrsQRCodeView_qrcv_isBarcode, false);
        // The TypedArray must not be read after recycle, so every value is copied into fields
        // first.
        a.recycle();
    }

    private int dp(float value) {
        // The cast drops the fraction; for example, 3 dp at density 1.5 gives 4.5, which becomes 4
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getCornerColor() {
        return cornerColor;
    }

    public boolean getIsBarcode() {
        return isBarcode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // For example, a width of 1080 and a rectWidth of 600 give left 240 and right 840. If
        // rectWidth is larger than the view, left is negative.
        int left = (w - rectWidth) / 2;
        box.set(left, topOffset, left + rectWidth, topOffset + (isBarcode ? barcodeRectHeight : rectWidth));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        // The top and bottom strips span the full width, and the side strips only span the box's
        // height, so the strips never overlap and the box interior stays unmasked.
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the box edges.
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        canvas.drawRect(box, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(cornerColor);
        // Each row holds a corner's x and y, then signs that point along the box's edges into the
        // box.
        int[][] corners = {{box.left, box.top, 1, 1}, {box.right, box.top, -1, 1},
                {box.left, box.bottom, 1, -1}, {box.right, box.bottom, -1, -1}};
        for (int[] c : corners) {
            // min and max order the ends when a sign is -1. For example, the top-right corner at
            // (840, 90) with cornerLength 40 and cornerSize 6 gives a bar from x 800 to 840, y 90
            // to 96, and a second bar from x 834 to 840, y 90 to 130.
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * cornerLength), Math.min(c[1], c[1] + c[3] * cornerSize),
                    Math.max(c[0], c[0] + c[2] * cornerLength), Math.max(c[1], c[1] + c[3] * cornerSize), paint);
            canvas.drawRect(Math.min(c[0], c[0] + c[2] * cornerSize), Math.min(c[1], c[1] + c[3] * cornerLength),
                    Math.max(c[0], c[0] + c[2] * cornerSize), Math.max(c[1], c[1] + c[3] * cornerLength), paint);
        }
    }
}

/*
 * Builds a scanning screen container. The constructor creates a ScanBoxView, lets it initialise
 * against this layout and the same XML attributes, and adds it as a child, then prepares a filled
 * paint in the scan box's corner color. The scan box is reachable through getScanBoxView, and
 * barcode mode is reported by delegating to it. An existing animator is cancelled when the view
 * leaves the window.
 */
package com.renrorex.ims.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 扫描界面的控件
 */
public class QRCodeView extends RelativeLayout {
    
    private static final long[] MASK_COLORS = new long[] { 255L, 255L, 255L, 255L };
    protected boolean scanning = false;
    protected int state = 0;
    // 扫码框四个角的画笔
    private Paint cornerPaint;
    private ValueAnimator animator;
    protected ScanBoxView scanBoxView;
    private long lastDrawTime = 0;
    private long lastRefreshTime = 0;
    private long startTime = System.currentTimeMillis();
    private int scanLinePosition = 0;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        scanBoxView = new ScanBoxView(context);
        // init runs before addView and before the paint reads the corner color, so that color is
        // taken only after the box has been initialised.
        scanBoxView.init(this, attrs);
        // Layout params are built from the same attribute set, so the layout_width and
        // layout_height given to this view in XML also apply to the box.
        LayoutParams boxLp = new LayoutParams(context, attrs);
        boxLp.addRule(RelativeLayout.ALIGN_TOP);
        boxLp.addRule(RelativeLayout.ALIGN_BOTTOM);
        addView(scanBoxView, boxLp);
        cornerPaint = new Paint();
        cornerPaint.setColor(getScanBoxView().getCornerColor());
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * 获取是否是条码扫码界面
     */
    public boolean getIsScanBarcodeStyle() {
        return scanBoxView.getIsBarcode();
    }

    /**
     * 获取扫码框布局
     */
    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}

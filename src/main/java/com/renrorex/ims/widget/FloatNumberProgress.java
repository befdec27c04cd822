/*
 * Draws a horizontal progress bar: a rounded grey track, a red fill whose length follows a 0..100
 * progress value, and that value as a two-decimal percentage near the right end of the fill.
 * setProgress stores the value and schedules a redraw. onMeasure records the measured size in
 * width and height, and onDraw uses height for the bar's vertical extent. The paints are built
 * once in the constructor.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renrorex.ims.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class FloatNumberProgress extends View {

    private Context context;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;

    private int backgroundColor = Color.parseColor("#ECECEC");
    private int progressColor = Color.parseColor("#F45047");

    /**
     * 进度信息模块
     */
    private float progress;
    /**
     * Gap in pixels between the right edge of the percentage label and the right end of the fill.
     */
    private int textMargin = 10;
    /**
     * 容器模块
     */
    private final float radius = 4;
    private int width;
    private int height;
    private final int maxValue = 100;

    public FloatNumberProgress(Context context){
        this(context,null);
    }
    public FloatNumberProgress(Context context, AttributeSet attributeSet){
        this(context,attributeSet,0);
    }
    public FloatNumberProgress(Context context, AttributeSet attributeSet, int defStyleAttrs){
        super(context,attributeSet,defStyleAttrs);
        this.context=context;
        // Paints are created once here, so onDraw builds no Paint objects per frame.
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The label colour comes from resources, and the 8sp size is turned into pixels through
        // spToPx.
        textPaint.setColor(context.getResources().getColor(R.color.text_color_black));
        textPaint.setTextSize(spToPx(context,8));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
    }
    private int spToPx(Context context, float sp){
        // Scales by the display's scaled density, which includes the user's font scale, then
        // truncates toward zero; at a scaled density of 2.0, 8sp gives 16px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,context.getResources().getDisplayMetrics());
        return px;
    }

    private String getProgress() {
        // The pattern always prints two decimals and at least one integer digit, so 37.5 becomes
        // "37.50" and 0 becomes "0.00"; the separator is forced to '.' so comma-decimal locales
        // print the same text.
        DecimalFormat fnum = new DecimalFormat("##0.00");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
        fnum.setDecimalFormatSymbols(dfs);
        String res = fnum.format(BigDecimal.valueOf(progress));
        return res;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the vertical centre, so rectangles spanning -height/2..height/2 sit
        // centred; restore undoes this for later drawing.
        canvas.save();
        canvas.translate(0,getHeight()/2);

        // progress is on a 0..100 scale: 37.5 gives 0.375, and with 400px of content width the
        // fill ends 150px past the left padding.
        float progress2Percentage = progress*1.0f/100;
        // Measured from the same string drawn below, so the label's right edge lines up exactly
        // with the fill end minus textMargin.
        int mWidth = (int) textPaint.measureText(getProgress() + "%");
        /**
         * 计算 已经走过的 width
         */
        float totalWidth = progress2Percentage * (getWidth() - getPaddingLeft() - getPaddingRight());

        backgroundPaint.setStrokeWidth(height);
        // The track spans the full view width.
        canvas.drawRoundRect(new RectF(0, getPaddingTop() - height / 2, getWidth(), height / 2), radius, radius, backgroundPaint);

        progressPaint.setStrokeWidth(height);
        // The fill starts at the left padding and runs totalWidth further, truncated to an int.
        canvas.drawRoundRect(new RectF(getPaddingLeft(),getPaddingTop() - height / 2, (int) (getPaddingLeft() + totalWidth),  height / 2), radius, radius, progressPaint);

        // Ascent is negative and descent positive, so this offset puts the text's visual centre on
        // the origin line; ascent -20 and descent 5 give mY = 7.
        int mY = (int) -((textPaint.descent() + textPaint.ascent()) / 2);
        // The label is drawn only when it fits inside the fill: a 40px label with a 10px margin
        // needs more than 50px of fill, otherwise no text appears.
        if ((mWidth + textMargin) < totalWidth) {
            canvas.drawText(getProgress() + "%", getPaddingLeft() + totalWidth - mWidth - textMargin, getPaddingTop() + mY, textPaint);
        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes are taken straight from the specs whatever the mode, so wrap_content gets the full
        // available size.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
    }

    public void setProgress(float progress){
        this.progress = progress;
        // postInvalidate lets this setter be called from a non-UI thread.
        postInvalidate();
    }
}

/*
 * Horizontal progress bar drawn by hand instead of by the platform drawable. Styled attributes are
 * read once in the constructor. onDraw then reuses one Paint, switching its color, stroke width
 * and shader as it draws three things in turn. First comes a full-width unreached track, then a
 * reached segment ending at progress/max of the padded width (gradient when setColors was given,
 * plain color otherwise), then the progress text inside that segment's right end when it fits.
 * onMeasure replaces the platform size with the text or bar height and a 200dp width unless the
 * size is exact.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.renrorex.ims.R;

public class NumberProgress extends ProgressBar {

    protected Paint paint = new Paint();
    /**
     * text size in the progress.
     */
    protected int textSize;
    /**
     * text color in the progress.
     */
    protected int textColor;
    /**
     * text offset.
     */
    protected int textOffset;
    /**
     * rounded corners.
     */
    protected boolean roundedCorners;

    /**
     * Unreached progress bar color.
     */
    protected int unreachColor;

    /**
     * Reached progress bar color.
     */
    protected int reachColor;


    /**
     * The gradient progress bar color array.
     */
    protected int[] gradientColors;

    protected boolean textVisible = false;
    private int reachHeight;
    private int unreachHeight;

    private Context context;

    public interface CurProgressLocationListener {
    }

    public NumberProgress(Context context) {
        this(context, null);
    }

    public NumberProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // load styled attributes.
        obtainAttributes(attrs);

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }

    /**
     * @param context
     * @param dp
     * @return px value
     */
    public static int dpToPx(Context context, float dp) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates, e.g. 10dp at density 2.75 gives 27.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * @param context
     * @param sp
     * @return px value
     */
    public static int spToPx(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
        return px;
    }

    /**
     * load styled attributes from xml file.
     *
     * @param attrs attrs
     */
    protected void obtainAttributes(AttributeSet attrs) {

        // 文字偏移量
        textOffset = 10;
        final TypedArray attributes = getContext().obtainStyledAttributes(attrs,
                R.styleable.attrsNumberProgress);

        // 底层无数据颜色
        unreachColor = attributes.getColor(6, -2894118);
        // 底层有数据颜色
        reachColor = attributes.getColor(4, -261935);
        //底层后颜色高度
        reachHeight = (int) attributes.getDimension(5, dpToPx(getContext(), 10));
        // 文字颜色
        textColor = attributes.getColor(2, -2894118);
        //文字尺寸
        textSize = (int) attributes.getDimension(3, spToPx(getContext(), 10));
        // 文字是否显示
        textVisible = attributes.getBoolean(0, false);
        //圆角
        roundedCorners = attributes.getBoolean(1, true);
        // Both bars share one height, taken from attribute 5 or 10dp.
        unreachHeight = reachHeight;
        attributes.recycle();
    }

    /**
     * measure the whole view, width and height.
     *
     * @param measureSpec measureSpec
     * @return height
     */
    protected int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Without an exact size, the height is the taller of the text line and the bar, plus
            // vertical padding, then capped by an AT_MOST limit.
            result = (int) (-paint.ascent() + paint.descent());
            result = Math.max(result, Math.max(reachHeight, unreachHeight))
                    + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    protected int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Default width of 200dp, capped by an AT_MOST limit.
            result = dpToPx(getContext(), 200);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        super.onDraw(canvas);


        canvas.save();
        // Moving the origin to the vertical center means y = getPaddingTop() below is measured
        // from the middle, so the bars sit paddingTop below center.
        canvas.translate(0, getHeight() / 2);

        // E.g. progress 30, max 100, width 600 with 20px side padding: ratio 0.3, reached end at
        // 168px. The text is the raw progress value with a percent sign appended.
        float radio = getProgress() * 1.0f / getMax();
        float progressPosX = radio * (getWidth() - getPaddingLeft() - getPaddingRight());
        String text = getProgress() + "%";

        int textWidth = (int) paint.measureText(text);


        // draw unreached bar
        paint.setColor(unreachColor);
        paint.setStrokeWidth(unreachHeight);
        // The shader is cleared so a gradient left from the last draw does not paint the unreached
        // track.
        paint.setShader(null);
        RectF rect2 = new RectF(0, getPaddingTop() - unreachHeight / 2, getWidth(),
                getPaddingTop() + unreachHeight / 2);
        if (roundedCorners) {
            // A corner radius of half the bar height gives fully rounded ends.
            canvas.drawRoundRect(rect2, unreachHeight / 2, unreachHeight / 2, paint);
        } else {

            canvas.drawRect(rect2, paint);
        }

        //draw reached bar
        paint.setStrokeWidth(reachHeight);
        if (gradientColors != null) {
            // The gradient runs horizontally across the reached segment and mirrors beyond it.
            LinearGradient shader = new LinearGradient(getPaddingLeft(),
                    getPaddingTop() - reachHeight / 2, (int) progressPosX, getPaddingTop() + reachHeight / 2,
                    gradientColors, null, Shader.TileMode.MIRROR);
            paint.setShader(shader);
        } else {
            paint.setColor(reachColor);
        }
        RectF rect1 = new RectF(getPaddingLeft(), getPaddingTop() - reachHeight / 2,
                (int) progressPosX, getPaddingTop() + reachHeight / 2);
        if (roundedCorners) {
            canvas.drawRoundRect(rect1, reachHeight / 2, reachHeight / 2, paint);
        } else {
            canvas.drawRect(rect1, paint);
        }


        // 文字
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Half of -(ascent+descent) moves the baseline down so the text is centred on the bar's
        // line.
        int textHeight = (int) -((paint.descent() + paint.ascent()) / 2);

        // Text is drawn only if it plus textOffset fits inside the reached segment, right-aligned
        // textOffset before its end; e.g. a 30px text with the end at 168 starts at 128.
        if (textOffset + textWidth < progressPosX) {
            canvas.drawText(text, progressPosX - textWidth - textOffset, getPaddingTop() + textHeight, paint);
        }
        canvas.restore();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size measured by super with this view's own width and height.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * The color setters store values without invalidating, so changes show on the next draw.
     */
    public void setReachColor(int reachColor) {
        this.reachColor = reachColor;
    }

    public void setUnreachColor(int unreachColor) {
        this.unreachColor = unreachColor;
    }

    public void setColors(String[] colors) {
        if (colors != null) {
            // Each string goes through Color.parseColor, which throws IllegalArgumentException for
            // an unknown format; a null array leaves the current gradient.
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                gradientColors[i] = Color.parseColor(colors[i]);
            }
        }
    }

    public void setCurProgressLocationListener(CurProgressLocationListener curProgressListe) {
    }
}

/*
 * Draws a vertical column of letters centred in the view and reports which letter a touch is
 * released on. The letters come from a styled attribute or a default array resource. onDraw
 * recomputes the row height and the column top from the text size and view height.
 * dispatchTouchEvent reads those same fields to turn a touch y into a row index, so touches are
 * mapped correctly only after at least one draw. The listener is called when the release lands on
 * a valid row different from the last one reported.
 */
package com.renrorex.ims.widget;

import log.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrorex.ims.R;

/**
 * 侧边导航
 */
public class DLSideBar extends View
{
    /**
     * Index of the last letter reported on release; starting at -1 means the first valid release
     * always differs from it.
     */
    private int selectedIndex = -1; // 选中
    private CharSequence[] letters;     // 显示数据
    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Context context;
    private OnTouchingLetterChangedListener listener;
    private int textColor; // 字体颜色
    private int selectedColor; // 选中后字体颜色
    private float textSize; // 字体大小

    // 计算参数
    private int totalHeight = 0;
    /**
     * Top y of the letter column, recomputed in each onDraw; it is negative when the letters are
     * taller than the view.
     */
    private int drawStartHeight = 0; // 开始画的地方
    /**
     * Row height in pixels, twice the width of "A"; it stays 0 until the first draw.
     */
    private int singleHeight = 0; // 每个字母所占的高度
    
    public DLSideBar(Context context)
    {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public DLSideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Falls back to the alphabet array when the letters attribute is absent or empty; colours and
     * size use the literal defaults when their attributes are absent.
     */
    private void initAttributes(AttributeSet attrs) {
    	
        CharSequence[] letterDefault = getResources().getTextArray(R.array.alphabet);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attrsMaterialSpinner);
        letters = a.getTextArray(R.styleable.attrsMaterialSpinner_letters);
        if (letters == null || letters.length <= 0)
        {
            letters = letterDefault;
        }
        
        textColor = a.getColor(R.styleable.attrsMaterialSpinner_textColor, 0xff646464);
        selectedColor = a.getColor(R.styleable.attrsMaterialSpinner_selectedTextColor, 0x000394f4);
        // getDimension returns pixels, so the fallback is 14 px, not 14 sp.
        textSize = a.getDimension(R.styleable.attrsMaterialSpinner_textSize, 14);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = selectedIndex;
        final OnTouchingLetterChangedListener listener = DLSideBar.this.listener;
        // Float division truncated toward zero, e.g. drawStartHeight 140, singleHeight 20 and y
        // 185 give (185-140)/20 = 2.25, so row 2; a y just above the column top also truncates to
        // 0.
        final int c = (int) ((y - drawStartHeight)  / singleHeight);
        Logger.log("y -" + y + "drawStartHeight" + drawStartHeight + "singleHeight=" + singleHeight + "letterPos" + c);
        
        // Only the release acts; down and move events are consumed without effect.
        switch (action)
        {
            case MotionEvent.ACTION_UP:
                // The y > drawStartHeight test keeps a release just above the column, which
                // truncates to row 0, from selecting the first letter; releasing on the same row
                // twice gives one callback only.
                if (y > drawStartHeight && oldChoose != c)
                {
                    // Rejects releases below the last letter, whose index would be past the array.
                    if (c >= 0 && c < letters.length)
                    {
                        if (listener != null)
                        {
                            listener.onTouchingLetterChanged(letters[c].toString());
                        }
                        selectedIndex = c;
                    }
                }
                break;
        }
        // Returning true for every event keeps the rest of each gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        normalPaint.setTextSize(textSize);
        // Layout scales with text size, not view height: "A" 10 px wide gives rows of 20 px, and
        // five letters in an 800 px view give a 100 px column starting at 400 - 50 = 350.
        final int singleTextWight = (int) normalPaint.measureText("A");
        
        // 每个字母所占的高度
        singleHeight  = singleTextWight + singleTextWight;
        // 总字母的总高度
        totalHeight = singleHeight * letters.length;
        int width =  getWidth();
        // 画的起始位置
        drawStartHeight = getHeight() / 2 - totalHeight / 2;
        
        Logger.log(totalHeight + "drawStartHeight" + drawStartHeight + "singleHeight" + singleHeight + "singleTextWight" + singleTextWight);
        
        normalPaint.setColor(textColor);
        normalPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setColor(selectedColor);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTypeface(Typeface.DEFAULT);
        selectedPaint.setFakeBoldText(true);
        
        // Each letter is centred horizontally with normalPaint; its baseline is the bottom of its
        // row, at drawStartHeight + (i + 1) * singleHeight.
        for (int i = 0; i < letters.length; i++)
        {
            final String letter = letters[i].toString();    
            final float xPos = width / 2.0F - normalPaint.measureText(letter) / 2.0F;
            final float yPos = drawStartHeight + (i * singleHeight) + singleHeight;
            canvas.drawText(letter, xPos, yPos, normalPaint);
        }
    }


    public interface OnTouchingLetterChangedListener
    {
        void onTouchingLetterChanged(final String s);
    }

    /**
     * 设置监听
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener)
    {
        // Replaces any earlier listener; null stops callbacks because dispatchTouchEvent checks
        // for it.
        this.listener = onTouchingLetterChangedListener;
    }

}

// Stand-in for haibin CalendarView (com.haibin.calendarview): draws one month as a 7 x 6 grid of days;
// subclasses paint the marked ("scheme") days, the selected day and the day numbers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {
    /**
     * Colours are fixed here; haibin's view takes them from its XML attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xffaaaaaa);
    protected Paint mCurDayTextPaint = textPaint(0xff1e88e5);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSchemeTextPaint = textPaint(Color.WHITE);
    /**
     * Scheme days are always filled with this one colour; haibin's view uses each scheme day's own
     * colour when it has one.
     */
    protected Paint mSchemePaint = fillPaint(0xff90caf9);
    protected Paint mSelectedPaint = fillPaint(0xff1e88e5);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    List<Calendar> mItems;
    Map<String, Calendar> mSchemes;
    Calendar mSelected;

    public MonthView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            p.setTextSize(textSize);
        }
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return p;
    }

    protected abstract void onPreviewHook();

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || getWidth() == 0) return;
        mItemWidth = getWidth() / 7;
        // Rows split the view height six ways; haibin's view takes the row height from an
        // attribute.
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = mSchemes != null && mSchemes.containsKey(c.toString());
            boolean selected = c.equals(mSelected);
            // The scheme is drawn first and the return value of onDrawSelected is ignored;
            // haibin's MonthView draws a selected day's scheme after it, and only when
            // onDrawSelected returns true.
            if (hasScheme) onDrawScheme(canvas, c, x, y);
            if (selected) onDrawSelected(canvas, c, x, y, hasScheme);
            onDrawText(canvas, c, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItems != null && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size()) {
                mSelected = mItems.get(index);
                invalidate();
            }
        }
        return true;
    }
}

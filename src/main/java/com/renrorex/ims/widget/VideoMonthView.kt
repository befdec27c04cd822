/*
 * Draws the calendar library's month grid with circles centred in each cell: filled circles for
 * days with a scheme, and a circle in the selected paint for the selected day. onPreviewHook
 * computes the radius before drawing, and both circle hooks share it. Text colours are picked
 * again for every cell, based on whether the day belongs to the month shown.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.renrorex.ims.R

/**
 * 年月选择视图层
 */

class VideoMonthView(var mContext: Context) :
    MonthView(mContext) {

    private var radius = 0


    init {
        mSchemePaint.style = Paint.Style.FILL
        mSchemePaint.color = ContextCompat.getColor(mContext, R.color.calendar_scheme)
    }


    override fun onPreviewHook() {
        // The radius is two fifths of the smaller cell side: a 100 x 80 cell gives 80 / 5 * 2 =
        // 32, a circle 64 wide that fits the cell.
        radius = (Math.min(mItemWidth.toDouble(), mItemHeight.toDouble()) / 5 * 2).toInt()
    }

    override fun onDrawScheme(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int
    ) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        // Days outside the shown month get the disabled colour; the paint is shared, so it is
        // reset on every call.
        mSchemePaint.color =
            ContextCompat.getColor(
                mContext,
                if (calendar!!.isCurrentMonth) R.color.calendar_scheme
                else R.color.calendar_scheme_disable
            )
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), mSchemePaint)
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), radius.toFloat(), mSelectedPaint)
        return true
    }


    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        // These paints are shared by all cells, so each one is reassigned before the branches
        // below choose between them.
        mOtherMonthTextPaint.color =
            ContextCompat.getColor(mContext, if (hasScheme) R.color.white else R.color.text_tertiary)
        mSelectTextPaint.color =
            ContextCompat.getColor(
                mContext,
                if (calendar!!.isCurrentMonth) R.color.text_primary else R.color.text_tertiary
            )
        mCurDayTextPaint.color =
            ContextCompat.getColor(
                mContext,
                if (calendar.isCurrentMonth) R.color.text_primary else R.color.text_tertiary
            )

        // Selected wins over scheme, and scheme wins over plain. A plain day uses the current-day
        // paint, then the current-month paint, then the other-month paint.
        if (isSelected) {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                if (hasScheme) mSchemeTextPaint else mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY,
                if (calendar.isCurrentMonth!!) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar.day.toString(), cx.toFloat(), baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}

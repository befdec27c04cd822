// Stand-in for haibin CalendarView (com.haibin.calendarview): shows one month through a MonthView class,
// marks the days of a scheme map, and pages by month or straight to a date.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private MonthView monthView;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
    }

    public int getCurYear() { return curYear; }
    public int getCurMonth() { return curMonth; }
    public int getCurDay() { return curDay; }

    /** Draws the month with a new instance of {@code cls} (a MonthView with a (Context) constructor). */
    public void setMonthView(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            MonthView view = (MonthView) constructor.newInstance(getContext());
            removeAllViews();
            monthView = view;
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            showMonth();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " is not a MonthView", e);
        }
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        if (monthView != null) {
            monthView.mSchemes = schemes;
            monthView.invalidate();
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /**
     * Redraws at once and reports no day selection, since no select listener exists here, unlike
     * haibin's view, which pages to the month and tells its select listener.
     */
    public void scrollToCalendar(int year, int month, int day) {
        shownYear = year;
        shownMonth = month;
        showMonth();
        if (monthView != null) {
            for (Calendar c : monthView.mItems) {
                if (c.isCurrentMonth() && c.getDay() == day) monthView.mSelected = c;
            }
        }
        notifyMonthChange();
    }

    /**
     * No year range stops the paging here; haibin's view stays inside its configured minimum and
     * maximum years.
     */
    public void scrollToPre() {
        if (--shownMonth < 1) {
            shownMonth = 12;
            shownYear--;
        }
        showMonth();
        notifyMonthChange();
    }

    public void scrollToNext() {
        if (++shownMonth > 12) {
            shownMonth = 1;
            shownYear++;
        }
        showMonth();
        notifyMonthChange();
    }

    private void notifyMonthChange() {
        if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
    }

    /** Six weeks starting on the Sunday on or before the 1st of the shown month. */
    private void showMonth() {
        if (monthView == null) return;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(shownYear, shownMonth - 1, 1);
        // Weeks always start on Sunday; haibin's view can be set to start them on Monday or
        // Saturday.
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar c = new Calendar();
            c.setYear(cal.get(java.util.Calendar.YEAR));
            c.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
            c.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
            c.setCurrentMonth(c.getYear() == shownYear && c.getMonth() == shownMonth);
            c.setCurrentDay(c.getYear() == curYear && c.getMonth() == curMonth && c.getDay() == curDay);
            items.add(c);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.mItems = items;
        monthView.mSchemes = schemes;
        monthView.invalidate();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}

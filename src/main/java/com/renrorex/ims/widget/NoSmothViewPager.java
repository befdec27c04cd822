/*
 * ViewPager that ignores swipes by default and changes pages from code. While noScroll is true
 * (until setNoScroll(false)), both touch callbacks return false so touches pass through, and the
 * one-argument setCurrentItem always jumps without animation. The constructor swaps in
 * ViewPagerScroller, after which each animated page change runs over that scroller's fixed
 * duration.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NoSmothViewPager extends ViewPager {
    /**
     * 是否禁止滑动
     */
    private boolean noScroll = true;

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Replaces ViewPager's default smooth scroll, so callers of this overload always get an
        // instant page change.
        super.setCurrentItem(item, false);
    }

    public NoSmothViewPager(Context context) {
        this(context, null);
    }

    public NoSmothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ViewPagerScroller(context).attachToPager(this);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods means the pager never begins a drag, so swipes do
        // nothing while noScroll is set.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public class ViewPagerScroller extends Scroller {
        /**
         * Animation length in milliseconds used by both startScroll overloads, replacing whatever
         * duration the pager asks for.
         */
        private int duration = 500;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public void attachToPager(ViewPager viewPager) {
            try {
                // This replaces ViewPager's private scroller field by reflection, looked up under
                // the name "mScroller". If the field is not found, the error is only printed and the
                // default scroller stays in place.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            //可用来控制切换时间
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}

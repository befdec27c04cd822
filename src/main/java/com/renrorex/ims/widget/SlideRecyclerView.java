/*
 * Makes the rows of a RecyclerView that uses a LinearLayoutManager slide left to show a menu. A
 * row can slide only when its view is a ViewGroup with exactly two children whose second child is
 * visible; the row scrolls its own content horizontally by up to that child's width.
 * onInterceptTouchEvent records the touched row on ACTION_DOWN and claims the gesture once it
 * becomes a horizontal swipe. onTouchEvent then drags the row and, on release, starts the Scroller
 * that computeScroll plays back on each draw. Touching another row, or any touch the list handles
 * itself, closes the open row.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    private Scroller scroller;
    private ViewGroup itemContainer;
    private boolean menuOpen;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * Adapter position of the row under the last ACTION_DOWN, or NO_POSITION when that touch hit
     * no row; it is reset after each handled release.
     */
    private int touchedPosition;
    private int touchSlop;
    /**
     * Width in px of the touched row's menu. It is -1 when the row has no visible second child,
     * and -1 turns off dragging for that gesture.
     */
    private int menuWidth;
    /**
     * X of the previous move event, so each move scrolls the row by the step since the last event
     * rather than by the total distance.
     */
    private float lastTouchX;
    private MenuStateListener menuListener;
    private VelocityTracker velocityTracker;
    private MenuView menuView;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    private void trackMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        trackMovement(e);
        switch (e.getAction()) {
            //ACTION_DOWN中进行的整个item判断和menu初始化操作
            case MotionEvent.ACTION_DOWN:
                // Stops an open or close animation that is still running, so the new gesture
                // starts from wherever the row is now.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastTouchX = x;
                downY = y;
                touchedPosition = pointToPosition(x, y);
                if (touchedPosition != NO_POSITION) {
                    ViewGroup lastItemContainer = itemContainer;
                    // Children are laid out from the first visible position, so subtracting it
                    // turns the adapter position into a child index. For example, position 7 with
                    // first visible 5 is child 2. The cast requires a LinearLayoutManager.
                    itemContainer = (ViewGroup) getChildAt(touchedPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
                    // A different row was touched while the previous row is still scrolled, so
                    // that row snaps shut at once. menuView still points at the previous row's
                    // menu here, which is why resetLayout reaches that menu before menuView is
                    // reassigned below.
                    if (lastItemContainer != null && itemContainer != lastItemContainer && lastItemContainer.getScrollX() != 0) {
                        lastItemContainer.scrollTo(0, 0);
                        menuOpen = false;
                        if (menuListener != null) {
                            menuListener.onMenuStateChanged(false);
                        }
                        if (menuView != null) {
                            menuView.resetLayout();
                        }
                    }
                    if (itemContainer.getChildCount() == 2) {
                        View menu = itemContainer.getChildAt(1);
                        if (menu instanceof MenuView) {
                            menuView = (MenuView) menu;
                        }
                        // A hidden menu gives -1 just like a row without one, so such a row never
                        // slides.
                        menuWidth = menu.getVisibility() == VISIBLE ? menu.getWidth() : -1;
                    } else {
                        menuWidth = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Units of 1000 make both velocities pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                //滑动超出最小速度认为是一个合法的左右滑动， 最小速度单位为：像素每秒
                if (Math.abs(xVelocity) > 600 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    // Returning true sends the rest of the gesture to onTouchEvent, which acts on
                    // it only while dragging is set.
                    dragging = true;
                    return true;
                }
                //滑动的距离超出touchSlop时 认为是一个合法的左右滑动
                if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that ended without a swipe drops its tracker here; the next event
                // makes a new one through trackMovement.
                releaseVelocityTracker();
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing. Each call applies the Scroller's current offset to the touched row
        // and invalidates again until the animation ends, and this is what moves the row after
        // startScroll.
        if (scroller.computeScrollOffset()) {
            itemContainer.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a swipe claimed in onInterceptTouchEvent on a row is handled here. Every other
        // event closes any open row and goes on to normal list scrolling.
        if (dragging && touchedPosition != NO_POSITION) {
            float x = e.getX();
            trackMovement(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (menuWidth != -1) {
                        // dx is positive when the finger moves left, which opens the menu further.
                        float dx = lastTouchX - x;
                        // A step is applied only if the new offset stays within (0, menuWidth]; a
                        // step that would overshoot is dropped whole. For example, with menuWidth
                        // 200 and offset 190, a dx of 15 gives 205, so the row stays at 190.
                        if (itemContainer.getScrollX() + dx <= menuWidth && itemContainer.getScrollX() + dx > 0) {
                            itemContainer.scrollBy((int) dx, 0);
                        }
                        lastTouchX = x;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (menuWidth != -1) {
                        int scrollX = itemContainer.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);
                        //手指划过速度大于600 认为是一个向左快速划过的手势
                        if (velocityTracker.getXVelocity() < -600) {
                            // The duration in ms equals the remaining distance in px, so a 200 px
                            // travel takes 200 ms. A negative x velocity means a leftward fling.
                            scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                            menuOpen = true;
                        } else if (velocityTracker.getXVelocity() >= 600) {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            menuOpen = false;
                            if (menuView != null) {
                                menuView.resetLayout();
                            }
                        } else {
                            // Without a fling, the row settles at the nearer end. With menuWidth
                            // 200, a release at offset 120 passes 120 >= 100 and opens over 80 ms,
                            // while a release at offset 90 closes over 90 ms.
                            if (scrollX >= menuWidth / 2) {
                                scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0, Math.abs(menuWidth - scrollX));
                                menuOpen = true;
                            } else {
                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                                menuOpen = false;
                                if (menuView != null) {
                                    menuView.resetLayout();
                                }
                            }
                        }
                        // This redraw is what makes computeScroll run the animation that was just
                        // started.
                        invalidate();
                        if (menuListener != null) {
                            // The listener hears the result of every release on a slidable row,
                            // even when the state did not change.
                            menuListener.onMenuStateChanged(menuOpen);
                        }
                    }
                    // Clearing these ends the gesture, so the next touch has to pass through
                    // onInterceptTouchEvent again.
                    menuWidth = -1;
                    dragging = false;
                    touchedPosition = NO_POSITION;
                    releaseVelocityTracker();
                    break;

                default:
                    break;
            }
        } else {
            closeMenu();
            releaseVelocityTracker();
            return super.onTouchEvent(e);
        }
        return true;
    }

    /**
     * Snaps the last touched row shut without animation and notifies the listener. It does nothing
     * when no row has been touched or the row is already at offset 0.
     */
    public void closeMenu() {
        if (itemContainer != null && itemContainer.getScrollX() != 0) {
            itemContainer.scrollTo(0, 0);
            menuOpen = false;
            if (menuListener != null) {
                menuListener.onMenuStateChanged(false);
            }
            if (itemContainer.getChildCount() == 2 && itemContainer.getChildAt(1) instanceof MenuView) {
                menuView = (MenuView) itemContainer.getChildAt(1);
                menuView.resetLayout();
            }
        }
    }


    /**
     * Returns the adapter position of the visible child under (x, y), or NO_POSITION. Children are
     * searched from last to first, so where hit rects overlap, the child drawn on top wins. The
     * result is the child index plus the first visible position.
     */
    public int pointToPosition(int x, int y) {
        int firstPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // The Rect is made once and reused, so a touch does not allocate a new one.
        Rect frame = hitRect;
        if (frame == null) {
            hitRect = new Rect();
            frame = hitRect;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return firstPosition + i;
                }
            }
        }
        return NO_POSITION;
    }

    private Rect hitRect;

    /**
     * Starts an animated scroll of the last touched row to the absolute offset dx, taking as many
     * ms as px travelled. The row moves only as computeScroll runs on later draws, and nothing
     * happens when no row has been touched.
     */
    public void smoothScrollItemTo(int dx) {
        if (itemContainer != null) {
            int scrollX = itemContainer.getScrollX();
            scroller.startScroll(scrollX, 0, dx - scrollX, 0, Math.abs(dx - scrollX));
        }
    }


    public void setMenuOpenListener(MenuOpenListener menuOpenListener) {
    }

    public void setMenuListener(MenuStateListener menuListener) {
        this.menuListener = menuListener;
    }


    /**
     * Receives the open or closed state after each release on a slidable row, and false when a row
     * is closed by touching another row or by closeMenu.
     */
    public interface MenuStateListener {
        void onMenuStateChanged(boolean isOpen);
    }

    public interface MenuOpenListener {
    }
}

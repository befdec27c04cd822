/*
 * Turns a drag over a RecyclerView into range selection reported through
 * SelectionCallback.updateRange, and scrolls the list while the finger is held past its top or
 * bottom edge. onInterceptTouchEvent decides when a gesture becomes a selection and then routes
 * the rest of it to onTouchEvent. There, selectAt maps each touch point to an adapter position,
 * and dispatchSelection turns the step from lastPosition to currentPosition into ranges.
 * handleDragMove starts a runnable that is reposted every animation frame; it scrolls and
 * reselects at the last edge point. resetState, run on every down, up or cancel, clears positions
 * and stops scrolling.
 */
package com.renrorex.ims.activity.router.apvlan;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ScrollerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;

public class ApListAdapter implements RecyclerView.OnItemTouchListener {


    /**
     * Y limits in RecyclerView coordinates, set in onInterceptTouchEvent; moving past either one
     * starts auto scroll.
     */
    private int topEdge;
    private int bottomEdge;
    /**
     * Pixels asked for per frame: one third of the distance past the edge, negative when scrolling
     * up, capped at 16 in scrollRecyclerBy.
     */
    private int scrollDelta;
    private RecyclerView recyclerView;


    /**
     * 56 dp converted to pixels with the system density; this is the height of the bottom scroll
     * band.
     */
    private int edgeSize = (int) (56 * Resources.getSystem().getDisplayMetrics().density); // 上下边界区域高度
    /**
     * Float.MIN_VALUE is a sentinel meaning no edge point is recorded, so auto scroll does not
     * reselect.
     */
    private float lastX = Float.MIN_VALUE;
    private float lastY = Float.MIN_VALUE;
    private boolean autoScrollingUp;
    private boolean autoScrollingDown;
    /**
     * Created lazily and used only as a running or finished timer; its offsets never set the
     * scroll distance.
     */
    private ScrollerCompat scroller;



    private float downX, downY; // 记录按下点
    /**
     * Must be set to a positive value, since both ways of starting a selection compare against it
     * and neither can pass with 0.
     */
    private float touchSlop; // 最小滑动阈值


    private boolean selecting; // 是否进入多选状态
    private SelectionCallback listener;
    private int initialPosition;  // 第一次确定的选中范围的移动起点
    private int lastPosition;     // 上一次确定的选中范围的移动终点
    private int startPosition;    // 当前确定的选中范围的移动起点
    private int currentPosition;  // 当前确定的选中范围的移动终点


    private int scrollDirection = 0; // 0未明确状态、1向上、2向下、3向下框选、4向上反选

    private View touchedView;
    /**
     * Changes both how a selection starts and which code dispatchSelection stores after a one-step
     * move.
     */
    private boolean dragWithoutCheckbox = false;


    // 自动滚动的逻辑为：监听到上滑到顶部或下滑到底部，启动循环任务->判断各个状态是否可进行自动滚动->修改选择的范围->判断是否继续进行自动滚动->在合适条件下如果继续进行自动滚动，退出当前方法
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends once the scroller is aborted or its long duration runs out; otherwise
            // it scrolls and posts itself for the next frame.
            if (scroller == null || !scroller.computeScrollOffset()) {
                return;
            }

            scrollRecyclerBy(scrollDelta);
            ViewCompat.postOnAnimation(recyclerView, autoScrollRunnable); // 循环滚动
        }
    };

    public ApListAdapter() {
        // Starts with every position at -1, so nothing is dispatched before startSelection.
        resetState();
    }


    private void initScroller(Context context) {
        if (scroller == null) {
            scroller = ScrollerCompat.create(context, new LinearInterpolator());
        }
    }

    // 派发给外部修改选中状态的逻辑，通知选中范围变化
    private void dispatchSelection() {
        // startPosition stays -1 when the touched row had no checkbox, so such a drag reports
        // nothing.
        if (listener == null || startPosition == -1 || currentPosition == -1) {
            return;
        }


        // The first hit reports just that item and clears the direction code.
        if (lastPosition == -1) {    // 第一次选中的情况
            scrollDirection = 0;
            listener.updateRange(currentPosition, currentPosition);

        } else if (lastPosition > currentPosition) {

            // 框选取消时，判断是否可不处理前面的范围值
            if (lastPosition - currentPosition == 1) {
                // For a one-step move to a lower position, codes 0 and 2 report only the new item;
                // other codes span both positions.
                if (scrollDirection == 0 || scrollDirection == 2) {
                    listener.updateRange(currentPosition, currentPosition);
                } else {
                    listener.updateRange(currentPosition, lastPosition);
                }

                scrollDirection = dragWithoutCheckbox ? 2 : 3;
            } else {
                if (scrollDirection == 1) {
                    listener.updateRange(currentPosition, lastPosition);

                } else if (scrollDirection == 4) {
                    listener.updateRange(currentPosition, currentPosition);

                } else {
                    // Example: last 5, current 3, code 0 reports 3 to 4, because 5 was already
                    // reported.
                    listener.updateRange(currentPosition, lastPosition - 1);
                }

                scrollDirection = 2;
            }
        } else if (lastPosition < currentPosition) {

            // 反选取消时，判断是否可不处理前面的范围值
            if (currentPosition - lastPosition == 1) {
                if (scrollDirection == 0 || scrollDirection == 1) { // 如果处于初始状态/前一次处于向上状态
                    listener.updateRange(currentPosition, currentPosition);
                } else {
                    listener.updateRange(lastPosition, currentPosition);
                }

                scrollDirection = dragWithoutCheckbox ? 1 : 4;
            } else {
                // Mirrors the branch above: e.g. last 3, current 6, code 0 reports 4 to 6; code 2
                // includes 3; code 3 reports only 6.
                if (scrollDirection == 2) {
                    listener.updateRange(lastPosition, currentPosition);

                } else if (scrollDirection == 3) {
                    listener.updateRange(currentPosition, currentPosition);

                } else {
                    listener.updateRange(lastPosition + 1, currentPosition);
                }

                scrollDirection = 1;
            }
        }

        // Equal positions match no branch and report nothing.
        lastPosition = currentPosition;
    }

    private void handleDragMove(MotionEvent e) {

        int y = (int) e.getY();

        if (y < topEdge) { // 上方区域
            lastX = e.getX();
            lastY = 0; // 保持在列表顶部以内，滚动时可找到子项
            // Example: topEdge -20 and y -50 give -30 / 3 = -10 pixels per frame.
            scrollDelta = -(topEdge - y) / 3;

            // The flag stops startAutoScroll from being called on each move, while scrollDelta
            // still follows the finger.
            if (!autoScrollingUp) {
                autoScrollingUp = true;
                startAutoScroll();
            }
        } else if (y > bottomEdge) { // 下方区域

            lastX = e.getX();
            lastY = e.getY();
            // Example: height 800 and edgeSize 168 give bottomEdge 632; y 700 asks for 22, which
            // is capped to 16.
            scrollDelta = (y - bottomEdge) / 3;

            if (!autoScrollingDown) {
                autoScrollingDown = true;
                startAutoScroll();
            }
        } else {

            // Back in the middle: forget the edge point and stop scrolling.
            autoScrollingDown = false;
            autoScrollingUp = false;
            lastX = Float.MIN_VALUE;
            lastY = Float.MIN_VALUE;
            stopAutoScroll();
        }
    }

    // 重置状态
    private void resetState() {
        // scrollDirection is not cleared here; the next first hit in dispatchSelection sets it to
        // 0.
        setSelecting(false);
        startPosition = -1;
        currentPosition = -1;
        initialPosition = -1;
        lastPosition = -1;
        autoScrollingUp = false;
        autoScrollingDown = false;
        lastX = Float.MIN_VALUE;
        lastY = Float.MIN_VALUE;

        stopAutoScroll();
    }

    private void scrollRecyclerBy(int delta) {

        final int maxScrollDelta = 16;
        int dy;
        if (delta > 0) {
            dy = Math.min(delta, maxScrollDelta);
        } else {
            dy = Math.max(delta, -maxScrollDelta);
        }

        recyclerView.scrollBy(0, dy);
        // 滑动后更新选中项
        if (lastX != Float.MIN_VALUE && lastY != Float.MIN_VALUE) {
            selectAt(recyclerView, lastX, lastY);
        }
    }


    private void selectAt(RecyclerView recyclerView, float x, float y) {
        // A point over no child, or a child with no adapter position, leaves currentPosition
        // unchanged.
        View child = recyclerView.findChildViewUnder(x, y);
        if (child != null) {
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                currentPosition = position;
                dispatchSelection();
            }
        }
    }
    private void selectAtEvent(RecyclerView recyclerView, MotionEvent e) {
        selectAt(recyclerView, e.getX(), e.getY());
    }

    // 设置选中状态
    public void setSelecting(boolean isSelecting) {
        selecting = isSelecting;
    }

    // 设置选中项变化回调
    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public void setTouchSlop(float touchSlop) {
        this.touchSlop = touchSlop;
    }


    public void startSelection(int position) {
        setSelecting(true);
        startPosition = position;
        // currentPosition -1 makes dispatch wait for the first selectAt, and lastPosition -1 makes
        // that first dispatch report a single item.
        currentPosition = -1;
        initialPosition = position;
        lastPosition = -1;
    }
    // 为 true 时只有在左侧复选框区域按下后拖动才进入多选状态
    public void setDragWithoutCheckbox(boolean dragWithoutCheckbox) {
        this.dragWithoutCheckbox = dragWithoutCheckbox;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        // An empty list never takes over the gesture.
        if (rv.getAdapter().getItemCount() == 0) {
            return false;
        }

        int action = MotionEventCompat.getActionMasked(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 主要用于识别是否是拖拽事件
                downX = e.getX();
                downY = e.getY();
                // Each new touch clears the previous selection state, so a selection never spans
                // two gestures.
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:

                // Once selecting, the start checks are skipped, but the method still returns true
                // below.
                if (selecting) break; // 已在多选模式则不需要再判断

                float dx = Math.abs(e.getX() - downX);
                float dy = Math.abs(e.getY() - downY);

                // 如果进入选中状态的点在复选框区
                if (dragWithoutCheckbox) {
                    // Any drag that began within twice touchSlop of the left edge qualifies, e.g.
                    // slop 24 gives the first 48 pixels.
                    if (downX < touchSlop * 2) {

                        touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                        if (touchedView != null) {

                            // selecting becomes true even when the row has no checkbox; the
                            // gesture is then taken but reports nothing.
                            selecting = true;

                            CheckBox checkbox = touchedView.findViewById(R.id.item_ap_check);
                            if (checkbox != null) {
                                startSelection(rv.getChildAdapterPosition(touchedView));
                            }
                        }
                    }
                } else {

                    // Example with slop 24: dx 30, dy 10 starts selection; dx 30, dy 30 does not.
                    if (dy < touchSlop && dx > touchSlop) { // 进入多选状态

                        touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                        if (touchedView != null) {

                            selecting = true;

                            CheckBox checkbox = touchedView.findViewById(R.id.item_ap_check);
                            if (checkbox != null) {
                                startSelection(rv.getChildAdapterPosition(touchedView));
                            }
                        }
                    }
                }


                break;
        }

        if (!selecting) return false;


        // Stored for startAutoScroll, stopAutoScroll and the runnable, which all use it.
        this.recyclerView = rv;

        // A negative top edge means upward scrolling starts only once the finger is more than 20
        // pixels above the list.
        final int EXTRA_TOP_AREA = -20; // 调整上边界上移
        topEdge = EXTRA_TOP_AREA;


        // Recomputed on each intercepted event, so changes in height are picked up.
        bottomEdge = rv.getHeight() - edgeSize;
        // Returning true sends the rest of the gesture to onTouchEvent.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        if (!selecting) {
            return;
        }

        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_CANCEL:
            // Lifting a second finger ends the selection, just like the final lift.
            case MotionEvent.ACTION_POINTER_UP:
                resetState();
                break;
            case MotionEvent.ACTION_UP:

                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                // 自动滚动的情况下不需要修改选中范围
                if (!autoScrollingUp && !autoScrollingDown) {
                    selectAtEvent(rv, e);
                }

                // Runs on every move, so returning to the middle stops auto scroll.
                handleDragMove(e);
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    // 启动自动滚动
    public void startAutoScroll() {
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            initScroller(context);
            // A running scroller means a loop is already active; removing callbacks first prevents
            // a second copy of the runnable.
            if (!scroller.isFinished()) return;

            recyclerView.removeCallbacks(autoScrollRunnable);

            // A 100000 ms duration keeps the scroller alive as a running flag until stopAutoScroll
            // aborts it.
            scroller.startScroll(
                    0,
                    scroller.getCurrY(),
                    0,
                    5000,
                    100000
            );

            ViewCompat.postOnAnimation(recyclerView, autoScrollRunnable);
        }
    }

    public void stopAutoScroll() {
        if (scroller != null && !scroller.isFinished()) {
            // If the scroller has already finished, the runnable has stopped reposting itself, so
            // there is nothing to remove.
            recyclerView.removeCallbacks(autoScrollRunnable);
            scroller.abortAnimation();
        }
    }

    // 回调接口，供外部处理选中项变化
    public interface SelectionCallback {
        /**
         * 选中范围发生变化时调用
         *
         * @param start              开始位置
         * @param end                结束位置
         */
        void updateRange(int start, int end);
    }
}

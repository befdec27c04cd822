/*
 * Turns vertical drags along one edge of a vertical list into item picking. A drag that starts
 * within a 70dp strip triggers picking; the strip is measured from the left, or from the right
 * after setRight(true) mirrors x. Each move event adds the scroll offset to y and divides by
 * itemHeight to get an item index. That index goes to LeftAreaMoveListener as type 0 for downward
 * or 1 for upward, and a release sends -1 with position -1. Near the bottom or top edge the list
 * also scrolls to the picked item. lastTouchY and the three moving flags carry the gesture between
 * events and are reset on down and up.
 */
package com.renrorex.ims.widget;

import log.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;

public class MoveChoiceRecyclerView extends RecyclerView {

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public interface LeftAreaMoveListener {

        /**
         * type is 0 while dragging down, 1 while dragging up and -1 on release; downward drags cap
         * moveToPosition at itemCount-1 and upward drags floor it at 0.
         */
        void onLeftAreaMove(int type, int moveToPosition);
    }

    private LeftAreaMoveListener leftAreaMoveListener;

    /**
     * type == 1 上滑
     * type == 0 下滑
     * type == -1 抬起
     * moveToPosition 要移动到的item的position
     */
    public void setmLeftAreaMoveListener(LeftAreaMoveListener leftAreaMoveListener) {
        this.leftAreaMoveListener = leftAreaMoveListener;
    }

    /**
     * Content-space y (scroll offset plus touch y) where the last reported step happened; the next
     * step's distance is measured from here.
     */
    private float lastTouchY = 0;

    private boolean isMoving = false;

    //判断是不是下滑
    private boolean isMovingDown = false;
    //判断是不是上滑
    private boolean isMovingUp = false;
    //判断是不是右边的item
    private boolean isRightSide = false;

    private final int leftAreaWidth = dpToPx(RenrorexApplication.getAppContext(), 70);

    private final int defaultItemHeight = dpToPx(RenrorexApplication.getAppContext(), 70);
    private int itemHeight;

    public int dpToPx(Context context, float dp) {
        // Layout previews use a fixed density of 1.5; the +0.5 rounds to nearest, e.g. 70dp at
        // density 3 gives 210.5, stored as 210.
        float scale = isInEditMode() ? 1.5f : context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public MoveChoiceRecyclerView(Context context) {
        this(context, null);
    }

    public MoveChoiceRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveChoiceRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsMoveChoiceRecyclerView,
                defStyleAttr, 0);
        itemHeight = typedArray.getDimensionPixelSize(0, defaultItemHeight);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean superRet = false;
        //距离顶部的高度
        int top = computeVerticalScrollOffset();
        float x = e.getX();
        float y = e.getY();

        // y position within the whole list content
        float contentY = top + y;
        if (isRightSide)
            x = this.getWidth() - x;

        // Inside the strip the event goes through RecyclerView's intercept logic instead of its
        // scroll handling, so the list does not follow the finger; outside it, events go straight
        // to normal handling unless a strip drag is already under way.
        if (x < leftAreaWidth) {
            superRet = super.onInterceptTouchEvent(e);
        } else {
            if (!isMoving)
                return super.onTouchEvent(e);
            else
                superRet = super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = contentY;

                isMoving = false;
                isMovingDown = false;
                isMovingUp = false;
                return superRet;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started in the strip, isMoving keeps it active even after the
                // finger leaves the strip.
                if (isMoving || (x < leftAreaWidth)) {
                    int height = this.getHeight();
                    int itemCount = getAdapter().getItemCount();
                    isMoving = true;

                    // A first downward step needs more than a third of a row (integer division,
                    // e.g. 70px for 210px rows); once already moving down, any further downward
                    // movement counts.
                    if (contentY - lastTouchY > itemHeight / 3 || (contentY - lastTouchY > 0 && isMovingDown)) {
                        isMovingDown = true;
                        isMovingUp = false;

                        float needOffset = 0;
                        int itemIndex;
                        // In the bottom row-height band the index is pushed half a row ahead and
                        // scrolled into view; more than a row below the view it is pulled back
                        // half a row. E.g. height 1000, rows 210, y 900, contentY 1300:
                        // (1300+105)/210 gives 6.
                        if (y >= height - itemHeight) {
                            if (y < height)
                                needOffset = (itemHeight / 2f);
                            else if (y > height + itemHeight)
                                needOffset = -(itemHeight / 2f);
                            itemIndex = Math.min((int) ((contentY + needOffset) / itemHeight), itemCount - 1);
                            Logger.log("----向下滑动到底部y2=" + y + "needOffset" + needOffset + "index==" + itemIndex);
                            scrollToPosition(itemIndex);
                            lastTouchY = contentY;
                            superRet = false;
                        } else {
                            itemIndex = Math.min((int) contentY / itemHeight, itemCount - 1);
                            lastTouchY = contentY;
                            superRet = true;
                        }
                        if (leftAreaMoveListener != null)
                            leftAreaMoveListener.onLeftAreaMove(0, itemIndex);

                        return superRet;
                    } else if (contentY - lastTouchY < -(itemHeight / 3) || (contentY - lastTouchY < 0 && isMovingUp)) {
                        isMovingUp = true;
                        isMovingDown = false;

                        float needOffset = 0;
                        int itemIndex;
                        // Below the top row band the index is plain content y over row height;
                        // otherwise it is scrolled to, and when y is more than a row above the
                        // view needOffset is -itemHeight - y, e.g. y -300 with 210px rows adds 90.
                        if (y > itemHeight) {
                            lastTouchY = contentY;
                            itemIndex = Math.max((int) contentY / itemHeight, 0);
                            superRet = true;
                        } else {
                            if (y < -itemHeight)
                                needOffset = (-itemHeight - y);
                            itemIndex = Math.max((int) (contentY + needOffset) / itemHeight, 0);
                            Logger.log("----向上滑动到顶部=" + y + "itemIndex=" + itemIndex + "needOffset=" + needOffset);
                            scrollToPosition(itemIndex);
                            lastTouchY = contentY;
                            superRet = false;
                        }
                        if (leftAreaMoveListener != null)
                            leftAreaMoveListener.onLeftAreaMove(1, itemIndex);

                        return superRet;
                    }
                    // Movement under the threshold returns without updating lastTouchY, so small
                    // steps add up until a third of a row is crossed.
                    return false;
                }
                return superRet;
            case MotionEvent.ACTION_UP:
                if (leftAreaMoveListener != null)
                    leftAreaMoveListener.onLeftAreaMove(-1, -1);

                lastTouchY = 0;
                isMoving = false;
                isMovingDown = false;
                isMovingUp = false;
                return super.onTouchEvent(e);
            default:
                return superRet;
        }
    }

    public void setRight(boolean rightSide) {
        isRightSide = rightSide;
    }

}

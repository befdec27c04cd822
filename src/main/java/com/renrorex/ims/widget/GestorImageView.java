/*
 * Shows an image that can be pinch-zoomed, panned with one finger while zoomed, tapped and
 * long-pressed, drawing it through its own matrix over a black background. onTouch drives
 * everything. A first finger snapshots the matrices and starts a long-press timer. A second finger
 * switches to zoom mode and records the finger spacing. Moves apply an incremental scale or a
 * clamped pan. Releases run the zoom-bound check or tap detection. scale and translatePoint track
 * the zoom and pan alongside imageMatrix, and checkZoomBounds rebuilds the matrix from
 * initialMatrix when scale leaves 1..4.
 */
package com.renrorex.ims.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class GestorImageView extends ImageView implements View.OnTouchListener {

    /**
     * Read once in initListeners to decide whether this view listens to its own touches.
     */
    private boolean touchEnabled = true;//是否开启缩放功能
    //模式
    private int touchMode = 0;// 0-无 1-拖动 2-放大缩小
    /**
     * Ratio of the current to the previous finger spacing for one move event; scale is multiplied
     * by it.
     */
    float scaleStep;
    private float oldDistance;
    /**
     * Product of all pinch steps; 1 means unzoomed, and after a pinch ends checkZoomBounds brings
     * it back into [1, 4].
     */
    float scale = 1.0f;//缩放倍数
    private OnImageClickListener clickListener;
    private Runnable longPressRunnable;
    /**
     * Delay in milliseconds before a held, unmoved finger counts as a long press.
     */
    private static final int LONG_PRESSED_THRESHOLD = 1000;

    //放大矩阵 缩小矩阵 第一次矩阵
    private Matrix imageMatrix = new Matrix();
    /**
     * Snapshot of the matrix taken on each first-finger and second-finger down, exposed through
     * getBeforeImageMatrix.
     */
    private Matrix beforeImageMatrix = new Matrix();
    /**
     * Never modified in this class, so it stays the identity; each reset copies it back into
     * imageMatrix.
     */
    private Matrix initialMatrix=new Matrix();

    private PointF downPoint = new PointF();//down点
    private PointF lastPoint = new PointF();//上一次move的点
    private PointF pointerDownPoint = new PointF();
    private PointF midPoint;
    private PointF centerPoint=new PointF();
    /**
     * Accumulated pan offset, clamped in translate and zeroed by resetZoom.
     */
    private PointF translatePoint=new PointF(0,0);

    private final Handler handler = new Handler();
    /**
     * Set by the long-press runnable; it suppresses the tap callback in checkClick for the rest of
     * that gesture.
     */
    private boolean longPressed = false;

    public GestorImageView(Context context){
        this(context,null);
    }
    public GestorImageView(Context context,AttributeSet set){
        this(context,set,0);
    }
    public GestorImageView(Context context,AttributeSet set,int defStyleAttr){
        super(context,set,defStyleAttr);
        midPoint=new PointF(0,0);
        initListeners();
    }

    private void initListeners() {
        if(touchEnabled){
            setOnTouchListener(this);
        }
        // Fires after LONG_PRESSED_THRESHOLD unless removed first by a move beyond 10px, a second
        // finger, finger up or cancel.
        longPressRunnable=new Runnable() {
            @Override
            public void run() {
                longPressed=true;
                performLongClick();
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on first call so the centre is computed once; it is in view-local
                // coordinates.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerPoint.set(getWidth()/2,getHeight()/2);
            }
        });
    }

    /**
     * 放大或缩小
     */
    private boolean checkZoomBounds() {
        // Acts only when a pinch was in progress; single-finger releases go through checkClick
        // instead.
        if (touchMode == 2 ) {
            // Past 4x, the matrix is rebuilt rather than corrected: start from initialMatrix,
            // scale 4x about the view centre, then reapply the pan. A pinch released at 5x lands
            // at exactly 4x.
            if (scale > 4f) {
                //手指抬起时，如果缩放幅度过大，自动缩放到正常范围,以中心点为原点
                zoomIn();
                imageMatrix.set(initialMatrix);
                imageMatrix.postScale(4f, 4f, centerPoint.x, centerPoint.y);//中心
                imageMatrix.postTranslate(translatePoint.x,translatePoint.y);
                invalidate();
                return false;
            }else if(scale<1) {
                //还原
                resetZoom();
                imageMatrix.set(initialMatrix);
                invalidate();
                return false;
            }else{
                invalidate();
            }
        }
        return true;
    }

    /**
     * 手指间的距离
     */
    private float getFingerSpacing(MotionEvent motionEvent){
        // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
        float spacingX = motionEvent.getX(1) - motionEvent.getX(0);
        float spacingY = motionEvent.getY(1) - motionEvent.getY(0);
        return (float) Math.sqrt(spacingX * spacingX + spacingY * spacingY);
    }

    /**
     * 缩放倍数设为最大值
     */
    private void zoomIn() {
        scale = 4f;
    }

    /**
     * 返回到初始状态
     */
    private void resetZoom() {
        translatePoint.set(0,0);
        scale = 1f;
    }

    /**
     * 是否点击事件
     *
     * @param endX 点击的x坐标
     * @param endY 点击的y坐标
     * @param startX 按下的x坐标
     * @param startY 按下的y坐标
     * @return boolean
     */
    boolean checkClick(float endX, float endY, float startX, float startY) {
        // A tap means under 10px of travel on each axis and no long press: down at (100,100) and
        // up at (105,108) is a tap. setIvClickListener must have been called before a tap reaches
        // here.
        float offsetX = Math.abs(endX - startX);
        float offsetY = Math.abs(endY - startY);
        if (offsetX < 10 && offsetY < 10 && !longPressed) {
            clickListener.onImageClick();
        }
        // At 1x, any drift from the gesture is thrown away by snapping back to the initial matrix.
        if (scale == 1.0f) {
            imageMatrix.set(initialMatrix);
            invalidate();
        }
        return false;
    }

    /**
     * 移动操作 移动的距离为  scale-1/2*w  scale-1/2*h
     */
    public void translate(float dx, float dy) {
        // The pan is accumulated, then clamped to ±(scale-1)*size/2; at scale 2 with a width of
        // 1000 the x offset stays within ±500. When an axis hits its limit, that axis's whole step
        // is left out of the matrix.
        translatePoint.set(translatePoint.x+dx,translatePoint.y+dy);
        if(translatePoint.x>=(scale-1)*getWidth()/2){
            translatePoint.x=(scale-1)*getWidth()/2;
            dx=0;
        }else if(translatePoint.x<=-(((scale-1)*getWidth()))/2){
            translatePoint.x=-((scale-1)*getWidth())/2;
            dx=0;
        }
        if(translatePoint.y>=(scale-1)*getHeight()/2){
            translatePoint.y=(scale-1)*getHeight()/2;
            dy=0;
        }else if(translatePoint.y<=-(((scale-1)*getHeight()))/2){
            translatePoint.y=-((scale-1)*getHeight())/2;
            dy=0;
        }
        imageMatrix.postTranslate(dx, dy);
        invalidate();

    }

    public Matrix getBeforeImageMatrix() {
        return beforeImageMatrix;
    }

    @Override
    public Matrix getImageMatrix() {
        return imageMatrix;
    }

    public float getInitializationBitmapHeight() {
        // The view's height times the current zoom, not the bitmap's own height.
        return getHeight() * scale;
    }

    public float getInitializationBitmapWidth() {
        return getWidth() * scale;
    }

    public OnImageClickListener getIvClickListener() {
        return this.clickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The black fill comes before concat, so the background is not transformed.
        canvas.drawColor(Color.BLACK);
        if (imageMatrix != null) {
            // Concatenated before super.onDraw, so ImageView's own image drawing is transformed by
            // imageMatrix.
            canvas.concat(imageMatrix);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //当照片放大并移动时，ImageView不拦截事件
        if(scale!=1){
            // While zoomed, the parent may not intercept, so pans are not taken over by a
            // scrolling container.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction()&MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                touchMode=1;
                beforeImageMatrix.set(getImageMatrix());
                imageMatrix.set(getImageMatrix());
                lastPoint.set(event.getX(), event.getY());
                downPoint.set(event.getX(), event.getY());
                longPressed = false;
                //如果response移动较小，才触发长按
                handler.postDelayed(longPressRunnable, LONG_PRESSED_THRESHOLD);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handler.removeCallbacks(longPressRunnable);
                // Lifting either finger ends the pinch; touchMode 0 keeps the remaining finger
                // from panning until the next down.
                checkZoomBounds();
                touchMode=0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touchMode=2;
                pointerDownPoint.set(event.getX(), event.getY());
                oldDistance=getFingerSpacing(event);
                // Fingers 10px apart or closer are too close for a stable ratio, so no snapshot is
                // taken here, and move events skip the scale step too.
                if(oldDistance>10f){
                    beforeImageMatrix.set(getImageMatrix());
                    imageMatrix.set(getImageMatrix());
                }
                // 如果多指触碰，移除长按事件
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_UP://移除长按事件
                // Gives touch interception back to the parent once the last finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
                handler.removeCallbacks(longPressRunnable);
                touchMode=0;
                checkClick(event.getX(),event.getY(),downPoint.x,downPoint.y);
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果按下释放有移动，则不触发长按事件
                float offsetX = Math.abs(event.getX() - downPoint.x);
                float offsetY = Math.abs(event.getY() - downPoint.y);
                // Moving more than 10px from the down point cancels the pending long press.
                if (offsetX > 10 || offsetY > 10) {
                    handler.removeCallbacks(longPressRunnable);
                }
                // One-finger panning only happens while zoomed in.
                if(touchMode==1&&scale>1){//单指滑动
                    float dx=event.getX()-lastPoint.x;
                    float dy=event.getY()-lastPoint.y;
                    lastPoint.set(event.getX(), event.getY());
                    translate(dx,dy);
                }else if(touchMode==2){//双指缩放
                    float distance=getFingerSpacing(event);
                    PointF midPoint=getMidPoint(event);
                    this.midPoint=midPoint;
                    if(distance>10f){
                        // Scaling is incremental: spacing going from 200 to 220 gives a step of
                        // 1.1, scale goes from 1.0 to 1.1, and the matrix is scaled by 1.1 about
                        // the finger midpoint.
                        scaleStep=distance/oldDistance;
                        scale*=scaleStep;
                        imageMatrix.postScale(scaleStep, scaleStep,midPoint.x,midPoint.y);
                        invalidate();
                    }
                    // Updated even when the step was skipped, so the next ratio is measured from
                    // the latest spacing.
                    oldDistance = distance;
                }
                break;
        }
        // Every event is consumed, so this view keeps receiving the whole gesture.
        return true;
    }

    private PointF getMidPoint(MotionEvent event) {
        float X=(event.getX(1)+event.getX(0))/2;
        float Y=(event.getY(1)+event.getY(0))/2;
        return new PointF(X,Y);
    }


    @Override
    public void setImageMatrix(Matrix matrix) {
        // Copies the values into the existing matrix rather than keeping the caller's object.
        this.imageMatrix.set(matrix);
        invalidate();
    }

    public void setIvClickListener(final OnImageClickListener ivClickListener) {
        this.clickListener=ivClickListener;
    }

    /**
     * Callback fired by checkClick when a short, unmoved touch ends.
     */
    public interface OnImageClickListener {

        void onImageClick();

    }
}

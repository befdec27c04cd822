/*
 * Turns a stream of touch events into a scale gesture based on finger spread and reports its
 * start, updates and end to a listener. In normal mode the focus is the average of the active
 * pointers, and the span is twice their mean distance from that focus. A double tap (state 1) or a
 * held stylus primary button (state 2) anchors the gesture at a pivot instead. In that case only
 * vertical distance from the pivot counts, and drag direction decides whether the factor rises or
 * falls. Spans are re-baselined whenever the pointer set changes, so adding or lifting a finger is
 * not read as scaling.
 */
package app.gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MultiTouchDetector {

    private final Context context;
    private final MultiTouchListener listener;
    private final Handler handler;

    /**
     * True from a start the listener accepted until the matching end; onGestureEnd is only sent
     * while this is set.
     */
    private boolean inProgress;
    private boolean doubleTapEnabled;
    private boolean panEnabled;

    private float focusX;
    private float focusY;
    private float deltaX;
    private float deltaY;
    private float lastDeltaX;
    private float lastDeltaY;
    private float currentSpan;
    private float baseSpan;
    /**
     * Span saved when a gesture ended or the pointer set changed; a fresh start needs the span to
     * move more than touchSlopDouble away from it.
     */
    private float pivotDistance;
    private float pivotX;
    private float pivotY;
    private long gestureStartTime;
    private long eventTime;
    /**
     * Twice the platform's scaled touch slop; used as the start threshold and as the minimum span
     * in pivot mode.
     */
    private int touchSlopDouble;

    private int touchSlop;
    private GestureDetector gestureDetector;

    private static final int STATE_NONE = 0;

    public interface MultiTouchListener {
        boolean onGestureStarted(MultiTouchDetector detector);
        boolean onGestureUpdate(MultiTouchDetector detector);
        void onGestureEnd(MultiTouchDetector detector);
    }

    /**
     * 0 for none, 1 after a double tap, 2 while the stylus button is held; any non-zero value
     * selects pivot mode.
     */
    private int state = STATE_NONE;
    private boolean movingUp;

    public MultiTouchDetector(Context context, MultiTouchListener listener) {
        this(context, listener, null);
    }

    private boolean isGestureActive() {
        return state != STATE_NONE;
    }

    public float getCurrentSpan() {
        return currentSpan;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /**
     * In pivot mode the factor is 1 plus or minus half the relative change, e.g. base 200, current
     * 100 while above the pivot gives 1 + 0.25 = 1.25; otherwise it is the plain ratio, e.g. 300 /
     * 200 = 1.5, or 1 with no base span.
     */
    public float getScaleFactor() {
        float scale = 1.0f;
        if (isGestureActive()) {
            boolean prev = false;
            // Shrinking the distance above the pivot or growing it below the pivot both push the
            // factor above 1.
            if (movingUp && currentSpan < baseSpan
                    || !movingUp && currentSpan > baseSpan) {
                prev = true;
            }

            float cur = Math.abs(1.0f - currentSpan / baseSpan) * 0.5f;

            // No scaling while the base span is within the slop
            if (baseSpan <= touchSlopDouble) {
                return 1.0f;
            }

            // Scale up or down depending on the drag direction relative to the base span
            if (prev) {
                scale = 1.0f + cur;
            } else {
                scale = 1.0f - cur;
            }
        } else if (baseSpan > 0) {
            scale = currentSpan / baseSpan;
        }
        return scale;
    }

    /**
     * Measured from the last start or accepted update, so it covers the interval of the current
     * update.
     */
    public long getElapsedTime() {
        return eventTime - gestureStartTime;
    }

    public double getElapsedSeconds() {
        return getElapsedTime() / 1000.0;
    }

    public boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();
        int action = event.getActionMasked();

        if (doubleTapEnabled) {
            gestureDetector.onTouchEvent(event);
        }

        final int count = event.getPointerCount();
        // A held stylus primary button marks a pan; releasing it while in state 2 sets doubleTap
        // and ends the pivot gesture.
        boolean ongoingPan = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        boolean doubleTap = state == 2 && !ongoingPan;
        // Finger lifted, cancelled, or stylus released in state 2 all end the current stream.
        boolean isTripleTap = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || doubleTap;
        // A new down or any end first closes a running gesture; end events then return without
        // further work.
        if ((action == MotionEvent.ACTION_DOWN) || isTripleTap) {
            if (inProgress) {
                listener.onGestureEnd(this);
                inProgress = false;
                pivotDistance = 0;
                state = STATE_NONE;
            } else if (isGestureActive() && isTripleTap) {
                inProgress = false;
                pivotDistance = 0;
                state = STATE_NONE;
            }
            if (isTripleTap) {
                return true;
            }
        }

        // Stylus pivot mode begins only when nothing else is active, with the pivot at the event's
        // position.
        if (!inProgress && panEnabled && !isGestureActive() && !isTripleTap) {
            if (ongoingPan) {
                pivotX = event.getX();
                pivotY = event.getY();
                state = 2;
                pivotDistance = 0.0f;
            }
        }

        // Any change in the pointer set forces the re-baseline below, so the jump in average
        // position is not counted as scaling.
        final boolean streamComplete = action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_POINTER_DOWN
                || doubleTap;

        // The pointer going up is left out and the average uses one fewer, e.g. three pointers
        // with one lifting average over two.
        final int index = (action == MotionEvent.ACTION_POINTER_UP) ? event.getActionIndex() : -1;
        final int skipIndex = index;
        final int div = (action == MotionEvent.ACTION_POINTER_UP) ? count - 1 : count;

        float centerX;
        float centerY;

        // Pivot mode centres on the pivot and notes whether the first pointer lies above it.
        if (isGestureActive()) {
            centerX = pivotX;
            centerY = pivotY;
            movingUp = event.getY() < centerY;
        } else {
            centerX = 0;
            centerY = 0;

            for (int i = 0; i < count; i++) {
                if (skipIndex == i) {
                    continue;
                }
                centerX += event.getX(i);
                centerY += event.getY(i);
            }
            centerY /= div;
            centerX /= div;
        }

        // Span is twice the mean absolute offset from the centre, e.g. fingers at x 100 and 300
        // give centre 200, mean offset 100 and spanX 200, their real distance.
        float devSumX = 0;
        float devSumY = 0;

        for (int i = 0; i < count; i++) {
            if (skipIndex == i)
                continue;

            devSumX += Math.abs(event.getX(i) - centerX);
            devSumY += Math.abs(event.getY(i) - centerY);
        }

        float devX = devSumX / div;
        float devY = devSumY / div;

        float spreadX = 2.0f * devX;
        float spreadY = 2.0f * devY;
        float spanX;
        float spanY;

        spanX = spreadX;
        spanY = spreadY;

        // Normal mode combines both axes; pivot mode uses only the vertical spread.
        float spanF = !isGestureActive()
                ? (float) Math.hypot(spanX, spanY)
                : spanY;

        boolean wasInProgress = inProgress;
        focusX = centerX;
        focusY = centerY;

        // touchSlop is always 0 and the span is never negative, so a normal gesture ends here only
        // on a pointer change.
        if (!isGestureActive() && inProgress
                && (spanF < touchSlop || streamComplete)) {
            listener.onGestureEnd(this);
            inProgress = false;
            pivotDistance = spanF;
        }

        if (streamComplete) {
            deltaX = lastDeltaX = spreadX;
            deltaY = lastDeltaY = spreadY;
            currentSpan = baseSpan = pivotDistance = spanF;
        }

        final int minSpan = isGestureActive()
                ? touchSlopDouble
                : touchSlop;
        // Starts when the span is large enough and either a gesture was running before this event
        // or the span moved past touchSlopDouble since pivotDistance; the listener's return
        // decides whether it really starts.
        if (!inProgress && spanF >= minSpan &&
                (wasInProgress || Math.abs(spanF - pivotDistance) > touchSlopDouble)) {
            deltaX = lastDeltaX = spreadX;
            deltaY = lastDeltaY = spreadY;
            currentSpan = baseSpan = spanF;
            gestureStartTime = eventTime;
            inProgress = listener.onGestureStarted(this);
        }

        // If onGestureUpdate returns false the old base is kept, so later factors build up from it
        // rather than from the previous event.
        if (action == MotionEvent.ACTION_MOVE) {
            deltaX = spreadX;
            deltaY = spreadY;

            currentSpan = spanF;

            boolean updatePrev = true;

            if (inProgress) {
                updatePrev = listener.onGestureUpdate(this);
            }

            if (updatePrev) {
                lastDeltaX = deltaX;
                lastDeltaY = deltaY;
                baseSpan = currentSpan;
                gestureStartTime = eventTime;
            }
        }

        return true;
    }

    /**
     * The detector is created only once; its double-tap callback anchors pivot mode at the tap
     * point.
     */
    public void setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
        if (enabled && gestureDetector == null) {
            GestureDetector.SimpleOnGestureListener gestureListener
                    = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    pivotX = e.getX();
                    pivotY = e.getY();
                    state = 1;
                    return true;
                }
            };
            gestureDetector = new GestureDetector(context, gestureListener, handler);
        }
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    /**
     * Double tap is enabled for target SDK above 18 and stylus pan for target SDK above 22.
     */
    public MultiTouchDetector(Context context,
                               MultiTouchListener listener,
                               Handler handler) {
        this.context = context;
        this.listener = listener;
        touchSlopDouble = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
        touchSlop = 0;
        this.handler = handler;

        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > 18) {
            setDoubleTapEnabled(true);
        }
        if (targetSdkVersion > 22) {
            setPanEnabled(true);
        }
    }
}

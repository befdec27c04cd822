/*
 * Forwards drawing to a wrapped drawable, then paints an optional overlay drawable on top,
 * stretched to this drawable's bounds. Draw and visibility events are reported to the registered
 * VisibilityCallback.
 */
package app.drawee;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.VisibilityAwareDrawable;
import com.facebook.drawee.drawable.VisibilityCallback;

/**
 * The main use of this class is to draw overlay
 */
public class OverlayDrawable extends ForwardingDrawable implements VisibilityAwareDrawable {

    private VisibilityCallback callback;
    Drawable overlay = null;

    public OverlayDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    @SuppressLint("WrongCall")
    public void draw(Canvas canvas) {
        // When invisible, neither the callback nor either drawable draws. The overlay's bounds are
        // reset on every draw so it follows size changes.
        if (isVisible()) {
            if (callback != null) {
                callback.onDraw();
            }
            super.draw(canvas);
            if (overlay != null) {
                overlay.setBounds(getBounds());
                overlay.draw(canvas);
            }
        }
    }

    @Override
    public void setVisibilityCallback(VisibilityCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getIntrinsicHeight() {
        // -1 reports no intrinsic height, so the wrapped drawable's own size does not drive
        // layout.
        return -1;
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    public void setOverlay(Drawable overlay) {
        this.overlay = overlay;
        // invalidateSelf requests a redraw so the change shows. Passing null removes the overlay.
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The callback hears the new visibility before the superclass applies it.
        if (callback != null) {
            callback.onVisibilityChange(visible);
        }
        return super.setVisible(visible, restart);
    }
}

/*
 * Displays an image clipped to a rectangle whose four corners each have their own radius. The
 * radii are resolved once from XML attributes in the constructor. Each onDraw then builds a path
 * from straight edges and quadratic corner curves, clips the canvas to it and lets the image view
 * draw inside.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renrorex.ims.R
import kotlin.math.max

class RoundImageView : AppCompatImageView {
    // radius
    private var cornerRadius = 0

    // four corner radius
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Five dimension attributes are read by index: the shared radius defaults to 24 px and
        // each corner defaults to 0.
        val array = context.obtainStyledAttributes(attrs, R.styleable.attrsRoundImageView)
        cornerRadius = array.getDimensionPixelOffset(2, 24)
        topLeftRadius = array.getDimensionPixelOffset(1, 0)
        topRightRadius = array.getDimensionPixelOffset(4, 0)
        bottomLeftRadius = array.getDimensionPixelOffset(0, 0)
        bottomRightRadius = array.getDimensionPixelOffset(3, 0)
        // A corner left at 0 inherits the shared radius, while a non-zero corner keeps its own
        // value. Example: a shared 24 with a top-left of 8 gives corners of 8, 24, 24 and 24. A
        // shared radius of 0 leaves the corners exactly as read.
        if (cornerRadius != 0) {
            if (topLeftRadius == 0) {
                topLeftRadius = cornerRadius
            }
            if (topRightRadius == 0) {
                topRightRadius = cornerRadius
            }
            if (bottomLeftRadius == 0) {
                bottomLeftRadius = cornerRadius
            }
            if (bottomRightRadius == 0) {
                bottomRightRadius = cornerRadius
            }
        }
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping happens only when the width exceeds the larger left radius plus the larger
        // right radius, and the height likewise, so opposite curves cannot meet. With all radii at
        // 24, both sides must exceed 48 px; otherwise the image draws unclipped.
        val intervalW =
            max(topLeftRadius, bottomLeftRadius) + max(topRightRadius, bottomRightRadius)
        val intervalH =
            max(topLeftRadius, topRightRadius) + max(bottomLeftRadius, bottomRightRadius)
        if (width > intervalW && height > intervalH) {
            // The path runs clockwise from the top edge. Each corner is a quadratic curve whose
            // control point is the corner itself.
            val path = Path()
            path.moveTo(topLeftRadius.toFloat(), 0f)
            path.lineTo((width - topRightRadius).toFloat(), 0f)
            path.quadTo(width.toFloat(), 0f, width.toFloat(), topRightRadius.toFloat())
            path.lineTo(width.toFloat(), (height - bottomRightRadius).toFloat())
            path.quadTo(
                width.toFloat(),
                height.toFloat(),
                (width - bottomRightRadius).toFloat(),
                height.toFloat()
            )
            path.lineTo(bottomLeftRadius.toFloat(), height.toFloat())
            path.quadTo(
                0f,
                height.toFloat(),
                0f,
                (height - bottomLeftRadius).toFloat()
            )
            path.lineTo(0f, topLeftRadius.toFloat())
            path.quadTo(0f, 0f, topLeftRadius.toFloat(), 0f)
            // Clipping has to precede super.onDraw so the image only paints inside the path.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}

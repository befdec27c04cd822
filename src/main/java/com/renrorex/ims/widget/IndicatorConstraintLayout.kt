/*
 * Draws a box with optional rounded corners and a triangular pointer on one edge behind the
 * layout's children, plus a shadow kept outside the outline. loadAttributes fills the shape
 * properties from XML and turns the shape paddings into offsets from the view edges. Their setters
 * flag the outline as stale whenever a value changes. onDraw turns that flag into a countdown of
 * rebuilding draws, measures the area inside the paddings and caps the corner radii. It then
 * traces the edges clockwise, using addRoundCorner for corners and addIndicatorPath for the
 * pointer. Listeners can replace the whole outline or just the pointer.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrorex.ims.R
import kotlin.math.sqrt

/**
 *
 * 三角型指示器 布局支持
 *
 *
 */
class IndicatorConstraintLayout(mContext: Context,
                                attrs: AttributeSet?, defStyleAttr: Int) :
        ConstraintLayout(mContext, attrs, defStyleAttr) {
    private val context: Context
    private val attrs: AttributeSet?
    private val paint: Paint
    private val path: Path

    /**
     * Stale-outline flag, raised by the shape setters, invalidate, onSizeChanged and init; onDraw
     * clears it and starts a fresh countdown in remainingDraws.
     */
    private var dirty = false
    /**
     * How many more onDraw calls rebuild the outline; once it reaches 0 the last built path is
     * clipped and drawn again unchanged.
     */
    private var remainingDraws = 0
    /**
     * Half of the shorter side of the shape area, recomputed on each rebuild; the four corner
     * getters return this instead of any larger radius, so the two corners on one side fit within
     * it.
     */
    private var borderRadiusLimit = 0f
        set(value) {
            if (field != value) dirty = true
            field = value
        }
    /**
     * Height of the area inside the top and bottom shape paddings, set in onDraw before the path
     * is traced and read by addIndicatorPath for left and right pointers.
     */
    private var shapeHeight = 0f
        set(value) {
            if (field != value) dirty = true
            field = value
        }
    /**
     * Width inside the start and end shape paddings; addIndicatorPath uses it to place top and
     * bottom pointers along the edge.
     */
    private var shapeWidth = 0f
        set(value) {
            if (field != value) dirty = true
            field = value
        }
    /**
     * When set, replaces the whole outline: onDraw resets the path, hands it here, and then clips
     * and draws whatever the listener left in it.
     */
    private var onDrawListener: ((path: Path, view: View) -> Unit)? = null
    /**
     * When set, replaces the triangle; the listener gets the path positioned after the corner that
     * precedes the pointer's edge, and tracing continues with lineTo from wherever it leaves the
     * current point.
     */
    private var onDrawIndicatorListener: ((path: Path, view: View) -> Unit)? = null
    /**
     * Number of consecutive onDraw calls that rebuild the outline after it goes stale; init sets
     * 1, and 0 stops rebuilding, so the previous path, or an empty one before any build, keeps
     * being drawn.
     */
    var drawCount = 0
        set(value) {
            field = value
        }
    /**
     * This setter, like each shape property setter in the class, raises dirty only when the value
     * actually changes and does not request a redraw, so callers still need invalidate().
     */
    var indicatorWidth = 0f
        set(value) {
            if (field != value) dirty = true
            field = value
        }
    var indicatorHeight = 0f
        set(value) {
            if (field != value) dirty = true
            field = value
        }
    /**
     * Fraction of the free edge length placed before the pointer, used only when both margins are
     * 0: with a 200 wide area and a 20 wide pointer, 0.5 puts the base at 90 to 110; values from 0
     * to 1 keep it within the edge.
     */
    var indicatorOffset = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Pointer position measured from the start of the shape area; any non-zero value wins over
     * indicatorMarginEnd and indicatorOffset, so 0 means unset.
     */
    var indicatorMarginStart = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Distance from the end of the shape area to the pointer's far side, used only when
     * indicatorMarginStart is 0: width 200, pointer 20, margin 30 puts the pointer's start at 150.
     */
    var indicatorMarginEnd = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Edge carrying the pointer, as labelled in addIndicatorPath: 0 top, 1 left, 2 bottom, 3
     * right; any other value draws no pointer and leaves all shape paddings unshifted.
     */
    var indicatorAttachTo = 0
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var indicatorColor = 0
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * 0 fills the outline; any other value strokes it.
     */
    var indicatorStyle = 0
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Applied to the paint only when non-zero; at 0 the paint keeps whatever stroke width it
     * already had.
     */
    var borderWidth = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var borderRadius = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Reads are capped at borderRadiusLimit: a 50 radius on a 200 by 60 area reads back as 30.
     * Before the first rebuild the limit is 0, so any positive radius reads as 0 until then.
     */
    var borderRadiusTopStart = 0f
        get() {
            return if (borderRadiusLimit >= field) {
                field
            } else {
                borderRadiusLimit
            }
        }
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var borderRadiusTopEnd = 0f
        get() {
            return if (borderRadiusLimit >= field) {
                field
            } else {
                borderRadiusLimit
            }
        }
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var borderRadiusBottomStart = 0f
        get() {
            return if (borderRadiusLimit >= field) {
                field
            } else {
                borderRadiusLimit
            }
        }
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var borderRadiusBottomEnd = 0f
        get() {
            return if (borderRadiusLimit >= field) {
                field
            } else {
                borderRadiusLimit
            }
        }
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var shadowColor = 0
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var shadowDx = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var shadowDy = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var shadowRadius = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Fallback for the four side paddings when their own attributes are absent; drawing reads only
     * the per-side values.
     */
    var shapePadding = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    /**
     * Each per-side value ends up as its attribute plus the view's own padding, and the attached
     * side also loses the pointer's depth so the pointer reaches into that padding.
     */
    var shapePaddingBottom = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }
    var shapePaddingEnd = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }

    var shapePaddingStart = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }

    var shapePaddingTop = 0f
        set(value) {
            if (field != value) {
                dirty = true
            }
            field = value
        }

    /**
     * Setting a listener does not mark the outline stale; it is first used on the next rebuilding
     * draw.
     */
    fun setOnDrawListener(onDrawListener: (Path, View) -> Unit) {
        this.onDrawListener = onDrawListener
    }

    /**
     * Like setOnDrawListener, the new triangle is used from the next rebuild on.
     */
    fun setOnDrawIndicatorListener(onDrawIndicatorListener: (Path, View) -> Unit) {
        this.onDrawIndicatorListener = onDrawIndicatorListener
    }

    /**
     * Appends the three points of the pointer triangle in the direction the outline is being
     * traced, so the base sits on the body's edge and the tip reaches the outer edge of the shape
     * area. All twelve lineTo calls pick the base position the same way: indicatorMarginStart if
     * non-zero, else indicatorMarginEnd from the far end, else indicatorOffset of the free length.
     */
    private fun addIndicatorPath(path: Path, side: Int) {
        if (onDrawIndicatorListener != null) {
            onDrawIndicatorListener?.invoke(path, this)
        } else {
            // Each branch lists base point, tip, base point in the order the outline travels: top
            // goes left to right, right goes down, bottom goes right to left, left goes up;
            // swapping the base points would make the outline cross itself.
            when (side) {
                0 /**top*/
                -> {
                    path.lineTo(
                            shapePaddingStart + if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            },
                            shapePaddingTop + indicatorHeight
                    )
                    path.lineTo(
                            shapePaddingStart + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            }) + indicatorWidth / 2,
                            shapePaddingTop
                    )

                    path.lineTo(
                            shapePaddingStart + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            }) + indicatorWidth,
                            shapePaddingTop + indicatorHeight
                    )

                }
                // Left pointer: the base lies indicatorWidth in from shapePaddingStart and the tip
                // touches shapePaddingStart, with margins and offset measured down from
                // shapePaddingTop against shapeHeight.
                1 /**left*/
                -> {
                    path.lineTo(
                            shapePaddingStart + indicatorWidth,
                            shapePaddingTop + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }) + indicatorHeight
                    )
                    path.lineTo(
                            shapePaddingStart,
                            shapePaddingTop + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }) + indicatorHeight / 2
                    )
                    path.lineTo(
                            shapePaddingStart + indicatorWidth,
                            shapePaddingTop + if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }
                    )
                }
                // Bottom pointer: the base sits indicatorHeight above the bottom of the shape
                // area, and the tip on that bottom line itself.
                2 /**bottom*/
                -> {
                    path.lineTo(
                            shapePaddingStart + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            }) + indicatorWidth,
                            shapeHeight - indicatorHeight + shapePaddingTop
                    )
                    path.lineTo(
                            shapePaddingStart + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            }) + indicatorWidth / 2,
                            shapePaddingTop + shapeHeight

                    )
                    path.lineTo(
                            shapePaddingStart + if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeWidth - indicatorMarginEnd - indicatorWidth
                            } else {
                                (shapeWidth - indicatorWidth) * indicatorOffset
                            },
                            shapeHeight - indicatorHeight + shapePaddingTop
                    )
                }
                // Right pointer: the base sits indicatorWidth in from the right end of the shape
                // area, and the tip on that end.
                3 /**right*/
                -> {
                    path.lineTo(
                            shapeWidth - indicatorWidth + shapePaddingStart,
                            shapePaddingTop + if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }
                    )
                    path.lineTo(
                            shapePaddingStart + shapeWidth,
                            shapePaddingTop + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }) + indicatorHeight / 2
                    )
                    path.lineTo(
                            shapeWidth - indicatorWidth + shapePaddingStart,
                            shapePaddingTop + (if (indicatorMarginStart != 0f) {
                                indicatorMarginStart
                            } else if (indicatorMarginEnd != 0f) {
                                shapeHeight - indicatorMarginEnd - indicatorHeight
                            } else {
                                (shapeHeight - indicatorHeight) * indicatorOffset
                            }) + indicatorHeight
                    )
                }
            }
        }
    }

    /**
     * Reads the styled attributes into the properties through their setters, then turns the shape
     * paddings into offsets from the view edges. It runs in init and again in the one- and
     * two-argument constructors, so each run rebuilds the paddings from the attributes rather than
     * adding to earlier results.
     */
    private fun loadAttributes() {
        // ViewGroups skip onDraw while willNotDraw is set, and the outline is drawn from onDraw.
        if (getChildCount() == 0) {
            setWillNotDraw(false)
        }
        // Before API 28, hardware rendering ignores setShadowLayer on paths, so the view draws in
        // software there; the layout editor preview is left alone.
        if (!isInEditMode && Build.VERSION.SDK_INT < 28) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The numbers below are positions in R.styleable.attrsIndicatorConstraintLayout and must
        // stay in step with that array. Each read passes the current value as its default, so it
        // is kept when the attribute is absent; indicatorAttachTo is the exception and falls back
        // to 0.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.attrsIndicatorConstraintLayout)
        indicatorWidth = array.getDimension(11, indicatorWidth)
        indicatorHeight = array.getDimension(8, indicatorHeight)
        indicatorOffset = array.getFloat(9, indicatorOffset)
        indicatorMarginStart = array.getDimension(13, indicatorMarginStart)
        indicatorMarginEnd = array.getDimension(12, indicatorMarginEnd)
        indicatorAttachTo = array.getInteger(0, 0)
        indicatorColor = array.getColor(7, indicatorColor)
        indicatorStyle = array.getInteger(10, indicatorStyle)
        borderWidth = array.getDimension(6, borderWidth)
        borderRadius = array.getDimension(1, borderRadius)
        // Each corner falls back to borderRadius, not to its own previous value.
        borderRadiusTopStart = array.getDimension(5, borderRadius)
        borderRadiusTopEnd = array.getDimension(4, borderRadius)
        borderRadiusBottomStart = array.getDimension(3, borderRadius)
        borderRadiusBottomEnd = array.getDimension(2, borderRadius)
        shadowColor = array.getColor(14, shadowColor)
        shadowDx = array.getDimension(15, shadowDx)
        shadowDy = array.getDimension(16, shadowDy)
        shadowRadius = array.getDimension(17, shadowRadius)
        shapePadding = array.getDimension(18, shapePadding)
        // Likewise each side falls back to shapePadding.
        shapePaddingTop = array.getDimension(22, shapePadding)
        shapePaddingStart = array.getDimension(21, shapePadding)
        shapePaddingEnd = array.getDimension(20, shapePadding)
        shapePaddingBottom = array.getDimension(19, shapePadding)
        // The view's own padding is added so shape offsets are measured from the view edges; each
        // += goes through the setter and marks the outline stale.
        shapePaddingTop += paddingTop
        shapePaddingStart += paddingStart
        shapePaddingEnd += paddingEnd
        shapePaddingBottom += paddingBottom
        // Example: a total top offset of 20 with a 10 deep pointer on top leaves shapePaddingTop
        // at 10, so the body's top edge stays at 20 and the tip rises to 10.
        when (indicatorAttachTo) {
            0 -> shapePaddingTop -= indicatorHeight
            1 -> shapePaddingStart -= indicatorWidth
            2 -> shapePaddingBottom -= indicatorHeight
            3 -> shapePaddingEnd -= indicatorWidth
        }
        // A negative offset would place the pointer before the start of the edge, so it is raised
        // to 0.
        if (indicatorOffset < 0) {
            indicatorOffset = 0f
        }
        // TypedArray instances are pooled and must be recycled once read.
        array.recycle()
    }

    /**
     * Appends one quarter-circle corner, from the end of one edge to the start of the next, as a
     * cubic Bézier: the first control point continues the incoming edge and the second leads into
     * the outgoing one. The signs of the x and y change pick which corner of the clockwise outline
     * this is.
     */
    private fun addRoundCorner(path: Path, radius: Float, startX: Float, startY: Float, endX: Float, endY: Float) {
        val horizontalAngle: Float
        val verticalAngle: Float
        var controlXOffset: Float
        var controlYOffset: Float
        horizontalAngle = radius
        verticalAngle = radius
        // 4(√2 − 1)/3 ≈ 0.552 is the usual control distance for approximating a quarter circle;
        // radius 10 gives offsets of about 5.52.
        controlXOffset = (4 * horizontalAngle * (sqrt(2.0) - 1) / 3).toFloat()
        controlYOffset = (4 * verticalAngle * (sqrt(2.0) - 1) / 3).toFloat()
        // Right and down is the top-end corner, entered along the top edge. The next three cases
        // are bottom-end (left and down), bottom-start (left and up) and top-start (right and up).
        // If start and end share an x or a y, no case matches and nothing is added.
        if (endX > startX && endY > startY) {
            path.cubicTo(
                    startX + controlXOffset,
                    startY,
                    endX,
                    endY - controlYOffset,
                    endX,
                    endY
            )
        } else if (endX < startX && endY > startY) {
            path.cubicTo(
                    startX,
                    startY + controlYOffset,
                    endX + controlXOffset,
                    endY,
                    endX,
                    endY
            )
        } else if (endX < startX && endY < startY) {
            path.cubicTo(
                    startX - controlXOffset,
                    startY,
                    endX,
                    endY + controlYOffset,
                    endX,
                    endY
            )
        } else if (endX > startX && endY < startY) {
            path.cubicTo(
                    startX,
                    startY - controlYOffset,
                    endX - controlXOffset,
                    endY,
                    endX,
                    endY
            )
        }
    }

    /**
     * Runs loadAttributes a second time after init has overwritten indicatorOffset, indicatorColor
     * and shadowColor, so values given in XML replace them and init's values serve only as
     * defaults.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0) {
        loadAttributes()
    }

    /**
     * Any invalidate also marks the outline stale, so the next draw rebuilds it; this is how new
     * property values get applied.
     */
    override fun invalidate() {
        super.invalidate()
        dirty = true
    }

    /**
     * Runs after the background is drawn and before the children, so the shape sits between them.
     * The path is rebuilt only while remainingDraws is positive; otherwise the last built path is
     * clipped and drawn again.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stale flag becomes a countdown of drawCount rebuilding draws.
        if (dirty) {
            remainingDraws = drawCount
            dirty = false
        }
        if (remainingDraws > 0) {
            // Paint settings are applied only on rebuilding draws, so a new color or style shows
            // once the outline has been marked stale.
            paint.setColor(indicatorColor)
            paint.isAntiAlias = true
            paint.isDither = true
            paint.style = if (indicatorStyle == 0) Paint.Style.FILL else Paint.Style.STROKE
            if (borderWidth != 0f) paint.strokeWidth = borderWidth
            // These assignments go through setters that raise dirty when the size changes, so the
            // draw following a size change rebuilds once more.
            shapeWidth = width - shapePaddingEnd - shapePaddingStart
            shapeHeight = height - shapePaddingBottom - shapePaddingTop
            // Example: a 200 by 60 area gives a limit of 30.
            borderRadiusLimit = if (shapeWidth > shapeHeight) shapeHeight / 2 else shapeWidth / 2
            // Cleared before a listener sees it, so a listener starts from an empty path.
            path.reset()
            if (onDrawListener != null) {
                onDrawListener?.invoke(path, this)
            } else {
                // Starts just after the top-start corner, on the body's top edge, which is
                // indicatorHeight below shapePaddingTop when the pointer is on top; the top-start
                // corner at the end of the loop returns here.
                path.moveTo(
                        shapePaddingStart + borderRadiusTopStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + if (indicatorAttachTo == 0) indicatorHeight else 0f
                )
                // Each edge inserts its pointer between its leading corner and its closing lineTo,
                // and only when both pointer sizes are positive.
                if (indicatorWidth > 0 && indicatorHeight > 0 && indicatorAttachTo == 0) addIndicatorPath(path, 0)
                path.lineTo(
                        shapePaddingStart + shapeWidth - borderRadiusTopEnd - if (indicatorAttachTo == 3) indicatorWidth else 0f,
                        shapePaddingTop + if (indicatorAttachTo == 0) indicatorHeight else 0f
                )
                // A zero radius skips the curve and leaves a square corner at the preceding
                // lineTo's end point.
                if (borderRadiusTopEnd != 0f) addRoundCorner(
                        path,
                        borderRadiusTopEnd,
                        shapePaddingStart + shapeWidth - borderRadiusTopEnd - if (indicatorAttachTo == 3) indicatorWidth else 0f,
                        shapePaddingTop + if (indicatorAttachTo == 0) indicatorHeight else 0f,
                        shapePaddingStart + shapeWidth - if (indicatorAttachTo == 3) indicatorWidth else 0f,
                        shapePaddingTop + (if (indicatorAttachTo == 0) indicatorHeight else 0f) + borderRadiusTopEnd
                )
                if (indicatorWidth > 0 && indicatorHeight > 0 && indicatorAttachTo == 3) addIndicatorPath(path, 3)
                path.lineTo(
                        shapePaddingStart + shapeWidth - if (indicatorAttachTo == 3) indicatorWidth else 0f,
                        shapePaddingTop + shapeHeight - borderRadiusBottomEnd - if (indicatorAttachTo == 2) indicatorHeight else 0f
                )
                if (borderRadiusBottomEnd != 0f) addRoundCorner(
                        path,
                        borderRadiusBottomEnd,
                        shapePaddingStart + shapeWidth - if (indicatorAttachTo == 3) indicatorWidth else 0f,
                        shapePaddingTop + shapeHeight - borderRadiusBottomEnd - if (indicatorAttachTo == 2) indicatorHeight else 0f,
                        shapePaddingStart + shapeWidth - (if (indicatorAttachTo == 3) indicatorWidth else 0f) - borderRadiusBottomEnd,
                        shapePaddingTop + shapeHeight - if (indicatorAttachTo == 2) indicatorHeight else 0f
                )

                if (indicatorWidth > 0 && indicatorHeight > 0 && indicatorAttachTo == 2) addIndicatorPath(path, 2)
                path.lineTo(
                        shapePaddingStart + borderRadiusBottomStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + shapeHeight - if (indicatorAttachTo == 2) indicatorHeight else 0f
                )
                if (borderRadiusBottomStart != 0f) addRoundCorner(
                        path,
                        borderRadiusBottomStart,
                        shapePaddingStart + borderRadiusBottomStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + shapeHeight - if (indicatorAttachTo == 2) indicatorHeight else 0f,
                        shapePaddingStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + shapeHeight - borderRadiusBottomStart - if (indicatorAttachTo == 2) indicatorHeight else 0f
                )
                if (indicatorWidth > 0 && indicatorHeight > 0 && indicatorAttachTo == 1) addIndicatorPath(path, 1)
                path.lineTo(
                        shapePaddingStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + (if (indicatorAttachTo == 0) indicatorHeight else 0f) + borderRadiusTopStart
                )
                if (borderRadiusTopStart != 0f) addRoundCorner(
                        path,
                        borderRadiusTopStart,
                        shapePaddingStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + (if (indicatorAttachTo == 0) indicatorHeight else 0f) + borderRadiusTopStart,
                        shapePaddingStart + (if (indicatorAttachTo == 1) indicatorWidth else 0f) + borderRadiusTopStart,
                        shapePaddingTop + if (indicatorAttachTo == 0) indicatorHeight else 0f
                )

                path.moveTo(
                        shapePaddingStart + borderRadiusTopStart + if (indicatorAttachTo == 1) indicatorWidth else 0f,
                        shapePaddingTop + if (indicatorAttachTo == 0) indicatorHeight else 0f
                )
                path.close()
            }
            remainingDraws--
        }
        // First pass: paint only outside the outline with the shadow layer on, so the shadow shows
        // around the shape but not under it.
        canvas.save()
        // clipOutPath exists from API 28; older versions get the same exclusion through
        // Region.Op.DIFFERENCE.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipOutPath(path)
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE)
        }
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        canvas.drawPath(path, paint)
        canvas.restore()
        // Second pass: clip to the inside and draw without the shadow, which gives the body itself
        // with no shadow over its interior.
        canvas.save()
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.clipPath(path)
        } else {
            canvas.clipPath(path, Region.Op.INTERSECT)
        }
        paint.clearShadowLayer()
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    /**
     * A new size changes shapeWidth and shapeHeight, so the outline must be rebuilt.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dirty = true
    }

    /**
     * Runs after the property initializers above. context and attrs are stored first because
     * loadAttributes reads them, and paint and path are created afterwards.
     */
    init {
        context = mContext
        this.attrs = attrs
        loadAttributes()
        paint = Paint()
        path = Path()
        dirty = true
        drawCount = 1
        // These replace what loadAttributes just read; the shorter constructors load the
        // attributes again afterwards, with these as defaults.
        indicatorOffset = 0.5f
        indicatorColor = 0xFFFFFF
        // A fully transparent color, so no shadow shows unless a shadow color is set.
        shadowColor = Color.parseColor("#00FFFFFF")
    }

    companion object {}

    /**
     * Same second attribute load as the two-argument constructor, here with null attributes.
     */
    constructor(mContext: Context) : this(mContext, null, 0) {
        loadAttributes()
    }
}

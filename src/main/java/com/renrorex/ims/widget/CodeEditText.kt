/*
 * Turns an EditText into a fixed-length code entry field: the real text and cursor are made
 * invisible, and onDraw paints one slot per allowed character instead. The slot count comes from
 * maxLength, read from the view's length filter. Each onDraw first derives boxWidth and startX
 * from it, then hands off to one of four slot styles and draws the characters and a cursor on top.
 * A Timer task flips blinkVisible and posts an invalidate, so the cursor blinks between attach and
 * detach. A text watcher reports each change to an optional InputListener and marks the text
 * complete when it reaches the slot count.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager

import com.renrorex.ims.R

import java.util.Timer
import java.util.TimerTask

class CodeEditText @JvmOverloads constructor(
    var mContext: Context,
    var attrs: AttributeSet? = null,
    var defStyle: Int = 0
) : androidx.appcompat.widget.AppCompatEditText(mContext, attrs, defStyle) {

    // 0 draws the typed characters; any other value draws none
    private var textMode = 0
    // 0: stroked box, 1: bitmap boxes, 2: underlines, 3: dots
    private var boxStyle = 0
    private var strokeWidth: Float = 1F
    private var strokeColor: Int = Color.GRAY
    private var focusStrokeColor: Int = Color.GRAY
    private var cornerRadius: Float = 3F
    private var fillColor: Int = Color.WHITE
    /**
     * -1 means no width came from attributes; onDraw then fits the boxes to the view width, and it
     * also shrinks any set width that is too large to fit.
     */
    private var boxWidth: Int = -1
    /**
     * Gap in pixels between neighboring slots.
     */
    private var charSpacing: Float = 0F
    private var textColor: Int = Color.GRAY
    private var textSize: Float = 0F

    // Reads the limit from the private mMax field of the LengthFilter
    private val maxLength: Int by lazy {
        // Stays 0 when no LengthFilter is found or reflection fails, and then every loop over the
        // slots draws nothing.
        var length = 0
        try {
            filters!!.forEach { filter ->
                val filterClass = filter.javaClass
                if (filterClass.name == "android.text.InputFilter\$LengthFilter") {
                    filterClass.declaredFields.forEach { field ->
                        if (field.name == "mMax") {
                            field.isAccessible = true
                            length = field.get(filter) as Int
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        length
    }

    /**
     * -1 until the first onDraw; afterwards it is the current text length, which is also the index
     * of the slot that receives the next character.
     */
    private var textLength: Int = -1
    /**
     * Left offset that centers the whole row of slots in the view; it is recomputed on each
     * onDraw.
     */
    private var startX: Int = 0
    /**
     * Mirrors view focus from onFocusChanged; the focused-slot highlight and the cursor are drawn
     * only while it is true.
     */
    private var hasFocus: Boolean = false
    private var cursorEnabled: Boolean = true
    private var blinkInterval: Long = 500
    /**
     * Toggled on the Timer thread and read in drawCursor; the cursor shows only while it is true.
     */
    private var blinkVisible: Boolean = false

    private var inputListener : InputListener? = null
    fun setInputListener(inputListener : InputListener) {
        this.inputListener = inputListener
    }

    /**
     * Called from afterTextChanged: onInputComplete when the text length equals maxLength, and
     * onInputChanged for every other length.
     */
    interface InputListener {
        fun onInputComplete(input: String)
        fun onInputChanged(input: String)
    }

    /**
     * Outline for the whole row in style 0 and for each unfocused box in style 1. Because it is
     * lazy, it takes the stroke and colors on first draw, after readAttributes has run.
     */
    private val defaultDrawable by lazy {
        GradientDrawable().apply {
            setStroke(strokeWidth.toInt(), strokeColor)
            setColor(fillColor)
            cornerRadius = this@CodeEditText.cornerRadius
        }
    }

    /**
     * Outline for the slot awaiting input, in focusStrokeColor; its corners are set per slot at
     * draw time.
     */
    private val currentDrawable by lazy {
        GradientDrawable().apply {
            setStroke(strokeWidth.toInt(), focusStrokeColor)
            setColor(fillColor)
        }
    }
    private var defaultBitmap: Bitmap? = null
    private var currentBitmap: Bitmap? = null

    /**
     * Shared by the dividers, cursor, underlines and dots. Those draw methods change its color and
     * style in place, so the state one call leaves carries into the next.
     */
    private val mLinePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@CodeEditText.strokeWidth
        }
    }

    private val mTextPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = textColor
            textSize = this@CodeEditText.textSize
        }
    }

    private var blinkTask: TimerTask? = null
    private var blinkTimer: Timer? = null

    init {
        initView()
        readAttributes()
        // Runs on the Timer thread, hence postInvalidate rather than invalidate; it is scheduled
        // only in onAttachedToWindow.
        blinkTask = object : TimerTask() {
            override fun run() {
                blinkVisible = !blinkVisible
                postInvalidate()
            }
        }
        blinkTimer = Timer()
    }

    // Converts a dp value to pixels
    private fun toDp(dp: Float): Float =
        dp * mContext.resources.displayMetrics.density + 0.5f

    /**
     * Draws a filled circle of radius boxWidth/5 at the center of each slot not yet filled, so the
     * dots disappear left to right as characters are typed.
     */
    private fun drawDots(canvas: Canvas) {
        (0 until maxLength).forEach { index ->
            val cx = (if (index == 0) startX.toFloat() else startX + (boxWidth * index) + index * charSpacing) + boxWidth / 2F
            val cy = measuredHeight / 2F
            val radius = boxWidth / 5F
            if (index >= textLength) {
                mLinePaint.style=Paint.Style.FILL
                canvas.drawCircle(cx, cy, radius, mLinePaint)
            }
        }
    }

    /**
     * Only textMode 0 draws. Each character is centered horizontally in its slot, and its baseline
     * sits at (height + glyph height) / 2: a height of 100 and a glyph height of 30 give baseline
     * 65, so the glyph spans 35 to 65.
     */
    private fun drawCharacters(canvas: Canvas) {
        val text = text.toString()

        (0 until maxLength).forEach { index ->
            if (text.isNotEmpty() && index < text.length && textMode == 0){
                val ch = text[index].toString()
                val textWidth = mTextPaint.measureText(ch)
                val textHeight = measureTextHeight(ch, mTextPaint)
                val centerX = startX + (boxWidth * index) + (index * charSpacing) + (boxWidth - textWidth) / 2
                val centerY = (measuredHeight + textHeight) / 2F
                canvas.drawText(ch, centerX, centerY, mTextPaint)
            }
        }
    }

    /**
     * Draws a vertical line at the center of the next empty slot, inset 6dp at top and bottom. It
     * is skipped when all slots are full, when the view lacks focus, or during the off phase of
     * the blink.
     */
    private fun drawCursor(canvas: Canvas) {
        if (textLength == maxLength || !hasFocus || !cursorEnabled || !blinkVisible) return
        mLinePaint.color = focusStrokeColor
        val left = startX + (boxWidth * textLength) + (textLength * charSpacing) + (boxWidth / 2)
        val top = toDp(6F)
        val right = left
        val bottom = measuredHeight - toDp(6F)
        canvas.drawLine(left, top, right, bottom, mLinePaint)
    }

    /**
     * Box style 0: one rounded outline bitmap spanning all slots, then a vertical divider at each
     * inner slot boundary, then a focus-colored outline over the slot at textLength.
     */
    private fun drawBackground(canvas: Canvas) {
        defaultDrawable.setBounds(startX, 0, measuredWidth - this.startX, measuredHeight)
        defaultBitmap = createDrawableBitmap(defaultDrawable, measuredWidth - this.startX * 2, measuredHeight)
        canvas.drawBitmap(defaultBitmap!!, startX.toFloat(), 0F, mLinePaint)
        (1 until maxLength).forEach { index ->
            val startX = (startX + boxWidth * index + charSpacing * index).toFloat()
            // Dividers start at index 1 because the outer outline already forms the left edge of
            // slot 0 and the right edge of the last slot.
            canvas.drawLine(
                startX,
                0F,
                startX,
                measuredHeight.toFloat(),
                mLinePaint
            )
        }
        (0 until maxLength).forEach { index ->
            if (textLength != -1 && textLength == index && hasFocus) {
                // Only outer corners are rounded. The radii pairs run top-left, top-right,
                // bottom-right, bottom-left, so slot 0 rounds its left corners and the last slot
                // its right ones. The width grows by half a stroke to cover the divider.
                if (index == 0) {
                    currentDrawable.cornerRadii = floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0F,
                        0F,
                        0F,
                        0F,
                        cornerRadius,
                        cornerRadius
                    )
                    currentBitmap =
                        createDrawableBitmap(
                            currentDrawable,
                            (boxWidth + strokeWidth / 2).toInt(),
                            measuredHeight
                        )
                } else if (index == maxLength - 1) {
                    currentDrawable.cornerRadii = floatArrayOf(
                        0F,
                        0F,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0F,
                        0F
                    )
                    currentBitmap = createDrawableBitmap(
                        currentDrawable,
                        (boxWidth + strokeWidth / 2 + charSpacing).toInt(),
                        measuredHeight
                    )
                } else {
                    // Inner slots get square corners and a full extra stroke, so the highlight
                    // covers the dividers on both sides.
                    currentDrawable.cornerRadii =
                        floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
                    currentBitmap = createDrawableBitmap(
                        currentDrawable,
                        (boxWidth + strokeWidth).toInt(),
                        measuredHeight
                    )
                }

                // After slot 0, the bitmap is shifted left by half a stroke so that it centers on
                // the divider line.
                val bitmapStartX =
                    if (index == 0) startX.toFloat() else startX + boxWidth * index + charSpacing * index - strokeWidth / 2
                canvas.drawBitmap(currentBitmap!!, bitmapStartX, 0F, mLinePaint)
            }
        }
    }

    /**
     * Box style 2: a line of boxWidth along the bottom of each slot, in focusStrokeColor for the
     * slot awaiting input while the view has focus.
     */
    private fun drawUnderlines(canvas: Canvas) {
        (0 until maxLength).forEach { index ->
            if (textLength == index && hasFocus) {
                mLinePaint.color = focusStrokeColor
            } else {
                mLinePaint.color = strokeColor
            }
            val startX = startX + boxWidth * index + charSpacing * index
            // Placed one stroke width above the bottom edge, so the whole stroke stays inside the
            // view.
            val startY = measuredHeight - strokeWidth
            canvas.drawLine(
                startX,
                startY,
                startX + boxWidth,
                startY,
                mLinePaint
            )
        }
    }

    /**
     * Box style 1: separate equal bitmaps, one per slot, with the slot awaiting input drawn from
     * the focus outline. Both bitmaps are rebuilt on every draw.
     */
    private fun drawBitmapBoxes(canvas: Canvas) {
        defaultDrawable.cornerRadius = cornerRadius
        defaultBitmap = createDrawableBitmap(defaultDrawable, boxWidth, measuredHeight)
        currentDrawable.cornerRadius = cornerRadius
        currentBitmap = createDrawableBitmap(currentDrawable, boxWidth, measuredHeight)
        (0 until maxLength).forEach { index ->
            val bitmapStartX =
                if (index == 0) startX.toFloat() else startX + boxWidth * index + charSpacing * index
            if (textLength != -1 && textLength == index && hasFocus) {
                canvas.drawBitmap(currentBitmap!!, bitmapStartX, 0F, mLinePaint)
            } else {
                canvas.drawBitmap(defaultBitmap!!, bitmapStartX, 0F, mLinePaint)
            }
        }
    }

    /**
     * Renders the drawable into a new ARGB_8888 bitmap of the given size; setBounds here replaces
     * any bounds the caller set earlier. Bitmap.createBitmap throws for a width or height of zero
     * or less.
     */
    private fun createDrawableBitmap(drawable: Drawable, width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }

    /**
     * Uses the glyph's tight bounds, so the height differs per character; a period, for example,
     * is shorter than a digit.
     */
    private fun measureTextHeight(text: String, paint: Paint) =
        Rect().also {
            paint.getTextBounds(text, 0, text.length, it)
        }.height().toFloat()

    /**
     * Styleable values are read by index, and dimensions come back in pixels.
     */
    private fun readAttributes() {
        context.obtainStyledAttributes(attrs, R.styleable.attrsCodeEditText).apply {
            textMode =getInt(9, 0)
            boxStyle =getInt(10, 0)
            strokeWidth =getDimension(4, toDp(1F))
            strokeColor =getColor(1, Color.GRAY)
            focusStrokeColor =getColor(3, Color.GRAY)
            cornerRadius =getDimension(2, 0F)
            fillColor =getColor(0, Color.WHITE)
            boxWidth =getDimension(8, -1F).toInt()
            charSpacing =getDimension(7, toDp(16F))
            // Style 0 boxes share borders, so any configured spacing is dropped.
            charSpacing = if (boxStyle == 0) 0F else charSpacing
            textColor =getColor(5, Color.GRAY)
            textSize =getDimension(6, toDp(16F))

            // recycle returns the TypedArray, so no getter may be called on it afterwards.
            recycle()
        }
    }

    /**
     * Hides the EditText's own text and native cursor so that only onDraw's rendering shows, while
     * typed input still reaches the field.
     */
    private fun initView() {
        setTextColor(Color.TRANSPARENT)
        isFocusableInTouchMode = true

        // textCursorDrawable exists only from API 29; on earlier versions the isCursorVisible
        // switch below hides the cursor on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textCursorDrawable = ColorDrawable(Color.TRANSPARENT)
        }
        isCursorVisible = false

        addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                // With maxLength 0, because no length filter was found, an empty string already
                // counts as complete.
                if (s.toString().length == maxLength) {
                    inputListener?.onInputComplete(s.toString())
                } else {
                    inputListener?.onInputChanged(s.toString())
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On first attach the Timer and task built in init are used; blinkTimer is null only after
        // a detach.
        if (blinkTimer == null) {
            // A cancelled Timer and its TimerTask cannot be reused, so fresh ones are made on
            // re-attach after a detach.
            blinkTimer = Timer()
            blinkTask = createBlinkTask()
        }
        try {
            // Timer throws IllegalStateException if the task is already scheduled or the timer was
            // cancelled. That exception is only printed.
            blinkTimer?.scheduleAtFixedRate(blinkTask, 0, blinkInterval)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Cancelling stops the blink thread, and nulling the field makes the next attach build a new
     * timer and task.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        blinkTimer?.cancel()
        blinkTimer = null
    }

    /**
     * Same body as the task built in init; it replaces a task whose timer was cancelled.
     */
    private fun createBlinkTask(): TimerTask = object : TimerTask() {
        override fun run() {
            blinkVisible = !blinkVisible
            postInvalidate()
        }
    }

    /**
     * Layout is derived on each draw before any style runs, because every drawing method reads
     * boxWidth, startX and textLength.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textLength = text?.length ?: 0
        // With a width of 600, six slots and spacing 20, a set boxWidth of 80 needs 580 and is
        // kept. A value of -1, or of 100 (which needs 700), becomes (600 - 100) / 6 = 83.
        boxWidth = if (boxWidth == -1 || boxWidth * maxLength + charSpacing * (maxLength - 1) > measuredWidth)
            ((measuredWidth - charSpacing * (maxLength - 1)) / maxLength).toInt() else boxWidth
        // Centers the row: with boxWidth 80 in that example, startX is (600 - 580) / 2 = 10.
        startX = ((measuredWidth - boxWidth * maxLength - charSpacing * (maxLength - 1)) / 2).toInt()

        // A boxStyle outside 0 to 3 draws no slots, only the characters and the cursor.
        when (boxStyle) {
            0 -> drawBackground(canvas)
            1 -> drawBitmapBoxes(canvas)
            2 -> drawUnderlines(canvas)
            3 -> drawDots(canvas)
        }

        drawCharacters(canvas)
        drawCursor(canvas)
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        hasFocus = focused
        invalidate()
    }

    /**
     * Gaining window focus takes view focus and forces the soft keyboard open; losing it hides the
     * keyboard for this window.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            requestFocus()
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(
                    this,
                    InputMethodManager.SHOW_FORCED
                )
        } else {
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    windowToken, 0
                )
        }
    }
}

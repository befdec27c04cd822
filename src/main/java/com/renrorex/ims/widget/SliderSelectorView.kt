/*
 * Builds a horizontal slider from an inflated indicator panel. Dragging the knob image turns the
 * raw touch X and the track bounds into a 0–1 fraction, and the value setter maps that fraction to
 * a number between minValue and maxValue. The knob and the recommendation label are both placed by
 * rewriting a horizontal constraint bias on the panel root. Track bounds are read in a posted
 * runnable after layout, so drags before then measure against a zero width. Tapping the label
 * copies recommendValue into value, and each knob touch is reported to the optional listener with
 * the floored value.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.IndicatorPanelBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs

/**
 * 带有滑块的选取器组件
 */
class SliderSelectorView(
    mContext: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Track start and end in the coordinates of the track bars' parent, filled by
     * initSliderBounds; sliderWidth is the divisor of the drag fraction.
     */
    private var sliderLeft: Int = 0
    private var sliderRight: Int = 0
    private var sliderWidth: Int = 0
    private val binding =
        IndicatorPanelBinding.inflate(LayoutInflater.from(mContext), this, true)


    /**
     * 最低值
     */
    var minValue: Float = 0f
        set(value) {
            field = value
            // The label shows Float.toString, such as "0.0", not the decimalLimit formatting that
            // the current value uses.
            binding.valueText1.text = value.toString()
        }

    /**
     * 最高值
     */
    var maxValue: Float = 100f
        set(value) {
            field = value
            binding.valueText2.text = value.toString()
        }

    /**
     * 细度值
     */
    var grainyValue: Float = 0f

    /**
     * 小数点后位数
     */
    var decimalLimit = 0

    /**
     * 滑块位置占滑动条的百分占比。0.0~1.0
     */
    var position = 0.5f
        set(value) {
            field = value
            // Each change clones the root's constraints, sets only the knob's horizontal bias and
            // applies them back, so 0 puts the knob at the start of its constraint span and 1 at
            // the end.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.setHorizontalBias(binding.iconImage.id, value)
            constraintSet.applyTo(binding.root)
        }

    /**
     * 是否允许滑动
     */
    var enableSlide: Boolean = true

    var value: Float = 0f
        set(value) {
            // Clamps into [minValue, maxValue], so with min 0 and max 100 an input of 130 stores
            // 100; a NaN input passes none of the three checks and keeps the previous value.
            if (value < minValue) field = minValue
            if (value > maxValue) field = maxValue
            if (value in minValue..maxValue) field = value
            // Converts back to a fraction to move the knob: min 20, max 120 and value 45 give
            // (45-20)/100 = 0.25.
            val pos = (field - minValue) / (maxValue - minValue)
            if (position != pos) {
                position = pos
            }
            binding.valueText3.text = formatValue(field)
        }

    /**
     * 推荐值
     */
    var recommendValue: Float = 0f
        set(value) {
            // Clamped like value; the fraction moves only the recommendation label, and the early
            // return skips rebuilding constraints when the fraction is unchanged.
            if (value < minValue) field = minValue
            if (value > maxValue) field = maxValue
            if (value in minValue..maxValue) field = value
            val pos = (field - minValue) / (maxValue - minValue)
            if (mRecPosition == pos) {
                return
            }
            mRecPosition = pos
        }

    /**
     * 推荐值占滑块的百分占比。0.0~1.0
     */
    var mRecPosition = 0.5f
        set(value) {
            field = value
            // Rewrites the recommendation label's horizontal bias the same way position places the
            // knob.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.setHorizontalBias(binding.titleText.id, value)
            constraintSet.applyTo(binding.root)
        }

    /**
     * Receives the panel binding, the formatted value, the fraction and the raw event.
     */
    private var onSlidingListener: ((sliderView: IndicatorPanelBinding, value: Float, percentage: Float, event: MotionEvent) -> Unit)? =
        null

    fun setOnSlidingListener(onSlidingListener: (sliderView: IndicatorPanelBinding, value: Float, percentage: Float, event: MotionEvent) -> Unit) {
        this.onSlidingListener = onSlidingListener
    }

    /**
     * Wires the handlers at construction; the secondary constructors call setupListeners again
     * after this block.
     */
    init {
        setupListeners()
    }

    /**
     * These getters expose the inner panel views so callers can style them directly.
     */
    val iclSliderBarAccent: IndicatorConstraintLayout
        get() {
            return binding.tabOne
        }
    val iclSliderBarBackground: IndicatorConstraintLayout
        get() {
            return binding.tabTwo
        }
    val iclSliderIndicator: IndicatorConstraintLayout
        get() {
            return binding.tabThree
        }
    val ivSliderBtn: ImageView
        get() {
            return binding.iconImage
        }

    /**
     * 获取当前实际值，已处理小数点后数字
     */
    val formattedValue: Float
        get() {
            // Parses the floored string back, so with decimalLimit 1 a value of 19.87 yields 19.8.
            return formatValue(value).toFloat()
        }
    val textRecommend: AppCompatTextView
        get() {
            return binding.titleText
        }
    val tvMaxValue: TextView
        get() {
            return binding.valueText2
        }
    val tvMinValue: TextView
        get() {
            return binding.valueText1
        }
    val tvShowValue: TextView
        get() {
            return binding.valueText3
        }

    private fun initSliderBounds(sliderSelectorView: SliderSelectorView) {
        val accentRect = Rect()
        val backgroundRect = Rect()
        val binding = sliderSelectorView.binding
        // getHitRect gives bounds in each bar's parent coordinates, so the track runs from the
        // accent bar's left edge to the background bar's right edge.
        binding.tabOne.getHitRect(accentRect)
        binding.tabTwo.getHitRect(backgroundRect)
        sliderSelectorView.sliderLeft =
            accentRect.left
        sliderSelectorView.sliderRight =
            backgroundRect.right
        sliderSelectorView.sliderWidth =
            sliderSelectorView.sliderRight - sliderSelectorView.sliderLeft
    }

    private fun onSliderTouch(
        sliderView: SliderSelectorView,
        binding: IndicatorPanelBinding,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (sliderView.enableSlide) {
            // Stops ancestors from intercepting, so a scrolling parent does not take over a
            // horizontal drag.
            sliderView.parent?.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_MOVE) {
                // 计算滑块移动距离
                // ((event.getRawX() - parentLeft - sliderLeft) / (sliderWidth)
                // 其中event.getRawX()获取屏幕绝对位置，减去滑动条父布局在屏幕上的位置parentLeft和sliderLeft
                // 即为当前触摸点(如鼠标)距离滑块起点的距离。再除以滑块整体宽度sliderWidth，得出当前滑块移动百分比
                val parentLocation = IntArray(2)
                (binding.tabOne.parent as View).getLocationOnScreen(parentLocation)
                // Example: parent at screen X 100, sliderLeft 20, sliderWidth 200 and rawX 220
                // give (220-100-20)/200 = 0.5. Before initSliderBounds runs, the width is 0, so
                // the fraction is infinite and clamps to 0 or 1, or is NaN and changes nothing.
                var pos = ((event.rawX - parentLocation[0] - sliderView.sliderLeft) / (sliderView.sliderWidth))
                if (pos > 1) {
                    sliderView.position = 1f
                } else if (pos < 0) {
                    sliderView.position = 0f
                } else {
                    // 如果移动前后百分比的差值小于细度值，不作处理
                    if (abs(pos - sliderView.position) >= sliderView.grainyValue) {
                        sliderView.position = pos
                    }
                }

                // 获取并设置值
                val u = sliderView.maxValue
                val l = sliderView.minValue
                // The value is rebuilt from the clamped or unchanged position only when the range
                // is not inverted; the value setter then recomputes the fraction and updates the
                // label.
                if (u >= l) {
                    sliderView.value =
                        (sliderView.maxValue - sliderView.minValue) * sliderView.position + sliderView.minValue
                }
            }
            // Runs for down, move and up events alike while sliding is enabled, but only moves
            // change the value.
            sliderView.onSlidingListener?.let {
                it(
                    binding,
                    sliderView.formattedValue,
                    sliderView.position,
                    event
                )
            }
        }
        // Always consumes the event, even when sliding is disabled, so the knob's own touch
        // handling never runs.
        return true
    }

    private fun onRecommendClick(sliderView: SliderSelectorView, view: View) {
        // Goes through the value setter, so the knob jumps to the recommendation and the label
        // updates.
        sliderView.value = sliderView.recommendValue
    }

    /**
     * 根据小数点位数decimalLimit，对值v进行向下舍入
     * @param v 传入值，如19.87
     * @return 返回处理后的值，decimalLimit=1时为19.8
     */
    private fun formatValue(v: Float): String {
        // The pattern is "0" plus "." and decimalLimit "#" signs, such as "0.##" for 2, so
        // trailing zeros are dropped and 5.0 prints "5". Locale.ROOT keeps "." as the separator so
        // formattedValue can parse the result.
        val pattern = DecimalFormat(
            "0" + (if (decimalLimit > 0) "." else "")
                    + StringBuilder().apply {
                for (i in 1..decimalLimit) {
                    append("#")
                }
            },
            DecimalFormatSymbols(Locale.ROOT)
        )
        pattern.roundingMode = RoundingMode.FLOOR
        // FLOOR rounds toward negative infinity, so -1.25 with one digit gives -1.3. Going through
        // the Float's shortest string avoids binary error: 0.7f is slightly below 0.7 as a double
        // and would floor to 0.6, while BigDecimal("0.7") stays 0.7.
        return pattern.format(v.toString().toBigDecimal())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // View.post()方法：将runnable添加到消息队列
        // 使用此方法以确保initSliderBounds()方法在构造函数之后运行，以获取滑块宽度初始值
        // 该初始值是计算移动百分比时计算公式中的分母。
        this.post {
            initSliderBounds(this)
        }
        // A drag starts only from a touch that begins on the knob image.
        binding.iconImage.setOnTouchListener { v, event ->
            return@setOnTouchListener onSliderTouch(this, this.binding, v, event)
        }
        binding.titleText.setOnClickListener {
            onRecommendClick(this, it)
        }
    }

    /**
     * Runs after the primary constructor's init has already called setupListeners, so the handlers
     * are set again and another bounds read is posted.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0) {
        setupListeners()
    }

    constructor(mContext: Context) : this(mContext, null, 0) {
        setupListeners()
    }
}

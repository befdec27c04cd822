/*
 * A compound form row built on ConstraintLayout. It inflates SwitchEditBinding into itself, then
 * applyStyledAttributes reads XML attributes to pick one of three layouts (value text with arrow
 * icon, switch, or text input) and to style every child's text, icons, padding and margins. Text
 * typed into inputEdit passes through TextChangeWatcher, which clears error state and trims the
 * text to maxLength UTF-8 bytes before the caller's listener sees it. The error flag, the error
 * text in text1 and the separatorTop line change together through resetState, showError and
 * showErrorText or showErrorResId. Views joined with linkViews share error state, so one error can
 * mark or clear the whole group.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import com.renrorex.ims.R
import app.ui.binding.SwitchEditBinding

/**
 * 标签选择输入框
 */
class CommonLabelSelectionView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet?,
    defStyle: Int
) :
    ConstraintLayout(mContext, attrs, defStyle) {

    /**
     * Delegates to the primary constructor with style 0, whose init block has already styled the
     * view, and then runs applyStyledAttributes once more.
     */
    constructor(
        mContext: Context,
        attrs: AttributeSet?,
    ) : this(mContext, attrs, 0) {
        applyStyledAttributes()
    }

    /**
     * Delegates to the primary constructor with no attribute set and style 0, then runs
     * applyStyledAttributes again. With a null set, every read falls back to its default.
     */
    constructor(mContext: Context) : this(mContext, null, 0) {
        applyStyledAttributes()
    }

    /**
     * Returns how many leading characters of str fit in maxByteLength bytes of UTF-8, the default
     * charset of Kotlin's toByteArray. Example with maxByteLength 4 and "ab中c": 'a' gives 1, 'b'
     * gives 2, '中' brings the sum to 5, which is over 4, so the loop stops and 2 is returned. If
     * the whole string fits, str.length is returned unchanged. A maxByteLength of 0 or less
     * returns 0 for any non-empty string.
     */
    private fun truncateToByteLength(maxByteLength: Int, str: String): Int {
        var cutLength = str.length
        val sb = StringBuffer()
        val bSrc = str.toByteArray()
        // The per-character walk runs only when the whole encoding is too long. Otherwise
        // cutLength stays str.length.
        if (bSrc.size > maxByteLength) {
            var i = 0
            var sumCutLength = 0
            while (i < str.length) {
                // Each character is encoded on its own, so a multi-byte character counts its full
                // byte size and is never split.
                val cutStr = str.substring(i, i + 1)
                sumCutLength += cutStr.toByteArray().size
                if (sumCutLength > maxByteLength) break
                sb.append(cutStr)
                i++
            }
            // sb holds only characters that fit, so its length is the cut point in characters, not
            // in bytes.
            cutLength = sb.length
        }
        if (cutLength > str.length) {
            cutLength = str.length
        }
        return cutLength
    }

    /**
     * Inflated with attachToParent true, so the row's children live directly in this
     * ConstraintLayout. This must be initialised before the init block, because
     * applyStyledAttributes touches every child.
     */
    private val binding: SwitchEditBinding =
        SwitchEditBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * Default line colour. The styled attributes can replace it, and it is also used as the
     * unfocused, error-free separator colour.
     */
    private var normalColor = Color.parseColor("#E6E8EB")
    /**
     * Used as the separator colour while the input has focus; replaceable by a styled attribute.
     */
    private var errorColor = Color.parseColor("#D7000F")
    /**
     * True while the row is in error. It is set by the showError methods and setError, and cleared
     * by resetState. TextChangeWatcher reads it to decide whether typing should clear the error.
     */
    private var error = false
    /**
     * The other views in the group last passed to linkViews, never this view itself. The recursive
     * error methods walk this list.
     */
    private var childViews: MutableList<CommonLabelSelectionView> = mutableListOf()
    private var textChangeListener: ((Editable?) -> Unit)? = null
    private var focusChangeListener: ((EditText, Boolean) -> Unit)? = null
    private var switchClickListener: ((CompoundButton) -> Unit)? = null
    private var endIconClickListener: ((ImageView) -> Unit)? = null
    private var unit = false
    private var dividerTopVisibility = View.GONE
    /**
     * The visibility separatorTop returns to when the input loses focus or the error is cleared.
     * It starts as 0 and is then overwritten from the attributes and by
     * setDividerBottomVisibility.
     */
    private var dividerBottomVisibility = 0

    /**
     * When true, typing into the input clears a shown error. A styled attribute sets it and it
     * defaults to true.
     */
    var autoClear = true

    /**
     * 使用XML中的属性配置View
     */
    private fun applyStyledAttributes() {

        // The TypedArray is kept open for the whole method and released by a.recycle() at its end,
        // so every read must come before that call.
        val a: TypedArray =
            mContext.obtainStyledAttributes(attrs, R.styleable.attrsCommonLabelSelectionView)
        //layout
        when (a.getInt(
            100,
            0
        )) {
            // Values other than 0, 1 and 2 leave the visibilities from the inflated layout
            // unchanged. Later visibility attributes for the switch and the icons can still
            // override what a branch set here.
            1 -> {
                //switch
                binding.separatorTop.visibility = View.VISIBLE
                binding.text4.visibility = View.GONE
                binding.icon3.visibility = View.GONE
                binding.switchToggle.visibility = View.VISIBLE
                binding.inputEdit.visibility = View.GONE
            }

            2 -> {
                //input
                binding.separatorTop.visibility = View.VISIBLE
                binding.text4.visibility = View.GONE
                binding.icon3.visibility = View.GONE
                binding.switchToggle.visibility = View.GONE
                binding.inputEdit.visibility = View.VISIBLE
            }

            0 -> {
                //normal
                binding.separatorTop.visibility = View.VISIBLE
                binding.text4.visibility = View.VISIBLE
                binding.icon3.visibility = View.VISIBLE
                binding.switchToggle.visibility = View.GONE
                binding.inputEdit.visibility = View.GONE
            }
        }

        // The colours are read before the separators are painted below, so a custom normal colour
        // is the one applied.
        normalColor = a.getColor(
            6,
            normalColor
        )

        errorColor = a.getColor(
            7,
            errorColor
        )

        autoClear = a.getBoolean(
            29,
            true
        )

        // Runs before the rest of the styling and rewires inputEdit's end constraint through a
        // ConstraintSet on contentLayout.
        setUnit(a.getBoolean(27, false))

        //分割线--上面
        binding.separatorBottom.setMargins(
            marginLeft = a.getDimension(
                8,
                a.getDimension(
                    11,
                    binding.separatorBottom.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                8,
                a.getDimension(
                    10,
                    binding.separatorBottom.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                8,
                a.getDimension(
                    12,
                    binding.separatorBottom.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                8,
                a.getDimension(
                    9,
                    binding.separatorBottom.marginBottom.toFloat()
                )
            )
        )

        // Both separators are painted with normalColor. Their visibility is read as a raw int from
        // the attributes, with the current visibility as the fallback.
        binding.separatorBottom.let { sepBottom ->
            sepBottom.setBackgroundColor(normalColor)
            binding.separatorBottom.visibility = a.getInt(
                13,
                binding.separatorBottom.visibility
            )
        }
        dividerTopVisibility = binding.separatorBottom.visibility

        //分割线--下面
        binding.separatorTop.setMargins(
            marginLeft = a.getDimension(
                0,
                a.getDimension(
                    3,
                    binding.separatorTop.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                0,
                a.getDimension(
                    2,
                    binding.separatorTop.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                0,
                a.getDimension(
                    4,
                    binding.separatorTop.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                0,
                a.getDimension(
                    1,
                    binding.separatorTop.marginBottom.toFloat()
                )
            )
        )
        binding.separatorTop.let { sepTop ->
            sepTop.setBackgroundColor(normalColor)
            sepTop.visibility = a.getInt(
                5,
                sepTop.visibility
            )
        }

        // This captured value is what the focus listener, resetState and
        // setDividerBottomVisibility restore separatorTop to.
        dividerBottomVisibility = binding.separatorTop.visibility

        //text2
        binding.text2.apply {
            // getText returns null when the attribute is absent, so the label is cleared unless
            // XML supplies it.
            text = a.getText(81)
            setTextColor(
                a.getColor(
                    82,
                    currentTextColor
                )
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(89, textSize)
            )
            // Only 0, 1 and 2 change the typeface, each with the default family. Any other value
            // keeps the current typeface. The same mapping is repeated for text4, inputEdit and
            // text1.
            when (a.getInt(90, 0)) {
                0 -> setTypeface(null, Typeface.NORMAL)
                1 -> setTypeface(null, Typeface.BOLD)
                2 -> setTypeface(null, Typeface.ITALIC)
            }
        }.setMargins(
            marginLeft = a.getDimension(
                84,
                a.getDimension(
                    87,
                    binding.text2.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                84,
                a.getDimension(
                    86,
                    binding.text2.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                84,
                a.getDimension(
                    88,
                    binding.text2.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                84,
                a.getDimension(
                    85,
                    binding.text2.marginBottom.toFloat()
                )
            )
        )

        //icon2
        binding.icon2.apply {
            // The drawable is replaced only when the attribute is present, so the layout's own
            // image stays otherwise.
            a.getDrawable(64)?.let {
                this.setImageDrawable(it)
            }

            // The layout params are changed in place. The values are only laid out once setMargins
            // below reassigns layoutParams. Special sizes survive the float round trip:
            // WRAP_CONTENT, which is -2, becomes -2.0 and then -2 again.
            this.layoutParams.width = a.getDimension(
                66,
                this.layoutParams.width.toFloat()
            ).toInt()

            this.layoutParams.height = a.getDimension(
                53,
                this.layoutParams.height.toFloat()
            ).toInt()

            // For each side, the all-sides attribute wins, then the per-side attribute, then the
            // current padding. Example: with all-sides 8px and start 4px, every side gets 8.
            this.setPadding(
                a.getDimension(
                    59,
                    a.getDimension(
                        62,
                        this.paddingStart.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    59,
                    a.getDimension(
                        63,
                        this.paddingTop.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    59,
                    a.getDimension(
                        61,
                        this.paddingEnd.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    59,
                    a.getDimension(
                        60,
                        this.paddingBottom.toFloat()
                    )
                ).toInt()
            )

        }.setMargins(
            marginLeft = a.getDimension(
                54,
                a.getDimension(
                    57,
                    binding.icon2.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                54,
                a.getDimension(
                    56,
                    binding.icon2.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                54,
                a.getDimension(
                    58,
                    binding.icon2.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                54,
                a.getDimension(
                    55,
                    binding.icon2.marginBottom.toFloat()
                )
            )
        )

        //binding.icon2 Visibility
        binding.icon2.visibility = a.getInt(
            65,
            binding.icon2.visibility
        )

        //text4
        binding.text4.apply {
            // The value text and hint both come from attributes. When either is absent it is
            // cleared, as with text2.
            this.text = a.getText(91)
            this.hint = a.getText(83)

            setTextColor(
                a.getColor(
                    92,
                    currentTextColor
                )
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(98, textSize)
            )
            when (a.getInt(99, 0)) {
                0 -> setTypeface(null, Typeface.NORMAL)
                1 -> setTypeface(null, Typeface.BOLD)
                2 -> setTypeface(null, Typeface.ITALIC)
            }
        }.setMargins(
            marginLeft = a.getDimension(
                93,
                a.getDimension(
                    96,
                    binding.text4.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                93,
                a.getDimension(
                    95,
                    binding.text4.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                93,
                a.getDimension(
                    97,
                    binding.text4.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                93,
                a.getDimension(
                    94,
                    binding.text4.marginBottom.toFloat()
                )
            )
        )

        //icon3
        binding.icon3.apply {
            a.getDrawable(78)?.let {
                this.setImageDrawable(it)
            }

            this.layoutParams.width = a.getDimension(
                80,
                this.layoutParams.width.toFloat()
            ).toInt()

            this.layoutParams.height = a.getDimension(
                67,
                this.layoutParams.height.toFloat()
            ).toInt()

            this.setPadding(
                a.getDimension(
                    73,
                    a.getDimension(
                        76,
                        this.paddingStart.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    73,
                    a.getDimension(
                        77,
                        this.paddingTop.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    73,
                    a.getDimension(
                        75,
                        this.paddingEnd.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    73,
                    a.getDimension(
                        74,
                        this.paddingBottom.toFloat()
                    )
                ).toInt()
            )

        }.setMargins(
            marginLeft = a.getDimension(
                68,
                a.getDimension(
                    71,
                    binding.icon3.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                68,
                a.getDimension(
                    70,
                    binding.icon3.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                68,
                a.getDimension(
                    72,
                    binding.icon3.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                68,
                a.getDimension(
                    69,
                    binding.icon3.marginBottom.toFloat()
                )
            )
        )

        //binding.icon3 Visibility
        binding.icon3.visibility = a.getInt(
            79,
            binding.icon3.visibility
        )

        //switch
        binding.switchToggle.apply {
            // The thumb and track drawables are swapped only when given.
            a.getDrawable(106)?.let {
                this.setThumbDrawable(it)
            }

            a.getDrawable(107)?.let {
                this.setTrackDrawable(it)
            }

        }.setMargins(
            marginLeft = a.getDimension(
                101,
                a.getDimension(
                    104,
                    binding.switchToggle.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                101,
                a.getDimension(
                    103,
                    binding.switchToggle.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                101,
                a.getDimension(
                    105,
                    binding.switchToggle.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                101,
                a.getDimension(
                    102,
                    binding.switchToggle.marginBottom.toFloat()
                )
            )
        )

        //switch Visibility
        binding.switchToggle.apply {
            // The switch visibility attribute runs after the layout branch, so it can undo what
            // the branch chose.
            visibility = a.getInt(
                108,
                visibility
            )
            // CompoundButton toggles before it calls the click listener, so the callback already
            // sees the new isChecked. jumpDrawablesToCurrentState makes the thumb snap instead of
            // animating.
            setOnClickListener {
                this.jumpDrawablesToCurrentState()
                switchClickListener?.invoke(this)
            }
        }

        //input
        binding.inputEdit.apply {

            // The inputType read here decides below whether icon1 acts as a password toggle, so it
            // has to be set first.
            this.inputType =
                a.getInt(
                    19,
                    InputType.TYPE_CLASS_TEXT
                )

            this.setText(
                a.getText(15),
                TextView.BufferType.EDITABLE
            )

            // One attribute supplies both the text colour and the hint colour. When it is absent,
            // each keeps its own current colour.
            setTextColor(
                a.getColor(
                    16,
                    currentTextColor
                )
            )
            setHintTextColor(
                a.getColor(
                    16,
                    currentHintTextColor
                )
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(25, textSize)
            )
            hint = a.getText(18)

            when (a.getInt(26, 0)) {
                0 -> setTypeface(null, Typeface.NORMAL)
                1 -> setTypeface(null, Typeface.BOLD)
                2 -> setTypeface(null, Typeface.ITALIC)
            }

        }.setMargins(
            marginLeft = a.getDimension(
                20,
                a.getDimension(
                    23,
                    binding.inputEdit.marginStart.toFloat()
                )
            ),

            marginRight = a.getDimension(
                20,
                a.getDimension(
                    22,
                    binding.inputEdit.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                20,
                a.getDimension(
                    24,
                    binding.inputEdit.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                20,
                a.getDimension(
                    21,
                    binding.inputEdit.marginBottom.toFloat()
                )
            )
        )

        //MaxLength
        maxLength = a.getInteger(14, 64)
        // Adds the watcher that clears errors and enforces maxLength. maxLength is assigned on the
        // line just before, so the first edit already uses the attribute value, which defaults to
        // 64.
        binding.inputEdit.addTextChangedListener(
            TextChangeWatcher(
                binding,
                this
            )
        )

        //OnFocus
        binding.inputEdit.apply {
            // Focus makes separatorTop visible in errorColor. Losing focus restores
            // dividerBottomVisibility. The caller's focus callback runs last.
            onFocusChangeListener =
                OnFocusChangeListener { v: View, hasFocus: Boolean ->
                    binding.separatorTop.visibility =
                        if (hasFocus) View.VISIBLE else dividerBottomVisibility
                    // When focus is lost with error text showing, the line takes the error text's
                    // colour. Otherwise it goes back to normalColor.
                    binding.separatorTop.setBackgroundColor(
                        if (hasFocus) errorColor else if (binding.text1.text.isNotEmpty()) binding.text1.currentTextColor else normalColor
                    )
                    focusChangeListener?.invoke(v as EditText, hasFocus)
                }
        }

        //binding.icon1
        binding.icon1.apply {

            a.getDrawable(50)?.let {
                this.setImageDrawable(it)
            }

            this.layoutParams.width = a.getDimension(
                52,
                this.layoutParams.width.toFloat()
            ).toInt()

            this.layoutParams.height = a.getDimension(
                39,
                this.layoutParams.height.toFloat()
            ).toInt()


            this.setPadding(
                a.getDimension(
                    45,
                    a.getDimension(
                        48,
                        this.paddingStart.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    45,
                    a.getDimension(
                        49,
                        this.paddingTop.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    45,
                    a.getDimension(
                        47,
                        this.paddingEnd.toFloat()
                    )
                ).toInt(),
                a.getDimension(
                    45,
                    a.getDimension(
                        46,
                        this.paddingBottom.toFloat()
                    )
                ).toInt()
            )

        }.setMargins(
            marginLeft = a.getDimension(
                40,
                a.getDimension(
                    43,
                    binding.icon1.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                40,
                a.getDimension(
                    42,
                    binding.icon1.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                40,
                a.getDimension(
                    44,
                    binding.icon1.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                40,
                a.getDimension(
                    41,
                    binding.icon1.marginBottom.toFloat()
                )
            )
        )

        //binding.icon1 Visibility
        if (binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            || binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
        ) {
            // icon1 is forced visible only for the two password input types, the hidden one and
            // the visible one. For other types its inflated visibility stands until the attribute
            // read below.
            binding.icon1.visibility = View.VISIBLE
        }

        //密码 (2131624159: 密码可见图标, 2131624158: 密码隐藏图标)
        if (binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
        ) {
            // The image matches the current state: the visible-password type gets the visible icon
            // and the plain password type gets the hidden icon.
            binding.icon1.setImageResource(2131624159)
        } else if (binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
            binding.icon1.setImageResource(2131624158)
        }

        binding.icon1.apply {
            // An explicit visibility attribute wins over the automatic password visibility set
            // above.
            visibility = a.getInt(
                51,
                visibility
            )
            // For either password type, a click flips between hidden and visible and swaps the
            // icon to match. For any other input type, the click goes to endIconClickListener.
            setOnClickListener {
                if (
                    binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT) ||
                    binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                ) {
                    if (binding.inputEdit.inputType == (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)) {
                        this.setImageResource(2131624159)
                        binding.inputEdit.inputType =
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    } else {
                        this.setImageResource(2131624158)
                        binding.inputEdit.inputType =
                            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    }
                    //把光标设置到最后
                    binding.inputEdit.text?.apply {
                        binding.inputEdit.setSelection(length)
                    }
                    // Switching TextView to a password input type gives it a monospace face.
                    // Resetting to DEFAULT keeps the font the same in both states, but this also
                    // drops any bold or italic style set from attributes.
                    binding.inputEdit.typeface = Typeface.DEFAULT
                } else {
                    // Receives icon1. If no listener was set, the click does nothing.
                    endIconClickListener?.invoke(this)
                }
            }
        }

        //text1
        binding.text1.apply {

            this.text = a.getText(30)
            setTextColor(
                a.getColor(
                    31,
                    currentTextColor
                )
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(37, textSize)
            )
            when (a.getInt(38, 0)) {
                0 -> setTypeface(null, Typeface.NORMAL)
                1 -> setTypeface(null, Typeface.BOLD)
                2 -> setTypeface(null, Typeface.ITALIC)
            }

        }.setMargins(
            marginLeft = a.getDimension(
                32,
                a.getDimension(
                    35,
                    binding.text1.marginStart.toFloat()
                )
            ),
            marginRight = a.getDimension(
                32,
                a.getDimension(
                    34,
                    binding.text1.marginEnd.toFloat()
                )
            ),
            marginTop = a.getDimension(
                32,
                a.getDimension(
                    36,
                    binding.text1.marginTop.toFloat()
                )
            ),
            marginBottom = a.getDimension(
                32,
                a.getDimension(
                    33,
                    binding.text1.marginBottom.toFloat()
                )
            )
        )

        // Releases the TypedArray. Reads after this point would be invalid.
        a.recycle()
    }

    /**
     * Joins this view and views into one group. Every member's childViews is replaced by all the
     * other members. Example: a.linkViews(b, c) gives a [b, c], b [a, c] and c [a, b]. Earlier
     * links of these views are dropped, but a view outside this call that still lists a member
     * keeps it. Returns the whole group, this view first.
     */
    fun linkViews(vararg views: CommonLabelSelectionView): List<CommonLabelSelectionView> {
        val list = mutableListOf(this)
        list.addAll(views)
        list.forEach {
            it.childViews.clear()
            // View equality is identity, so a view is only filtered out of its own list. The same
            // other view passed twice appears twice.
            it.childViews.addAll(list.filter { other -> other != it })
        }
        return list
    }

    private fun View.setMargins(
        marginLeft: Float,
        marginRight: Float,
        marginTop: Float,
        marginBottom: Float
    ) {
        // LayoutParams here resolves to ConstraintLayout.LayoutParams. A child with other params
        // would throw ClassCastException. Floats are cut to whole pixels, for example 12.7 becomes
        // 12. Reassigning layoutParams makes the view lay out again.
        this.layoutParams = (this.layoutParams as LayoutParams).apply {
            setMargins(
                marginLeft.toInt(),
                marginTop.toInt(),
                marginRight.toInt(),
                marginBottom.toInt()
            )
        }
    }

    /**
     * 设置最大内容的长度
     */
    var maxLength = 0

    // Styling runs after every property above has its initial value, so none of them overwrites
    // what the attributes set.
    init {
        applyStyledAttributes()
    }

    /**
     * Clears the error text and hides it, then restores the separator. The separator uses
     * errorColor while the input has focus and normalColor otherwise, and its visibility returns
     * to dividerBottomVisibility. Linked views are not touched.
     */
    fun resetState() {
        binding.text1.apply {
            text = ""
            visibility = GONE
        }
        binding.separatorTop.setBackgroundColor(
            if (binding.inputEdit.hasFocus()) errorColor else normalColor
        )
        binding.separatorTop.visibility = dividerBottomVisibility
        error = false
    }

    /**
     * Clears this view and every linked view. It is called only from TextChangeWatcher.
     */
    private fun resetStateRecursive() {
        resetState()
        if (childViews.isNotEmpty()) {
            for (view in childViews) {
                view.resetState()
            }
        }
    }

    /**
     * Marks the line in the error text's colour without setting any text. Linked views in a
     * recursive error therefore show only the line.
     */
    private fun showError() {
        binding.separatorTop.let {
            it.setBackgroundColor(binding.text1.currentTextColor)
            it.visibility = View.VISIBLE
        }
        error = true
    }

    /**
     * Puts this view and all linked views into error, for a check that involves the whole group.
     * Typing in any of them later clears the whole group through TextChangeWatcher.
     */
    fun showErrorRecursive() {
        showError()
        if (childViews.isNotEmpty()) {
            for (view in childViews) {
                view.showError()
            }
        }
    }

    /**
     * Shows the string resource as error text in text1. The separator is painted in text1's colour
     * and made visible. Only this view is affected.
     */
    fun showErrorResId(resId: Int) {
        binding.text1.apply {
            visibility = VISIBLE
            setText(resId)
        }.also {
            binding.separatorTop.let { sepTop ->
                sepTop.setBackgroundColor(binding.text1.currentTextColor)
                sepTop.visibility = View.VISIBLE
            }
        }
        error = true
    }

    /**
     * Like showErrorResId but takes the text directly. An empty sequence still sets error and
     * shows the line.
     */
    fun showErrorText(charSequence: CharSequence) {
        binding.text1.apply {
            visibility = VISIBLE
            this.text = charSequence
        }.also {
            binding.separatorTop.let { sepTop ->
                sepTop.setBackgroundColor(binding.text1.currentTextColor)
                sepTop.visibility = View.VISIBLE
            }
        }
        error = true
    }

    /**
     * Watches inputEdit. On every edit it may clear error state, then trims the text to maxLength
     * bytes, and finally calls the view's textChangeListener.
     */
    class TextChangeWatcher(
        private val binding: SwitchEditBinding,
        private val view: CommonLabelSelectionView,
    ) : TextWatcher {
        override fun afterTextChanged(e: Editable?) {
            // An error is cleared only when autoClear is true and either error text is showing or
            // the flag is set. With linked views, an error that has no text (which
            // showErrorRecursive produces) clears the whole group. An error with text clears only
            // this view.
            if ((binding.text1.text.isNotEmpty() || view.isError()) && view.autoClear) {
                if (view.childViews.isNotEmpty()) {
                    if (binding.text1.text.isEmpty()) {
                        view.resetStateRecursive()
                    } else {
                        view.resetState()
                    }
                } else {
                    view.resetState()
                }
            }
            //截取字节数
            e?.delete(view.truncateToByteLength(view.maxLength, e.toString()), e.length)
            // Runs after the trim, so the listener sees text within maxLength. When the delete
            // removes characters it fires afterTextChanged again on the trimmed text, where the
            // cut point equals the length and the delete does nothing. In that case the listener
            // is called twice. Example: maxLength 4 and "ab中c" keep only "ab".
            view.textChangeListener?.invoke(e)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Only one callback is kept, and a later call replaces it. It runs after the separator has
     * been updated for the new focus state.
     */
    fun setOnFocusChangeListener(focusChangeListener: (EditText, Boolean) -> Unit) {
        this.focusChangeListener = focusChangeListener
    }

    fun setIvEndClickListener(ivEndClickListener: (ImageView) -> Unit) {
        this.endIconClickListener = ivEndClickListener
    }

    fun setTextChangeListener(textChangeListener: (Editable?) -> Unit) {
        this.textChangeListener = textChangeListener
    }

    fun setSwitchClickListener(switchClickListener: (CompoundButton) -> Unit) {
        this.switchClickListener = switchClickListener
    }

    /**
     * Shows or hides text3. inputEdit's end is tied to text3's start when unit is true and to
     * icon1's start otherwise. It can be called at any time after construction.
     */
    fun setUnit(unit: Boolean) {
        this.unit = unit

        binding.text3.visibility = if (this.unit) View.VISIBLE else View.GONE

        // The ConstraintSet is cloned from contentLayout so that only the one end constraint
        // changes when it is applied back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)

        if (unit) {
            constraintSet.connect(
                binding.inputEdit.id,
                ConstraintSet.END,
                binding.text3.id,
                ConstraintSet.START
            )
        } else {
            constraintSet.connect(
                binding.inputEdit.id,
                ConstraintSet.END,
                binding.icon1.id,
                ConstraintSet.START
            )
        }
        constraintSet.applyTo(binding.contentLayout)
    }

    fun isError(): Boolean {
        return error
    }

    fun setError(error: Boolean) {
        this.error = error
    }

    /**
     * Gives direct access to the switch. Changes made through it skip switchClickListener, which
     * fires only on clicks.
     */
    val switchBtn: SwitchCompat
        get() = binding.switchToggle

    fun isSwitchChecked() = binding.switchToggle.isChecked

    fun setChecked(checked: Boolean) {
        binding.switchToggle.isChecked = checked
    }

    /**
     * The getter returns a String copy of the current text.
     */
    var etText: CharSequence
        get() = binding.inputEdit.text.toString()
        /**
         * The JvmName keeps this setter from clashing on the JVM with the setEtText(CharSequence)
         * function it calls.
         */
        @JvmName("etTextAssign") set(value) = setEtText(value)

    fun setEtText(value: CharSequence) {
        binding.inputEdit.setText(value)
    }

    /**
     * Returns the same inputEdit instance, so changes to it affect this row directly.
     */
    val etInput: CustomEditText
        get() = binding.inputEdit

    fun setEditHint(mHint: String) {
        etInput.setHint(mHint)
    }

    /**
     * Sets the icon and inputType the same way the icon1 click does. It does not move the cursor
     * or reset the typeface, unlike the click path.
     */
    fun setPswVisible(visible: Boolean) {
        if (visible) {
            this.ivEnd.setImageResource(2131624159)
            this.etInput.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            this.ivEnd.setImageResource(2131624158)
            this.etInput.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }
    }

    fun setValueText(value: CharSequence) {
        binding.text4.text = value
    }

    var valueText: CharSequence
        get() = binding.text4.text
        /**
         * The JvmName avoids a clash on the JVM with setValueText(CharSequence).
         */
        @JvmName("valueTextAssign") set(value) = setValueText(value)

    /**
     * The new value is stored for later restores but is applied at once only when the row is not
     * in error, so a shown error keeps its line visible.
     */
    fun setDividerBottomVisibility(visibility: Int) {
        dividerBottomVisibility = visibility
        if (!error) {
            dividerBottom.visibility = dividerBottomVisibility
        }
    }

    fun getIvLabel(): ImageView {
        return binding.icon2
    }

    val tvLabel: TextView
        get() = binding.text2

    /**
     * Returns separatorTop, the line that the focus and error handling drive.
     */
    val dividerBottom: View
        get() = binding.separatorTop

    /**
     * Returns separatorBottom, the line styled once from attributes and not changed later.
     */
    fun getDividerTop(): View {
        return binding.separatorBottom
    }

    fun getTvErr(): TextView {
        return binding.text1
    }

    val ivEnd: ImageView
        get() = binding.icon1

    val ivNext: ImageView
        get() = binding.icon3

    val tvValue: TextView
        get() = binding.text4

    /**
     * Clears focus only on the input field. The layout's own clearFocus is not called.
     */
    override fun clearFocus() {
        etInput.clearFocus()
    }
}

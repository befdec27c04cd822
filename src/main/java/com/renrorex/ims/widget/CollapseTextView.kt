/*
 * Shows a text value that is cut to collapsedLines with an ending ellipsis when it runs longer,
 * plus a label that toggles between the cut and full views. highlightText sets the text, coloring
 * each case-insensitive match of a search term. updateCollapseState then measures the text at the
 * view's width to count its lines and pick the initial state. Clicks on the label flip the state
 * through setCollapse, which updates the text's line limit and the label's wording and arrow
 * together.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers

import app.ui.binding.TextPairBinding
import app.util.ViewUtils
import util.setViewVisible

class CollapseTextView @JvmOverloads constructor(
    mContext: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(mContext, attr, defStyle) {
    var mContext: Context = mContext
    private val binding = TextPairBinding.inflate(LayoutInflater.from(mContext), this, false)
    private var collapsedLines = 2
    private var totalLines = 0
    /**
     * Width to measure against when it is 0 or more; otherwise the laid-out width is used.
     */
    var mViewWidth = -1
    /**
     * Assumed height of one text line, used to turn the measured text height into a line count.
     */
    private val lineHeight: Int = ViewUtils.dpToPx(mContext, 12f)

    private var collapsed = false

    /**
     * With no width yet, the label is hidden and the check retries once after layout. The line
     * count is the measured height divided by lineHeight, rounded down: 130px over 36px lines
     * gives 3, which exceeds the default of 2 and collapses the text.
     */
    private fun updateCollapseState() {
        if (mViewWidth < 0 && width == 0) {
            setViewVisible(binding.labelText, false)
            post { if (width > 0) updateCollapseState() }
            return
        }
        val measureWidth = if (mViewWidth >= 0) mViewWidth else width
        binding.valueText.apply {
            measure(View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            totalLines = this.measuredHeight / this@CollapseTextView.lineHeight
        }

        setCollapse(totalLines > collapsedLines)
        setViewVisible(binding.labelText, collapsed)
    }

    init {
        addView(binding.root)

        mContext.obtainStyledAttributes(attr, R.styleable.attrsCollapseTextView).apply {
            val text = getString(1) ?: ""
            collapsedLines = getInt(0, collapsedLines)
            recycle()
            // Without attribute text, nothing is measured here, and the state is set when
            // highlightText is called.
            if (text.isNotEmpty()) highlightText(text)
        }

        bindOptionClick()
    }

    // color is a color resource id used for the matches of mSearch
    fun highlightText(textStr: String, mSearch: String = "", color: Int = 2131099716) {
        // Matches do not overlap, because the search resumes after each match: in "aaaa" the term
        // "aa" colors 0 to 2 and 2 to 4.
        var start = 0
        val style = SpannableStringBuilder(textStr)
        if (mSearch.isNotEmpty()) {
            while (start != -1) {
                start = textStr.indexOf(mSearch, start, true)
                if (start != -1) {
                    val end = start + mSearch.length
                    style.setSpan(ForegroundColorSpan(mContext.resources.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = end
                }
            }
        }

        binding.valueText.apply {
            // Lifting the limit first lets updateCollapseState measure the full text height.
            this.maxLines = Int.MAX_VALUE
            this.ellipsize = null
            text = style
        }

        updateCollapseState()
    }

    private fun bindOptionClick() {
        binding.apply {
            setOnClickHandlers(labelText) {
                if (it == labelText) {
                    setCollapse(!collapsed)
                }
            }
        }
    }

    private fun setCollapse(collapsed: Boolean) {
        this.collapsed = collapsed
        binding.valueText.apply {
            // Expanding sets maxLines to the counted totalLines rather than lifting the limit.
            this.maxLines = if (collapsed) collapsedLines else totalLines
            this.ellipsize = if (collapsed) TextUtils.TruncateAt.END else null
        }
        binding.labelText.apply {
            text = mContext.getString(if (collapsed) R.string.more else R.string.less)
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (collapsed) R.drawable.ic_down else R.drawable.ic_up,
                0
            )
        }
    }

    companion object {
    }
}

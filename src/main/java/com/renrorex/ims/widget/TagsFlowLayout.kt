/*
 * Lays out children as wrapping rows of tags, with spacing, column count and a preview layout read
 * from XML attributes. onMeasure first measures the children, then measureTags re-measures each
 * visible child at its final width, wraps rows and stores each child's bounds as a Rect in its
 * tag. onLayout only replays those rects, so it depends on the latest measure pass. Setting an
 * adapter hands it this layout, and in the layout editor the preview layout is inflated tagCount
 * times.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrorex.ims.R

class TagsFlowLayout(
    private val mContext: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : ViewGroup(mContext, attributeSet, defStyleAttr) {
    var adapter: TagAdapter? = null
        set(value) {
            // When a layout id was read, it is passed to the adapter before attachTo receives this
            // layout.
            field = value
            value?.run {
                if (selectedPosition != -1) {
                    value.setLayoutId(selectedPosition)
                }
                attachTo(mContext, this@TagsFlowLayout)
            }
        }
    private val attrs: AttributeSet?
    var horizontalSpacing = 0f
    var verticalSpacing = 0f
    /**
     * Holds a layout resource id, not an index; -1 means none.
     */
    private var selectedPosition = 0
    private var tagCount = 0
    private var columnCount = 0
    private var maxLines = 0
    private val childViews: MutableList<View> = ArrayList()
    /**
     * All three overrides produce MarginLayoutParams, which measureTags casts to without checking.
     */
    override fun generateLayoutParams(params: LayoutParams?): LayoutParams {
        return MarginLayoutParams(params)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        // Children added without params fill both dimensions, so their height is measured as
        // MATCH_PARENT.
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attributeSet: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attributeSet)
    }

    private fun readAttributes() {
        val typedArray = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.attrsCropView
        )
        // Attributes are read by index from the styleable, and getDimension returns pixels.
        horizontalSpacing = typedArray.getDimension(0, 0f)
        verticalSpacing = typedArray.getDimension(5, 0f)
        selectedPosition = typedArray.getResourceId(2, -1)
        tagCount = typedArray.getInteger(1, 0)
        columnCount = typedArray.getInteger(3, 0)
        maxLines = typedArray.getInteger(4, 0)
        typedArray.recycle()
        if (isInEditMode && tagCount > 0 && selectedPosition != -1) {
            // Clearing first keeps repeated calls from stacking duplicate preview tags.
            removeAllViews()
            for (i in 0 until tagCount) {
                val view = LayoutInflater.from(mContext).inflate(selectedPosition, this, false)
                addView(view, i)
            }
        }
    }

    private fun measureTags(widthMeasureSpec: Int, heightMeasureSpec: Int): SizeData {
        childViews.clear()
        val childRowWidth = MeasureSpec.getSize(widthMeasureSpec)
        // width is the running row cursor and height the top of the current row; both start at the
        // padding totals, so the rects subtract the end and bottom padding back out.
        val sizeData = SizeData(paddingStart + paddingEnd, paddingTop + paddingBottom)
        val ttlChildrenCount = childCount
        var maxChildHeight = 0
        var maxChildWidth = 0
        for (i in 0 until ttlChildrenCount) {
            val child = getChildAt(i)
            // Outside the editor, hidden children are skipped, so they get no rect and onLayout
            // leaves them unpositioned.
            if (!child.isShown && !isInEditMode) continue
            childViews.add(child)
            val layoutParams =
                child.layoutParams
            val childMarginParams = layoutParams as MarginLayoutParams
            var childWidth = child.measuredWidth
            if (columnCount != 0) {
                val tempParentWidth =
                    (childRowWidth - (paddingStart + paddingEnd)).toFloat()
                // Equal columns: width 340, padding 20, spacing 10 and 3 columns give (320 - 20) /
                // 3 = 100 per tag.
                childWidth = ((tempParentWidth - horizontalSpacing * (columnCount - 1)) / columnCount).toInt()
            }
            val childHorizontalMargins = (childWidth + childMarginParams.marginEnd
                    + childMarginParams.marginStart)
            // Passing childWidth as the dimension yields an exact width spec, forcing the tag to
            // that width; without columns this is the width from measureChildren.
            child.measure(
                getChildMeasureSpec(
                    widthMeasureSpec,
                    paddingStart + paddingEnd,
                    childWidth
                ),
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom,
                    child.layoutParams.height
                )
            )
            // height is taken after the child has been measured again
            val childVerticalMargins = (child.measuredHeight + childMarginParams.topMargin
                    + childMarginParams.bottomMargin)
            // Spacing is added only when the row already holds a tag.
            val toAddViewWidth = (if (sizeData.width == paddingStart + paddingEnd) 0 else horizontalSpacing.toInt()) + childHorizontalMargins
            // wrap to the next line when the child does not fit
            if (sizeData.width + toAddViewWidth > childRowWidth) {
                sizeData.width =
                    paddingStart + paddingEnd
                // The new row starts below the previous row's tallest tag plus verticalSpacing.
                sizeData.height += maxChildHeight + verticalSpacing.toInt()
                maxChildHeight = childVerticalMargins
            }
            maxChildHeight = childVerticalMargins.coerceAtLeast(maxChildHeight)
            sizeData.width += (if (sizeData.width == paddingStart + paddingEnd) 0 else horizontalSpacing.toInt()) + childHorizontalMargins
            if (maxChildWidth < sizeData.width) {
                maxChildWidth = sizeData.width
            }
            // Example: padding 10 per side, no margins, spacing 8 and two 50-wide tags move the
            // cursor 20 to 70 to 128, giving lefts 10 and 68 and rights 60 and 118; top is height
            // minus paddingBottom, which is paddingTop on the first row.
            child.tag = Rect(
                sizeData.width - paddingEnd - childHorizontalMargins + childMarginParams.marginStart,
                sizeData.height - paddingBottom + childMarginParams.topMargin,
                sizeData.width - paddingEnd - childMarginParams.marginEnd,
                sizeData.height - paddingBottom + childVerticalMargins - childMarginParams.bottomMargin
            )
        }
        // Adds the last row's height, and width becomes the widest row including padding.
        sizeData.height += maxChildHeight
        sizeData.width = maxChildWidth
        return sizeData
    }

    override fun onLayout(p0: Boolean, p1: Int, p2: Int, p3: Int, p4: Int) {
        val childCount = childViews.size
        for (i in 0 until childCount) {
            val child = childViews[i]
            // measureTags overwrites every laid-out child's tag, so tags cannot carry other data
            // here.
            val rect = child.tag as Rect
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // measureChildren supplies measuredWidth, which measureTags uses as the tag width when no
        // column count is set.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val sizeData = measureTags(widthMeasureSpec, heightMeasureSpec)
        // An exact spec wins; otherwise the computed size is used as is.
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
                MeasureSpec.getSize(widthMeasureSpec) else sizeData.width,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
                MeasureSpec.getSize(heightMeasureSpec) else sizeData.height
        )
    }

    private data class SizeData(var width: Int, var height: Int)

    init {
        this.attrs = attributeSet
        readAttributes()
        /**
         * Runs after readAttributes; the two shorter constructors call readAttributes again
         * afterwards, which restores the attribute's layout id there.
         */
        selectedPosition = -1
    }

    constructor(mContext: Context, attributeSet: AttributeSet?) : this(mContext, attributeSet, 0) {
        readAttributes()
    }

    constructor(mContext: Context) : this(mContext, null, 0) {
        readAttributes()
    }
}

/*
 * Builds a placeholder skeleton from a layout and swaps it in for the source view. setLayout
 * inflates the layout, or only the part whose id matches the source view. convertToSkeleton then
 * walks it: it fills empty texts, gives RecyclerViews placeholder rows, and hides each group.
 * After layout it paints each leaf child's bounds as rounded blocks into a bitmap set as the
 * group's foreground. Filters decide which views are skipped or left visible. show hands the
 * skeleton to the ViewSwapper; hide restores the source view, or waits until updateShown marks
 * drawing as finished.
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * 骨架屏构建者
 */
class SkeletonBuilder(
    private val context: Context,
    private var sourceView: View
) {
    /**
     * Bound to the creating thread's looper, so the builder must be made on a looper thread; it
     * delays finishDrawing and is cleared once drawing has finished.
     */
    private var handler: Handler? =
        Handler(Looper.myLooper()!!)
    private lateinit var skeletonView: View
    private val skeletonViewId = sourceView.id
    private var backgroundColor = Color.parseColor("#4DA3A3A3")
    private val paint: Paint = Paint().apply {
        color = backgroundColor
        style = Paint.Style.FILL
    }
    /**
     * Four density-independent pixels plus 0.5; at density 2.0 this gives 8.5 px.
     */
    private var cornerRadius = context.resources.displayMetrics.density * 4 + 0.5f
    private var sampleText = "sample text"
    private var roundCorners = true
    private val loader = ViewSwapper(sourceView)
    /**
     * -1 means no row layout, which makes setupRecyclerView leave RecyclerViews untouched.
     */
    private var layoutId = -1
    private var itemCount = 8
    /**
     * Set when hide comes before drawing has finished; updateShown carries out the hide later.
     */
    private var pendingHide = false
    private var skeletonShown = false
    private var layoutManager: LinearLayoutManager? = null

    private val filters = ArrayList<ViewFilter>()

    private var childListener: ((View) -> Unit)? = null
    private var onShowListener: (() -> Unit)? = null
    private var onHideListener: (() -> Unit)? = null
    private var targetClass: Any? = null
    private var typeListener: ((View) -> Unit)? = null

    /**
     * Returns the first filter, in the order the filters were added, that matches the view.
     */
    private fun <T : View> findFilter(view: T) = filters.find { it.isFiltered(view) }
    private fun <T : View> hasFilter(view: T) = findFilter(view) != null

    /**
     * These views are never painted or walked into; only a RecyclerView gets placeholder rows.
     */
    private fun isCollection(view: View) =
        view is RecyclerView || view is ViewPager || view is ViewPager2 || view is AdapterView<*>

    /**
     * Walks one level synchronously, recursing into child groups, then posts the painting so it
     * runs after measurement; returns the group it was given. root marks the top of a skeleton
     * (the inflated layout or a row); with roundCorners true, only non-root groups get a full-size
     * block behind their children.
     */
    @SuppressLint("NewApi")
    private fun convertToSkeleton(group: ViewGroup, root: Boolean): ViewGroup {
        if (group is RecyclerView) {
            setupRecyclerView(group)
        }
        if (isCollection(group)) {
            return group
        }
        // Local to this call and captured by the posted block, so each group paints its own
        // bitmap.
        var canvas: Canvas? = null
        var result: Bitmap? = null

        val childCount = group.childCount
        for (index in 0 until childCount) {
            val view = group.getChildAt(index)
            // A child filtered as IGNORE_WITH_CHILD keeps its subtree and text unchanged, but the
            // listeners below still receive it.
            if (!(hasFilter(view) && findFilter(view)!!.filterType == ViewFilter.FilterType.IGNORE_WITH_CHILD)) {
                if (view is ViewGroup) {
                    convertToSkeleton(view, false)
                }
                if (view is RecyclerView) {
                    setupRecyclerView(view)
                }
                if (view is TextView) {
                    if (view.text.isEmpty()) {
                        view.text = sampleText
                    }
                }
            }

            // childListener sees every direct child; typeListener sees only children whose exact
            // class equals targetClass, not subclasses.
            if (view.javaClass == targetClass) {
                typeListener?.invoke(view)
            }
            childListener?.invoke(view)
        }
        // Kept hidden until the posted block has painted the foreground, so the real content does
        // not show first.
        if (group.visibility == View.VISIBLE) {
            group.visibility = View.INVISIBLE
        }
        // 布局测量完成后，把子 View 的位置绘制成骨架图层
        group.post {
            if (group.visibility == View.INVISIBLE) {
                group.visibility = View.VISIBLE
            }
            // A zero-sized or unmeasured group is made visible without a bitmap, because
            // createBitmap needs positive sizes.
            if (group.measuredWidth <= 0 || group.measuredHeight <= 0) {
                return@post
            }
            if (hasFilter(group) && findFilter(group)!!.filterType == ViewFilter.FilterType.IGNORE_WITH_CHILD) {
                return@post
            }
            if (result == null || canvas == null) {
                result =
                    Bitmap.createBitmap(group.measuredWidth, group.measuredHeight, Bitmap.Config.ARGB_8888)
                canvas = Canvas(result!!)
                if (!hasFilter(
                        group
                    ) && (!roundCorners || !root)
                ) {
                    canvas?.drawRoundRect(
                        0f,
                        0f,
                        group.measuredWidth.toFloat(),
                        group.measuredHeight.toFloat(),
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
            for (index in 0 until group.childCount) {
                val view = group.getChildAt(index)
                // Child groups paint their own foreground in their own posted block, so only leaf
                // views are drawn here, at bounds relative to this group.
                if (isCollection(view) || view is ViewGroup) {
                    continue
                }
                if (!hasFilter(
                        view
                    )
                ) {
                    canvas?.drawRoundRect(
                        view.left.toFloat(),
                        view.top.toFloat(),
                        view.right.toFloat(),
                        view.bottom.toFloat(),
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
                // Leaves are hidden so only their block shows; a filtered leaf stays visible
                // unless its filter type is INVISIBLE.
                if (view.visibility == View.VISIBLE) {
                    if (!hasFilter(view) || findFilter(view)!!.filterType == ViewFilter.FilterType.INVISIBLE) {
                        view.visibility = View.INVISIBLE
                    }
                }
            }
            group.foreground = BitmapDrawable(null, result)
            // Each painted group cancels the pending finish and schedules a new one, so
            // finishDrawing runs 25 ms after the last group has painted.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                finishDrawing()
            }, 25)
        }
        return group
    }

    /**
     * Marks the skeleton as shown, which runs any pending hide, and drops the handler so later
     * paints schedule nothing.
     */
    private fun finishDrawing() {
        updateShown(true)
        handler = null
    }

    private fun <T : RecyclerView> setupRecyclerView(recyclerView: T) {
        // Needs both a layout id and a positive item count; otherwise the RecyclerView keeps its
        // own adapter.
        if (layoutId == -1 || itemCount <= 0) {
            return
        }
        recyclerView.layoutManager = when (layoutManager) {
            null -> {
                LinearLayoutManager(context)
            }

            else -> {
                layoutManager
            }
        }
        recyclerView.adapter = SkeletonAdapter(layoutId, itemCount)

    }


    /**
     * Acts only when the state changes; a hide that came too early is carried out here.
     */
    private fun updateShown(shown: Boolean) {
        if (shown != this.skeletonShown) {
            this.skeletonShown = shown
            if (pendingHide) {
                this.pendingHide = false
                this.hide()
            }
        }
    }

    /**
     * 以类型为标准进行过滤
     */
    fun addTypeFilter(filterType: ViewFilter.FilterType, viewType: Class<*>): SkeletonBuilder {
        filters.add(ViewFilter(filterType, viewClass = viewType))
        return this
    }

    /**
     * 以ID为标准过滤，可以过滤多个
     */
    fun addIdFilter(filterType: ViewFilter.FilterType, vararg ids: Int):SkeletonBuilder {
        val listIds = ArrayList<Int>()
        listIds.addAll(ids.toList())
        filters.add(ViewFilter(filterType, filteredId = listIds))
        return this
    }


    /**
     * 以 View 为标准过滤，可以过滤多个
     */
    fun addViewFilter(filterType: ViewFilter.FilterType, vararg views: View):SkeletonBuilder {
        val listIds = ArrayList<View>()
        listIds.addAll(views)
        filters.add(ViewFilter(filterType, filteredView = listIds))
        return this
    }


    /**
     * Before drawing has finished, only records the hide; the listener is called right away in
     * both cases.
     */
    fun hide() {
        if (!this.skeletonShown) {
            this.pendingHide = true
        } else {
            this.loader.restoreView()
        }
        this.onHideListener?.invoke()
    }

    /**
     * Puts the source view back and drops a pending hide, so the builder can show again. The
     * skeleton stays drawn and its drawing still ends, so a later hide puts the source view back.
     */
    fun reset() {
        this.pendingHide = false
        this.loader.restoreView()
    }

    /**
     * 设置骨架屏布局
     */
    fun setLayout(layoutId: Int): SkeletonBuilder {
        // If the source view is not a ViewGroup, skeletonView stays unset, so show would throw on
        // the lateinit access.
        if (sourceView is ViewGroup) {
            skeletonView = if (skeletonViewId == View.NO_ID) {
                convertToSkeleton(
                    LayoutInflater
                        .from(context)
                        .inflate(layoutId, null, false)
                        .rootView as ViewGroup, true
                )


            } else {
                // Throws if the inflated layout has no view with this id or that view is not a
                // ViewGroup.
                val view =
                    LayoutInflater.from(context).inflate(layoutId, null, false).findViewById<View>(
                        skeletonViewId
                    ) as ViewGroup
                convertToSkeleton(
                    view,
                    true
                )
            }
        }
        return this
    }

    /** Whether setLayout has made the skeleton already (a screen's own item layout). */
    fun hasLayout() = ::skeletonView.isInitialized

    fun setLayoutManager(layoutManager: LinearLayoutManager?){
        this.layoutManager = layoutManager
    }

    fun setOnHideListener(listener: () -> Unit): SkeletonBuilder {
        onHideListener = listener
        return this
    }

    fun setOnChildListener(listener: (View) -> Unit): SkeletonBuilder {
        childListener = listener
        return this
    }

    fun setOnShowListener(listener: () -> Unit): SkeletonBuilder {
        onShowListener = listener
        return this
    }

    /**
     * Supplies itemCount blank rows, each inflated from layoutId and converted as a skeleton root;
     * binding does nothing because rows carry no data.
     */
    private inner class SkeletonAdapter(private val layoutId: Int, private val itemCount: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val group = convertToSkeleton(
                LayoutInflater
                    .from(parent.context)
                    .inflate(layoutId, parent, false)
                    .rootView as ViewGroup, true
            )
            return object : RecyclerView.ViewHolder(group) {}
        }

        override fun getItemCount(): Int {
            return itemCount
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }
    }


    /**
     * 设置item行数
     */
    fun setItemCount(count: Int) {
        this.itemCount = count
    }

    fun setLayoutId(layoutId: Int){
        this.layoutId = layoutId
    }


    /**
     * 空文本的占位文字
     */
    fun setSampleText(text: String) {
        sampleText = text
    }

    /**
     * setLayout must already have built skeletonView.
     */
    fun show() {
        loader.replaceView(this.skeletonView)
        this.onShowListener?.invoke()
    }

    /**
     * The delayed hide runs on the caller's looper; if drawing is still unfinished then, it
     * becomes a pending hide.
     */
    fun showForDuration(duration: Long) {
        this.show()
        Handler(Looper.myLooper()!!).postDelayed(Runnable { this.hide() }, duration)
    }


}

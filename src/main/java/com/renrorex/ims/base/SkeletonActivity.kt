package com.renrorex.ims.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import com.renrorex.ims.widget.SkeletonBuilder

/**
 * The screens' skeleton placeholders: skeletonAttach builds a SkeletonBuilder over a view and keeps
 * it, showSkeleton / hideSkeleton show or hide every one the screen attached.
 */
abstract class SkeletonActivity : AppCompatActivity() {

    private val skeletons = ArrayList<SkeletonBuilder>()

    /** The screen's layout; the skeleton is drawn from the part of it that [skeletonAttach] names, unless its configuration chose a layout. */
    open fun getContentViewResId(): Int = 0

    fun skeletonAttach(view: View, config: Consumer<SkeletonBuilder>): SkeletonBuilder {
        val builder = SkeletonBuilder(this, view)
        config.accept(builder)
        val layout = getContentViewResId()
        // A skeleton the screen drew from an item layout of its own stays: a list copied from the
        // screen's layout is never drawn (SkeletonBuilder leaves collections as they are), so it
        // would never be taken down.
        if (layout != 0 && !builder.hasLayout()) builder.setLayout(layout)
        skeletons.add(builder)
        return builder
    }

    fun View.skeletonAttach(config: SkeletonBuilder.() -> Unit): SkeletonBuilder =
        skeletonAttach(this, Consumer { it.config() })

    fun showSkeleton() = skeletons.forEach { it.show() }

    // A skeleton whose root is a list (a RecyclerView given the skeleton adapter) draws nothing, so
    // its hide() would wait forever for the drawing to end: the source view is put back at once.
    fun hideSkeleton() = skeletons.forEach {
        it.hide()
        it.reset()
    }
}

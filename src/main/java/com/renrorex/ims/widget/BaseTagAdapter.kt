/*
 * Turns a list of items into tag views inside a TagsFlowLayout and routes item and child clicks to
 * callbacks the caller supplies. attachTo stores the context and layout and starts the first
 * build; until both are set, notifyDataChanged does nothing. Each rebuild clears the layout and
 * inflates one view per item through createView. It then wires the item listeners, lets the
 * subclass fill the view through bindView with a TagViewHolder, wires the child views the holder
 * collected, and adds the views in item order. Setting data or a listener rebuilds everything, so
 * a listener reaches every view built after it is set.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * A layout id of -1 means no layout yet, and createView refuses to inflate until setLayoutId or
 * this constructor supplies another value.
 */
abstract class BaseTagAdapter<T>(private var layoutId: Int, data: MutableList<T>?) : TagAdapter {

    private var data: MutableList<T>? = null

    var context: Context? = null
        private set

    private var flowLayout: TagsFlowLayout? = null

    private var itemClickListener: ((View, Int) -> Unit)? = null

    private var itemLongClickListener: ((View, Int) -> Unit)? = null

    private var itemChildClickListener: ((View, Int) -> Unit)? = null

    private var itemChildLongClickListener: ((View, Int) -> Unit)? = null

    /**
     * Holds the views from the last rebuild, indexed by item position; notifyDataChanged clears
     * and refills it.
     */
    private val views = mutableListOf<View>()

    init {
        this.data = data
        ensureData()
    }

    /**
     * Builds an adapter with no layout id, so setLayoutId must supply a real id before the adapter
     * is attached.
     */
    constructor(data: MutableList<T>?) : this(-1, data ?: mutableListOf()) {
        ensureData()
    }


    private fun ensureData() {
        if (data == null) {
            data = mutableListOf()
        }
    }

    abstract fun bindView(holder: TagViewHolder, t: T, position: Int)

    private fun bindListeners(clickableViews: List<View>, longClickableViews: List<View>, position: Int) {
        if (clickableViews.isNotEmpty() && itemChildClickListener != null) {
            clickableViews.forEach { view ->
                if (!view.isClickable) {
                    view.isClickable = true
                }
                view.setOnClickListener {
                    dispatchChildClick(position, view)
                }
            }
        }

        if (longClickableViews.isNotEmpty() && itemChildLongClickListener != null) {
            longClickableViews.forEach { view ->
                if (!view.isLongClickable) {
                    view.isLongClickable = true
                }
                view.setOnLongClickListener { v -> dispatchChildLongClick(position, v) }
            }
        }
    }

    private fun dispatchChildClick(position: Int, view: View) {
        itemChildClickListener?.invoke(view, position)
    }

    /**
     * Returns false after calling the callback, which leaves the long press unconsumed.
     */
    private fun dispatchChildLongClick(position: Int, view: View): Boolean {
        itemChildLongClickListener?.invoke(view, position)
        return false
    }

    private fun bindItemListeners(view: View, position: Int) {
        if (itemClickListener != null) {
            if (!view.isClickable) {
                view.isClickable = true
            }
            view.setOnClickListener {
                dispatchItemClick(position, view)
            }
        }

        if (itemLongClickListener != null) {
            if (!view.isLongClickable) {
                view.isLongClickable = true
            }
            view.setOnLongClickListener { v -> dispatchItemLongClick(position, v) }
        }
    }

    private fun dispatchItemClick(position: Int, view: View) {
        itemClickListener?.invoke(view, position)
    }

    private fun dispatchItemLongClick(position: Int, view: View): Boolean {
        itemLongClickListener?.invoke(view, position)
        return false
    }

    override fun setLayoutId(newLayoutResId: Int) {
        // A value of -1 is ignored, so it never clears a layout id that is already set.
        if (newLayoutResId != -1) {
            layoutId = newLayoutResId
        }
    }

    override fun attachTo(context: Context, flowLayout: TagsFlowLayout) {
        this.context = context
        this.flowLayout = flowLayout

        notifyDataChanged()
    }

    open fun createView(): View {
        if (layoutId == -1) {
            throw IllegalStateException("Please set resource id in the adapter or in the xml file first!!")
        }
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(layoutId, flowLayout, false)
    }


    fun getData3(): MutableList<T>? {
        return data
    }


    fun notifyDataChanged() {
        if (context == null || flowLayout == null) return
        views.clear()
        flowLayout?.removeAllViews()
        data?.forEachIndexed { position, t ->
            val view = createView()!!
            val holder = TagViewHolder(view)
            bindItemListeners(view, position)
            bindView(holder, t, position)
            // Child views are wired after bindView because the subclass registers them on the
            // holder inside bindView.
            views.add(position, view)
            bindListeners(holder.clickableViews, holder.longClickableViews, position)
        }
        flowLayout?.let { flowLayout ->
            views.forEachIndexed { index, view ->
                flowLayout.addView(view, index)
            }
        }
    }


         fun setData(data: Collection<T>) {
            // If the given collection equals the stored list, the copy is skipped. Otherwise the
            // stored list is cleared and refilled, and the same list object is kept.
            if (this.data != data) {
                this.data?.apply {
                    clear()
                    addAll(data)
                }
            }
            notifyDataChanged()
        }




    fun replaceData(list: MutableList<T>?) {
        this.data = list ?: mutableListOf()
        notifyDataChanged()
    }

    fun setOnItemChildClickListener(onItemChildClickListener: ((View, Int) -> Unit)) {
        this.itemChildClickListener = onItemChildClickListener
        notifyDataChanged()
    }

    fun setOnItemClickListener(onItemClickListener: ((View, Int) -> Unit)) {
        this.itemClickListener = onItemClickListener
        notifyDataChanged()
    }


}

package com.renrorex.ims.activity.router.wifimanage

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R

/**
 * Rows with a check box (R.id.checkbox) that the user ticks on and off. Before a row changes,
 * [intercept] hears the rows ticked so far and the row touched; when it answers true the row
 * keeps its state.
 */
class WifiMultiDevAdapter<T>(
    layoutResId: Int,
    data: MutableList<T>,
    private val intercept: (List<T>, T) -> Boolean
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
    private val checked = mutableListOf<T>()
    private var emptyLayoutId = 0

    override fun convert(helper: BaseViewHolder, item: T) {
        helper.setChecked(R.id.checkbox, item in checked)
        helper.itemView.setOnClickListener {
            if (intercept(checked.toList(), item)) return@setOnClickListener
            if (!checked.remove(item)) checked.add(item)
            helper.setChecked(R.id.checkbox, item in checked)
        }
    }

    /** Ticks the rows whose [key] matches that of an item of [items], and only those. */
    fun setCheckedItem(items: List<T>, key: (T) -> Any?) {
        val keys = items.map(key)
        checked.clear()
        checked.addAll(data.filter { key(it) in keys })
        notifyDataSetChanged()
    }

    fun checkedList(): List<T> = checked.toList()

    fun getList(): List<T> = data

    /** The layout shown while there are no rows; inflated once the list is shown. */
    fun setEmptyView(layoutResId: Int) {
        emptyLayoutId = layoutResId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (emptyLayoutId != 0) {
            setEmptyView(LayoutInflater.from(recyclerView.context).inflate(emptyLayoutId, recyclerView, false))
        }
    }
}

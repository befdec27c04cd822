/*
 * Shows a row of header labels with one current item highlighted, keeps that item valid when the
 * list changes, and scrolls to it when it is selected.
 */
package com.renrorex.ims.activity.product

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R

class ShopPdtHeadAdapter(datas: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_head) {
    var items: List<String> = listOf()
        set(value) {
            field = value
            // Suppose the current item is "C" and the new list is ["A","B"]: "A" becomes current.
            // A list that contains the current item keeps it.
            if (value.isNotEmpty() && (currentItem.isEmpty() || !value.contains(currentItem))) {
                selectItem(value[0])
            }
            setNewData(value)
        }
    /**
     * This is declared before the init block, so it already holds "" when init assigns items.
     */
    private var currentItem: String = ""

    init {
        items = datas
    }

    fun selectItem(value: String) {
        currentItem = value
        // If the adapter is not attached yet, or there are no items, only currentItem is stored.
        if (recyclerView != null && items.isNotEmpty()) {
            val position = items.indexOf(currentItem)
            recyclerView.smoothScrollToPosition(position)
            notifyDataSetChanged()
        }
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<TextView>(R.id.tvHeadName).isSelected = currentItem == item
        helper.setText(R.id.tvHeadName, item)
    }
}

/*
 * Binds product type rows with their name and count, marks the row whose uuid equals selectedUuid
 * as selected, and moves that selection one row up or down. The selected position and name are
 * recorded while rows are bound, so they follow the last binding of the selected row.
 */
package com.renrorex.ims.activity.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.network.bean.ProductType
import kotlinx.coroutines.MainScope

/**
 * 类型列表
 */
class ShopTypeAdapter(list: MutableList<ProductType>?) : BaseQuickAdapter<ProductType, BaseViewHolder>(R.layout.item_shop_type, list) {

    /**
     * The count is shown only in mode 0 and only when typeCount is above zero.
     */
    var countMode = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedUuid: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var types = mutableListOf<ProductType>()
            set(value) {
                field = value
                replaceData(field)
            }

    init {
        types = list ?: mutableListOf()
        // Starts with the first type selected, or none when the list is null or empty.
        selectedUuid = if (types.isNotEmpty()) {
            types[0].uuid
        } else {
            ""
        }
    }

    /**
     * Stays -1 until the selected row is bound; moveSelection then does nothing going up and
     * targets row 0 going down.
     */
    private var selectedPosition: Int = -1

    var selectedName: String = ""
        private set
    override fun convert(helper: BaseViewHolder, item: ProductType) {
        // 判断当前 item 是否选中
        val isSelected = selectedUuid == item.uuid

        // 如果当前 item 是选中的，记录它的位置和名称
        if (isSelected) {
            selectedPosition = helper.adapterPosition  // 记录选中的位置
            selectedName = item.name  // 获取选中的名称
        }

        // 设置 item 选中状态
        helper.itemView.isSelected = isSelected

        helper.setText(R.id.tvTypeName, item.name)
            .setText(R.id.tvTypeNum, item.typeCount.toString())
            .setGone(R.id.tvTypeNum, item.typeCount > 0 && countMode == 0)
    }

    fun moveSelection(isUp: Boolean) {
        val position = if (isUp) {
            // Example: with five rows, position 0 going up or position 4 going down returns
            // without change.
            if (selectedPosition <= 0) {
                return
            }
            selectedPosition - 1
        } else {
            if (selectedPosition >= itemCount - 1) {
                return
            }
            selectedPosition + 1
        }

        // 滚动到指定位置
        recyclerView?.scrollToPosition(position)

        val next = getViewByPosition(position, R.id.llMain)
        // If the target row has no view yet, for instance just after scrolling, the lookup and
        // click are handed to MainScope().timeFlow(100) instead of being dropped.
        if (next == null) {
            MainScope().timeFlow(100) {
                getViewByPosition(position, R.id.llMain)?.performClick()
            }
        } else {
            next.performClick()
        }
    }
}

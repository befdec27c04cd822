/*
 * Shows discovered devices as a checkable list. Ticks live in a sparse boolean array keyed by row
 * position, so unset rows read as false, and the array is rebuilt whenever the data is replaced.
 * With selection mode on, rows of type "router" cannot be newly checked, though a checked one can
 * still be cleared. Toggling a row recomputes the all-selected flag and reports it through the
 * listener.
 */
package com.renrorex.ims.activity.adddevice.autofind

import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.widget.ToastUtils

class MultiDeviceAdapter(
    /**
     * 是否显示checkbox
     */
    private var checkVisible: Boolean,
    /**
     * 列表数据
     */
    private var dataList: ArrayList<RouterBean>,
    /**
     * 全选状态回调，true-全选，false-非全选
     */
    private var selectionListener: ((Boolean) -> Unit)?
) : BaseQuickAdapter<RouterBean, BaseViewHolder>(R.layout.item_multi_device, dataList) {

    /**
     * checkbox状态
     */
    private var checkedStates = SparseBooleanArray(dataList.size)

    /**
     * 是否全选
     */
    private var allSelected = false

    /**
     * 为true时路由器不可选
     */
    private var selectionMode = false

    /**
     * 当前是否全选
     */
    private fun isAllSelected(): Boolean {
        // 遍历列表
        dataList.forEachIndexed { index, _ ->
            if (isSelectable(index) && !checkedStates[index]) {
                // Stops at the first selectable unchecked row. Blocked routers are skipped, and an
                // empty list counts as fully selected.
                return false
            }
        }
        return true
    }

    private fun isSelectable(position: Int): Boolean {
        return !selectionMode || !isRouter(position)
    }

    private fun isRouter(position: Int): Boolean {
        // Out-of-range positions, such as the -1 of a detached holder, count as non-routers and so
        // stay selectable.
        if (position < 0 || position >= dataList.size) {
            return false
        }
        return dataList[position].type == "router"
    }

    override fun convert(helper: BaseViewHolder, item: RouterBean) {
        // The checkbox is disabled for blocked rows, and its tick is read by adapter position from
        // checkedStates.
        helper.getView<CheckBox>(R.id.cb_check).isEnabled = isSelectable(helper.adapterPosition)

        helper.setGone(R.id.cb_check, checkVisible)
            .setChecked(R.id.cb_check, checkedStates[helper.adapterPosition])
            .setText(R.id.tv_dev_name, item.product)
            .setText(R.id.tv_dev_mac, item.mac)
            .setText(R.id.tv_dev_addr, item.addr)

        // 显示设备图片的代码
        Glide.with(mContext)
            .load(RenrorexApplication.getInstance()?.getProductImageUrl(item.product))
            .placeholder(ViewUtils.getDeviceIcon(item.product, item.type))
            .error(ViewUtils.getDeviceIcon(item.product, item.type))
            .into(helper.getView<View>(R.id.iv_dev_icon) as ImageView)
    }

    /**
     * 全选或全部取消
     */
    fun selectAll(isAll: Boolean) {
        // 遍历列表
        dataList.forEachIndexed { index, _ ->
            if ((isSelectable(index) || checkedStates[index]) && isAll != checkedStates[index]) {
                // Changes only rows that are selectable or already checked and that differ from
                // isAll. So in selection mode, selectAll(false) clears a checked router while
                // selectAll(true) skips unchecked ones.
                checkedStates.put(index, isAll)
                // 刷新对应位置的item
                notifyItemChanged(index)
                // 重绘
                notifyItemRangeChanged(0, itemCount)
            }
        }
    }

    fun getSelectableItems(): ArrayList<RouterBean> {
        val result = ArrayList<RouterBean>()
        dataList.forEach {
            // Same test as isSelectable but by type, returning every row when selection mode is
            // off.
            if (!selectionMode || it.type != "router")
                result.add(it)
        }
        return result
    }

    /**
     * 获取选中项
     */
    fun getCheckedItems(): ArrayList<RouterBean> {
        val result = ArrayList<RouterBean>()
        dataList.forEachIndexed { index, it ->
            if (checkedStates[index]) {
                result.add(it)
            }
        }
        return result
    }

    fun toggleItem(position: Int, silent: Boolean = false) {
        if (position < 0 || position >= dataList.size)
            return
        val isRouter = isRouter(position)
        val state = checkedStates[position]
        // An unchecked router in selection mode is refused, with a toast unless silent is true. A
        // checked router falls through and is cleared.
        if (selectionMode && isRouter && !state) {
            if (!silent)
                ToastUtils.showToast(R.string.tip_cloud_no_product_add)
            return
        }
        checkedStates.put(position, !state)
        // Recomputed after the flip, so checking the last unchecked selectable row reports true.
        allSelected = isAllSelected()
        selectionListener?.invoke(allSelected)
        notifyItemChanged(position)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 设置列表数据
     */
    fun setDataList(data: ArrayList<RouterBean>) {
        dataList = data
        // Old ticks are dropped because positions no longer point at the same devices, and the
        // listener is told nothing is selected.
        checkedStates = SparseBooleanArray(dataList.size)
        allSelected = false
        selectionListener?.invoke(allSelected)
        super.replaceData(dataList)
    }

    fun setSelectionMode(selectionMode: Boolean) {
        // Only stores the flag; rows already bound keep their checkbox state until they are
        // rebound.
        this.selectionMode = selectionMode
    }

}

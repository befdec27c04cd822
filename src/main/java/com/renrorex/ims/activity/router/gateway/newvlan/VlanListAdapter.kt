/*
 * Adapter for the VLAN list that shows each VLAN's name, IP and tag. Its edit, delete and detail
 * buttons report child clicks. selectedPosition marks one row.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.router.VlanBean

class VlanListAdapter(datas: List<VlanBean>) :
    BaseQuickAdapter<VlanBean, BaseViewHolder>(R.layout.item_vlan_list, datas) {

    private var vlanList: List<VlanBean> = datas

    /**
     * Starts at -1, meaning no row. A new value redraws every row, and setting the same value does
     * nothing.
     */
    var selectedPosition: Int = -1
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * The detail arrow shows only on the selected row, the divider is hidden on the last row, and
     * a blank IP shows "- -".
     */
    override fun convert(helper: BaseViewHolder, item: VlanBean) {
        helper.setText(R.id.tv_vlan_name, item.name)
            .setText(R.id.tv_port, if (item.ip.isBlank()) "- -" else item.ip)
            .setText(R.id.tv_vlan_tag, mContext.getString(R.string.vlan_tag) + item.vlan)
            .setGone(R.id.iv_detail_next, selectedPosition == helper.adapterPosition)
            .setGone(R.id.view_vlan_split, helper.adapterPosition != data.size - 1)
            .addOnClickListener(R.id.btn_vlan_edit)
            .addOnClickListener(R.id.btn_vlan_delete)
            .addOnClickListener(R.id.iv_detail_next)
    }

}

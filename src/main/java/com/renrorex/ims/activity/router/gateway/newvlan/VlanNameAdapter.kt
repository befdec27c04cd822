/*
 * Adapter that shows the name of each new VLAN in a single text view.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.NewVlanBean

class VlanNameAdapter(datas: List<NewVlanBean>) :
    BaseQuickAdapter<NewVlanBean, BaseViewHolder>(R.layout.item_vlan_name, datas) {

    private var vlanList: List<NewVlanBean> = datas

    /**
     * Only the name is bound, and no other field of the item is shown.
     */
    override fun convert(helper: BaseViewHolder, item: NewVlanBean) {
        helper.setText(R.id.tv_vlan_tag, item.name)
    }
}

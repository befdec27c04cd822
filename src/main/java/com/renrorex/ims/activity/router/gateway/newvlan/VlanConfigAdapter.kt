/*
 * Adapter that lists per-port VLAN membership as tappable labels: tagged, untagged, not member, or
 * not available for any other status. A label is enabled only if its port is enabled and
 * isPortAvailable allows it. Until setLanPortData supplies the ports and group map, every enabled
 * port counts as available.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.VlanPort
import com.renrorex.ims.network.bean.router.IfStatus

class VlanConfigAdapter(datas: List<VlanPort>) :
    BaseQuickAdapter<VlanPort, BaseViewHolder>(R.layout.item_vlan_config, datas) {

    private var vlanList: List<VlanPort> = datas
    private var aggGroupMap: HashMap<String, String> = HashMap()
    private var lanPorts: List<IfStatus.DevicePort> = arrayListOf()

    /**
     * Matches port i against names such as "LAN3" by stripping "LAN" case-insensitively. A port
     * with no match or no group is available. A grouped port is available only if the map names it
     * for its group, so map {AGG1: LAN2} enables LAN2 but not LAN3 in AGG1.
     */
    private fun isPortAvailable(i: Int): Boolean {
        var lanPort: IfStatus.DevicePort? = null
        lanPorts.forEach {
            if (it.portName.replace("LAN", "", true) == i.toString()) {
                // A later match replaces the first only if it has a non-empty aggGroup.
                if (lanPort == null || !it.aggGroup.isNullOrEmpty()) {
                    lanPort = it
                }
            }
        }
        lanPort?.run {
            if (aggGroup.isNullOrEmpty()) {
                return true
            } else {
                return aggGroupMap[aggGroup] == portName
            }
        }
        return true
    }

    override fun convert(helper: BaseViewHolder, item: VlanPort) {
        helper.getView<AppCompatTextView>(R.id.tv_port).isEnabled = item.portEnable && isPortAvailable(item.lan_id)
        helper.setText(
            R.id.tv_port, when (item.status) {
                1 -> mContext.getString(R.string.tagged)
                2 -> mContext.getString(R.string.untagged)
                3 -> mContext.getString(R.string.not_member)
                else -> mContext.getString(R.string.not_available)
            }
        ).addOnClickListener(R.id.tv_port)
    }

    fun setLanPortData(map: HashMap<String, String>, lanPorts: List<IfStatus.DevicePort>) {
        this.aggGroupMap = map
        this.lanPorts = lanPorts
    }
}

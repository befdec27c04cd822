/*
 * Adapter that draws one header cell per device port, with its name, aggregation group label and
 * speed icon. When the light port list is non-empty, each cell also finds the light port with the
 * same port number and draws its group label and light speed icon.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.router.IfStatus

class LanHeaderAdapter(datas: List<IfStatus.DevicePort>, mLightList: List<IfStatus.DevicePort>) :
    BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder>(R.layout.item_lan_header, datas) {
    private var portList: List<IfStatus.DevicePort> = datas
    private var lightList: List<IfStatus.DevicePort> = mLightList
    /**
     * Computed once from the constructor list, and it decides whether light icons are handled at
     * all.
     */
    private val hasLightPorts: Boolean = mLightList.isNotEmpty()

    /**
     * Speed codes map -1 to down, 0 to 1000M, 1 to 100M and any other value to 10G. "AGG" is
     * stripped case-insensitively, so "agg2" shows as "2", and the label shows only when a group
     * is set.
     */
    override fun convert(helper: BaseViewHolder, item: IfStatus.DevicePort) {
        helper.setText(R.id.text_lan_name, item.portName)
            .setText(R.id.tv_line_lan, (item.aggGroup ?: "").replace("AGG", "", true))
            .setGone(R.id.tv_line_lan, !item.aggGroup.isNullOrEmpty())
            .setImageResource(
                R.id.image_lan,
                if (item.speedType == -1) R.drawable.port_down
                else if (item.speedType == 0) R.drawable.port_1000m
                else if (item.speedType == 1) R.drawable.port_100m
                else R.drawable.port_10g
            )
        if (hasLightPorts) {
            // A port with no match leaves the light icon invisible but still taking space.
            val port = lightList.find { it.portNum == item.portNum }
            helper.setVisible(R.id.image_lan_light, port != null)
                .setText(R.id.tv_line_lan_light, (port?.aggGroup ?: "").replace("AGG", "", true))
                .setGone(R.id.tv_line_lan_light, !port?.aggGroup.isNullOrEmpty())
                .apply {
                    if (port != null) {
                        setImageResource(
                            R.id.image_lan_light,
                            if (port.speedType == -1) R.drawable.port_down_light
                            else if (port.speedType == 0) R.drawable.port_1000m_light
                            else if (port.speedType == 1) R.drawable.port_100m_light
                            else R.drawable.port_10g_light
                        )
                    }
                }
        } else {
            // With no light ports, the light icon is removed from the layout entirely.
            helper.setGone(R.id.image_lan_light, false)
        }
    }
}

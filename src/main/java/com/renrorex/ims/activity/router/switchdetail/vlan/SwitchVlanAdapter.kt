/*
 * Binds one list row per switch interface, showing its VLAN settings, port role, aggregation group
 * and status icons. Tapping a row opens a bottom dialog with the same VLAN details. The PoE list
 * given through setPoeList feeds the PoE icon and the aggregation label's visibility on later
 * binds.
 */
package com.renrorex.ims.activity.router.switchdetail.vlan

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ButtonCardBinding
import util.createBottomDialog
import util.portIconRes
import util.portLabelRes
import util.portStatusTextRes
import util.portTagRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.router.RouterInfoBean

class SwitchVlanAdapter(data: List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>) : BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo, BaseViewHolder>(R.layout.item_switch_vlan, data) {

    private val normalStatus = 2
    /**
     * Can be null after setPoeList. Assigning it does not redraw rows, so the caller must refresh
     * the adapter to apply it.
     */
    private var poeList: ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.Poe>? = arrayListOf()

    override fun convert(helper: BaseViewHolder, item: RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo) {

        // The aggregation text is filled in only when all three checks pass: status is not
        // normalStatus, port_label is not 4, and group is non-empty.
        val hasTrunk = item.status != normalStatus && item.port_label != 4 && !TextUtils.isEmpty(item.group)

        // Any if_type other than "trunk" or "hybrid", including null, is shown as Access.
        var portRole = when (item.if_type) {
            "trunk" -> "Trunk"
            "hybrid" -> "Hybrid"
            else -> "Access"
        }

        // Strips "AGG" from the group name, so "AGG3" shows as "3". Empty tagged or untagged lists
        // show "--". The second argument of setGone is the visible flag: tagged VLANs are shown
        // for trunk and hybrid ports, and untagged only for hybrid, matching the dialog.
        helper.setText(R.id.tv_port, item.port)
            .setText(R.id.tv_aggregation, if (hasTrunk)   item.group.replace("AGG", "") else "")
            .setText(R.id.txt_port_role, portRole)
            .setText(R.id.vlan_mgmt, mContext.getString(R.string.port_vlan) + item.vlan.pvid)
            .setText(R.id.tagged_vlan, mContext.getString(R.string.txt_tagged_vlan) + (if (item.vlan.tagged.isNullOrEmpty()) "--" else item.vlan.tagged))
            .setText(R.id.untagged_vlan, mContext.getString(R.string.txt_untagged_vlan) + (if (item.vlan.untagged.isNullOrEmpty()) "--" else item.vlan.untagged))
            .setGone(R.id.tagged_vlan, item.if_type != "access")
            .setGone(R.id.untagged_vlan, item.if_type == "hybrid")
            .setGone(R.id.super_poe, item.port_type != 0)
            .setBackgroundRes(R.id.tv_port_label, item.portIconRes())
            .setImageResource(R.id.tv_port_label, item.portLabelRes())
            .setGone(R.id.tv_port_label, item.portLabelRes() != 0)
            .setImageResource(R.id.poe_img, item.portTagRes(poeList))
            .setImageResource(R.id.port_status_img, item.portStatusTextRes(true))
            .setGone(R.id.tv_aggregation, !TextUtils.isEmpty(item.group) && item.portTagRes(poeList) == 0)

        // Set on every bind, so a recycled view always opens the dialog for the item it currently
        // shows.
        helper.itemView.setOnClickListener {
            showVlanDialog(item)
        }
    }

    private fun showVlanDialog(info: RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo) {
        // The lambda builds the dialog content and returns its root view. Visibility follows the
        // same if_type rules as the row.
        createBottomDialog(mContext) { dialog ->
            val binding = ButtonCardBinding.inflate(LayoutInflater.from(mContext))
            binding.text3.text = mContext.getString(R.string.port_01) + info.port + "-VLAN"
            binding.text1.text = mContext.getString(R.string.port_vlan) + info.vlan.pvid
            binding.text2.text = mContext.getString(R.string.txt_tagged_vlan) + "\n" + (if (info.vlan.tagged.isNullOrEmpty()) "--" else info.vlan.tagged)
            binding.text2.visibility = if (info.if_type != "access") View.VISIBLE else View.GONE
            binding.text4.visibility = if (info.if_type == "hybrid") View.VISIBLE else View.GONE
            binding.text4.text = mContext.getString(R.string.txt_untagged_vlan) + "\n" + (if (info.vlan.untagged.isNullOrEmpty()) "--" else info.vlan.untagged)
            // The button only dismisses the dialog; nothing is edited here.
            binding.button.setOnClickListener { dialog.dismiss() }
            binding.root
        }.show()
    }

    fun setPoeList(list: ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.Poe>?) {
        poeList = list
    }
}

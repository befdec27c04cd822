/*
 * View contract for VLAN configuration: it shows a possibly null config detail and the new VLANs,
 * reports a successful delete and toggles progress.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.NewVlans
import com.renrorex.ims.network.bean.router.VlanConfigBean

interface VlanConfigView : BaseView {
    fun showVlanConfig(detail: VlanConfigBean?)
    fun showNewVlans(newVlans: NewVlans)

    fun onDeleteSuccess()
    fun showProgress(show: Boolean)
}

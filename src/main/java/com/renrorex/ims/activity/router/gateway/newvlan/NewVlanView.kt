/*
 * View contract for the new-VLAN screen: it toggles progress, reports a successful save and shows
 * the available VLAN ranges.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.VlanRange

interface NewVlanView : BaseView {
    fun showProgress(show: Boolean)
    fun onSaveSuccess()
    fun showVlanRanges(ranges: List<VlanRange>)
}

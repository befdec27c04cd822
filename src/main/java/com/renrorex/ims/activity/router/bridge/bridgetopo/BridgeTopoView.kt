/*
 * Callbacks the bridge topology screen implements for polled detail results and bridge-name saves,
 * with each failure reported as an error code.
 */
package com.renrorex.ims.activity.router.bridge.bridgetopo

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.response.MaintainListResp

interface BridgeTopoView : BaseView {
    fun showDetail(data: MaintainListResp.MaintainBean?)
    fun showDetailError(errorCode: Int)
    fun showRemarkError(errorCode: Int)
    fun showBridgeName(name: String?)
}

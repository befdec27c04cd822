/*
 * Screen callbacks the ptp step presenter drives: show a fetched PtpBean, show failure, toggle
 * loading.
 */
package com.renrorex.ims.activity.tool.bridge.ptp

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.bridge.PtpBean

interface IPtpStep : LoadingView {
    fun showChoice(bean: PtpBean)
    fun showFail()
    override fun showLoadingDialog()
    override fun dismissLoadingDialog()
}

/*
 * Screen callbacks the ptps step presenter drives: show a fetched PtpsBean, show failure, toggle
 * loading.
 */
package com.renrorex.ims.activity.tool.bridge.ptps

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.bridge.PtpsBean

interface IPtpsStep : LoadingView {
    fun showChoice(bean: PtpsBean)
    fun showFail()
    override fun showLoadingDialog()
    override fun dismissLoadingDialog()
}

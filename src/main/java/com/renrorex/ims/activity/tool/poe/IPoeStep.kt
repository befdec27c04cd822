/*
 * Screen contract for a POE step: show or hide loading, present a PoeBean choice, or report
 * failure.
 */
package com.renrorex.ims.activity.tool.poe

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.poe.PoeBean

interface IPoeStep : LoadingView {
    override fun dismissLoadingDialog()
    fun showChoice(poeBean: PoeBean)
    fun showFail()
    override fun showLoadingDialog()
}

/*
 * View contract for the maintenance list screen: it gets the fetched list, which may be null, or a
 * failure status code.
 */
package com.renrorex.ims.activity.router.mainten

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.response.MaintainListResp

interface IMaintenTiming : BaseView {
    override fun showLoadingDialog()
    override fun dismissLoadingDialog()
    fun showList(resp: MaintainListResp?)
    fun errorResult(status: Int)
}

/*
 * Callbacks through which the presenter hands this screen the unverified-device list, a query
 * failure code, the maintain list and a finished submission.
 */
package com.renrorex.ims.activity.router.noverified

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ProjectNoActivation
import com.renrorex.ims.network.bean.response.MaintainListResp

interface NoVerifiedView: LoadingView {
    fun onNoActivationLoaded(result: ProjectNoActivation)
    fun onNoActivationFailed(errorCode: Int)
    fun onMaintainListLoaded(devList: MutableList<MaintainListResp.MaintainBean>)
    fun onActionCompleted()
}

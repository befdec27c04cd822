/*
 * Sends a device IP change through CoroutineReqManager and reports the outcome to the IpConfigView
 * attached at construction; onPause and onResume only defer to BasePresenter.
 */
package com.renrorex.ims.activity.router.apdetail.ipconfig

import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.SetIpBody

class IpConfigPresenter(view: IpConfigView) : BasePresenter<IpConfigView>() {

    init {
        attachView(view)
    }

    fun setIp(setIpBody: SetIpBody) {
        CoroutineReqManager.getInstance().requestDefault(
            apiRequest = { request ->
                request.setDevIp(setIpBody)
            },
            onSuccess = { response ->
                if (!isAttachView) return@requestDefault
                view.setSuccess()
            },
            onFailure = { errorMsg ->
                if (!isAttachView) return@requestDefault
                view.showError(errorMsg)
            }
        )
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

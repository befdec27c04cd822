/*
 * Fetches and batch-sets device VLAN settings through mRequestManager and passes results to the
 * attached VlanView. queryApVlan feeds showVlanInfo, batchSetApVlan feeds setSuccess, and a
 * failure from either request goes to errorResult with its code.
 */
package com.renrorex.ims.activity.router.apdetail.vlan

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.APVlanBody
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DevBatchBody
import com.renrorex.ims.network.bean.DevVlanResponse

class ApVlanPresenter(iApVlan: VlanView) : BasePresenter<VlanView>() {

    init {
        attachView(iApVlan)
    }

    fun queryApVlan(apVlanBody: APVlanBody) {
        mRequestManager.getDevVlan(apVlanBody, object : ApiObserver<DevVlanResponse>() {
            override fun onFailure(code: Int) {
                // Each callback checks isAttachView first, so a result that arrives after the view
                // has detached is dropped instead of being delivered.
                if (isAttachView) view.errorResult(code)
            }

            override fun onSuccess(response: DevVlanResponse?) {
                if (isAttachView) view.showVlanInfo(response)
            }

        })
    }

    fun batchSetApVlan(body: DevBatchBody) {
        mRequestManager.setBatchVlan(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) view.setSuccess()
            }

            override fun onFailure(code: Int) {
                if (isAttachView) view.errorResult(code)
            }

        })
    }
}

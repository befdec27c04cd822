package com.renrorex.ims.activity.router.gateway.vlan

import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.VlanRangeResp
import com.renrorex.ims.network.bean.router.VlanModifyBody

/**
 * Attaching the view and starting the range request at construction means the allowed VLAN range
 * is fetched once per presenter.
 */
class EditOrAddVlanPresenter(mView: EditOrAddVlanView) : BasePresenter<EditOrAddVlanView>() {

    private var view: EditOrAddVlanView = mView

    init {
        attachView(mView)
        loadVlanRange()
    }

    private fun loadVlanRange() {
        CoroutineReqManager.getInstance().request({
            it.getVlanRangList()
        }, {
            // The result is dropped if the view has been detached by the time the response
            // arrives.
            if (isAttachView) view.showVlanRange(it.data)
        }, {}, true)
    }

    fun getView(): EditOrAddVlanView {
        return view
    }

    fun modifyVlan(body: VlanModifyBody?, b: Boolean?) {
        mRequestManager.setVlanConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.onModifyFailed(errorCode)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    // The caller must pass a non-null flag, because a null value throws here and
                    // the success callback is never delivered.
                    view.onModifySuccess(b!!)
                }
            }
        })
    }
}

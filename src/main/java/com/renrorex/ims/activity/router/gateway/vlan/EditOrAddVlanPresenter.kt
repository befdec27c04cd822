/*
 * Presenter for adding or editing a VLAN. On construction it attaches the view and fetches the
 * allowed VLAN ranges, then sends VLAN changes on request. Results reach the view only while it is
 * still attached.
 */
package com.renrorex.ims.activity.router.gateway.vlan

import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.VlanRangeResp
import com.renrorex.ims.network.bean.router.VlanModifyBody

class EditOrAddVlanPresenter(mView: VlanRangeView) : BasePresenter<VlanRangeView>() {

    private var view: VlanRangeView = mView

    init {
        attachView(mView)
        // Runs after attachView, so the isAttachView check in the response callback can pass.
        loadVlanRange()
    }

    private fun loadVlanRange() {
        CoroutineReqManager.getInstance().request({
            it.getVlanRangList()
        }, {
            // Passes the response's data field to the view, and is skipped if the view was
            // detached before the reply arrived.
            if (isAttachView) view.showVlanRanges(it!!.data)
        }, {}, true)
    }

    fun getView(): VlanRangeView {
        return view
    }

    /**
     * b is not sent with the request. It is only handed back to showResult on success, so the
     * caller decides what it means. A failure passes the raw error code to showErrorMessage.
     */
    fun modifyVlan(body: VlanModifyBody?, b: Boolean?) {
        mRequestManager.setVlan(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showErrorMessage(errorCode)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    view.showResult(b!!)
                }
            }
        })
    }
}

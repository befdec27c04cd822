/*
 * Presenter that links a NewVlanView to the network layer. On construction it attaches the view
 * and requests the allowed VLAN ranges through CoroutineReqManager. It also sends VLAN changes
 * through the callback-based setVlan call. Results reach the view only while it is still attached.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.VlanModifyBody

class NewEditVlanPresenter(val mView: NewVlanView) : BasePresenter<NewVlanView>() {

    init {
        // The view is attached before the fetch starts, so that the isAttachView check in the
        // fetch's success callback can pass.
        attachView(mView)
        fetchVlanRange()
    }

    private fun fetchVlanRange() {
        CoroutineReqManager.getInstance().request({
            it.getVlanRangList()
        }, {

            if (isAttachView()) {
                mView.showVlanRanges(it!!.data)
            }


        }, {

        }, true)
    }

    fun modifyVlan(modifyBody: VlanModifyBody, progress: Boolean) {
        mRequestManager.setVlan(modifyBody, object : ApiObserver<BaseResponse?>() {
            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    mView.onSaveSuccess()
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    mView.showProgress(progress)
                }
            }
        })
    }



}

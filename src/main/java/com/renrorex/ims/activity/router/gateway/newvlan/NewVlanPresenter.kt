/*
 * Presenter that feeds a VlanConfigView with two sets of VLAN data. The LAN–VLAN map is loaded
 * through CoroutineReqManager when the presenter is built. The VLAN config is loaded through
 * mRequestManager on every resume. A successful setVlan reloads both sets and then reports the
 * deletion. Saving the map only switches the view's progress flag, and the flag's value depends on
 * the outcome.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.NewVlans
import com.renrorex.ims.network.bean.router.VlanConfigBean
import com.renrorex.ims.network.bean.router.VlanModifyBody

class NewVlanPresenter(val mView: VlanConfigView) : BasePresenter<VlanConfigView>() {

    init {
        attachView(mView)
        subscribeVlanMap()

    }


    private fun fetchVlanMap() {
        mRequestManager.getVlan(object : ApiObserver<VlanConfigBean>() {

            override fun onSuccess(result: VlanConfigBean) {
                if (isAttachView()) {
                    mView.showVlanConfig(result)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    // On failure the view is given null in place of a config object.
                    mView.showVlanConfig(null)
                }
            }
        })
    }

    fun subscribeVlanMap() {
        CoroutineReqManager.getInstance().request({
            it.getLanVlanMap()
        }, {
            mView.showNewVlans(it!!)
        },{

        },true)
    }

    fun modifyVlan(modifyBody: VlanModifyBody) {
        mRequestManager.setVlan(modifyBody, object : ApiObserver<BaseResponse?>() {
            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    mView.showProgress(false)
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                // Both reloads start before the view is notified, so the view's state can be
                // updated from fresh server data.
                subscribeVlanMap()
                fetchVlanMap()
                if (isAttachView()) {
                    mView.onDeleteSuccess()
                }
            }
        })
    }

    fun saveVlanMap(body: NewVlans) {


        // A success calls showProgress(true) and a failure calls showProgress(false). The map is
        // not reloaded after a save.
        CoroutineReqManager.getInstance().request({
            it.setLanVlanMap(body)
        }, {
            if (isAttachView()) {
                mView.showProgress(true)
            }
        },{
            if (isAttachView()) {
                mView.showProgress(false)
            }
        })


    }

    override fun onResume() {
        super.onResume()
        // The config is refetched on every resume, while the map is fetched only at construction
        // and after a successful modifyVlan.
        fetchVlanMap()
    }

}

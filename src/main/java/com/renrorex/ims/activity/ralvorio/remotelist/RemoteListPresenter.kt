/*
 * Loads and changes the remote device set for a RemoteListView. onResume and each successful clear
 * or no-activation request call loadDevices, whose result goes to onDevicesLoaded. Success
 * callbacks act only while the view is attached, and failures are ignored.
 */
package com.renrorex.ims.activity.ralvorio.remotelist

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.NoActivationBody
import com.renrorex.ims.network.bean.RemoteAllDevice

class RemoteListPresenter(iRemoteList: RemoteListView) : BasePresenter<RemoteListView>() {
    /**
     * Holds the same view passed to attachView, while the callbacks use the base class's view.
     */
    private val remoteListView: RemoteListView

    init {
        remoteListView = iRemoteList
        attachView(remoteListView)
    }

    private fun loadDevices() {
        mRequestManager.getRemoteAddList(object : ApiObserver<RemoteAllDevice?>() {
            public override fun onFailure(code: Int) {
            }

            public override fun onSuccess(device: RemoteAllDevice?) {
                if (isAttachView()) {
                    view.onDevicesLoaded(device!!)
                }
            }
        })
    }

    fun clearDevices() {
        mRequestManager.clearRemoteList(object : ApiObserver<BaseResponse?>() {
            public override fun onFailure(code: Int) {
            }

            public override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    // Reloads the device set after a successful clear, so that removed devices
                    // drop out of the list, then reports success.
                    loadDevices()
                    view.onClearSucceeded()
                }
            }
        })
    }

    fun submitNoActivation(body: NoActivationBody) {
        mRequestManager.removeNoActivation(body, object : ApiObserver<BaseResponse?>() {
            public override fun onFailure(code: Int) {
            }

            public override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    loadDevices()
                    view.onNoActivationSucceeded()
                }
            }
        })
    }

    /**
     * Reloading on every resume keeps the list current after the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        loadDevices()
    }
}

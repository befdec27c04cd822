/*
 * Loads the router's current WAN config into the view on creation, and lets the view save a new
 * list and then confirm the link. applyWanConfig saves the list, and on success starts
 * checkNetwork. Each check reply either ends the sequence or calls retryCheckLater, and the two
 * share retryCount, which sets both the fewest and the most checks. Every view call is guarded by
 * isAttachView because replies can arrive after the view is gone, and detachView cancels the
 * pending retry.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.WanConfig
import com.renrorex.ims.network.bean.WanData
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.network.ApiObserver
import app.util.ErrorCodeHandler

// WAN setup presenter. After a config is saved the network status is checked,
// retrying every 2 seconds up to 5 times before reporting a failure.
class WanSetupPresenter(mView: WanConfigView) : BasePresenter<WanConfigView>() {

    /**
     * This is declared above the init block, so it is already set when loadWanConfig registers a
     * callback that reads it.
     */
    private val view: WanConfigView = mView
    /**
     * Counts the retries scheduled since the last applyWanConfig. It is reset to 0 there and when
     * retries run out, and checkNetwork reads it to reject early status 4 replies.
     */
    private var retryCount = 0
    private var retryJob: Job? = null

    init {
        attachView(mView)
        loadWanConfig()
    }

    /**
     * Only two outcomes: schedule another check and raise the count, or give up. Counting from 0,
     * the sixth check that does not succeed finds the count at 5, so the count resets and failure
     * is reported.
     */
    private fun retryCheckLater() {
        if (retryCount < 5) {
            retryCount++
            retryJob = CoroutineScope(Dispatchers.Main + Job()).timeFlow(2000L) { checkNetwork() }
        } else {
            retryCount = 0
            if (isAttachView) {
                view.showNetworkStatus(false)
            }
        }
    }

    private fun loadWanConfig() {
        mRequestManager.getLocalWanData(object : ApiObserver<WanData?>() {
            override fun onSuccess(data: WanData?) {
                if (data != null && isAttachView) {
                    view.showWanConfigs(data.wan_config)
                }
            }

            override fun onFailure(code: Int) {}
        })
    }

    fun checkNetwork() {
        mRequestManager.checkNetwork(object : ApiObserver<NetworkCheckBean?>() {
            // Because of the retryCount gate, the first two replies always retry, so the earliest
            // possible success is the third check, when the count is 2.
            override fun onSuccess(networkCheckBean: NetworkCheckBean?) {
                // Only status 4 after at least two retries counts as success; anything else retries.
                if (retryCount >= 2 && networkCheckBean?.status == 4) {
                    if (isAttachView) {
                        view.showNetworkStatus(true)
                    }
                } else {
                    retryCheckLater()
                }
            }

            override fun onFailure(code: Int) {
                retryCheckLater()
            }
        })
    }

    override fun detachView() {
        // Cancels the job stored by the latest retry, so no new check is started for a view that
        // has left.
        retryJob?.cancel()
        super.detachView()
    }

    fun getTargetView(): WanConfigView = view

    fun applyWanConfig(wanCfgList: List<WanConfig>) {
        // The count is reset before saving, so a new sequence starts from zero even if an earlier
        // one stopped partway.
        retryCount = 0
        mRequestManager.setLocalWanData(
            WanData(wanCfgList),
            object : ApiObserver<BaseResponse?>(true) {
                // A failed save reports a failed network status at once, without running any
                // check.
                override fun onFailure(code: Int) {
                    ErrorCodeHandler.showErrorMessage(code, "")
                    if (isAttachView) {
                        view.showNetworkStatus(false)
                    }
                }

                override fun onSuccess(response: BaseResponse?) {
                    checkNetwork()
                }
            }
        )
    }

    companion object
}

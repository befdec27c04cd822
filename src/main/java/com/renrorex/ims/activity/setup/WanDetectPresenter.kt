/*
 * Polls the router's WAN connection type through mRequestManager and reports it to a
 * WanDetectView. Each queryWanConnectType call makes one request. A wanconntype of -2 is reported
 * and another query is scheduled through timeFlow with 1000. A value of -1 schedules another query
 * without telling the view. Any other value is reported and polling stops. A request failure is
 * reported as -1 and also stops polling. checkJob keeps the latest scheduled job, and detachView
 * cancels it.
 */
package com.renrorex.ims.activity.setup

import log.Logger
import app.network.ApiObserver
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.mesh.WanConnectType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class WanDetectPresenter(val mView: WanDetectView) : BasePresenter<WanDetectView>() {

    /**
     * Holds only the most recently scheduled poll, which detachView cancels.
     */
    private var checkJob: Job? = null

    init {
        attachView(mView)
    }

    private fun scheduleCheck() {
        // A response that arrives after detach schedules nothing, so polling cannot restart once
        // the view is gone.
        if (!isAttachView()) return
        checkJob = CoroutineScope(Dispatchers.Main + Job()).timeFlow(1000) {
            queryWanConnectType()
        }
    }

    fun queryWanConnectType() {
        mRequestManager.getWanConnectType(object : ApiObserver<WanConnectType>(true) {

            override fun onSuccess(data: WanConnectType?) {
                data!!.let {
                    when (it.wanconntype) {
                        -2 -> {
                            if (isAttachView()) {
                                mView.onWanTypeDetected(-2)
                            }
                            // Scheduled only while the view is attached; detachView cancels it.
                            scheduleCheck()
                        }
                        -1 -> {
                            scheduleCheck()
                        }
                        else -> {
                            Logger.log("mira --------> 联网检测异常 wanconntype = ${data.wanconntype}")
                            if (isAttachView()) {
                                mView.onWanTypeDetected(data.wanconntype)
                            }
                        }
                    }
                }
            }

            // No reschedule on failure, so the view sees -1 and polling ends.
            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    mView.onWanTypeDetected(-1)
                }
            }
        })
    }

    override fun detachView() {
        super.detachView()
        checkJob?.cancel()
    }
}

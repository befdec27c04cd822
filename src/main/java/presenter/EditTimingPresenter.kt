/*
 * Sends one request per save. On success the screen gets back the same body and isDelete the
 * caller passed, since the response body is not read. A failure passes its code to errorResult,
 * and a detached screen gets neither call.
 */
package presenter

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.WifiTimingBody

/** Saves the ranges edited for one schedule (ims_nwireless_svc/general/cron). */
class EditTimingPresenter(view: BridgeRfPresenter) : BasePresenter<BridgeRfPresenter>() {

    init {
        attachView(view)
    }

    fun saveTiming(body: WifiTimingBody, isDelete: Boolean) {
        mRequestManager.setWifiTiming(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) view.onSaveResult(body, isDelete)
            }

            override fun onFailure(code: Int) {
                if (isAttachView) view.errorResult(code)
            }
        })
    }
}

package timing

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.WifiTimingBody
import com.renrorex.ims.network.bean.WifiTimingResponse

/** Loads and saves the project's Wi-Fi on/off schedule (ims_nwireless_svc/general/cron). */
class WifiTimingPresenter(view: WifiTimingView) : BasePresenter<WifiTimingView>() {

    init {
        attachView(view)
    }

    fun getWifiTiming() {
        mRequestManager.getWifiTiming(object : ApiObserver<WifiTimingResponse>() {
            override fun onSuccess(response: WifiTimingResponse?) {
                if (isAttachView) view.onTimingLoaded(response)
            }

            override fun onFailure(code: Int) {
                if (isAttachView) view.errorResult(code)
            }
        })
    }

    /** An entry with empty time and date removes every range of that Wi-Fi; isRemove says so. */
    fun setWifiTiming(body: WifiTimingBody, isRemove: Boolean) {
        mRequestManager.setWifiTiming(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) view.onSaveResult(isRemove)
            }

            override fun onFailure(code: Int) {
                if (isAttachView) view.errorResult(code)
            }
        })
    }
}

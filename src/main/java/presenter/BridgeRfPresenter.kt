package presenter

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.WifiTimingBody

/** What EditTimingPresenter reports to the schedule editor: the saved ranges, or the failure code. */
interface BridgeRfPresenter : BaseView {
    fun onSaveResult(sync: WifiTimingBody, isDelete: Boolean)

    fun errorResult(resultCode: Int)
}

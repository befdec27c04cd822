package timing

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.WifiTimingResponse

/** What WifiTimingPresenter reports to the Wi-Fi schedule screen. */
interface WifiTimingView : BaseView {
    fun onTimingLoaded(response: WifiTimingResponse?)

    /** A save went through; isRemove tells a deletion from a change. */
    fun onSaveResult(isRemove: Boolean)

    fun errorResult(code: Int)
}

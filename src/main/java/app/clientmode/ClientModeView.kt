/*
 * Callbacks ClientModePresenter uses to report channel lookup, work-mode save, device-online
 * polling and polling timeout.
 */
package app.clientmode

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RadioChannelBean

interface ClientModeView : LoadingView {
    fun onRadioChannelSuccess(resp: RadioChannelBean?)
    fun onRadioChannelFailure(code: Int)
    fun onWorkModeFailure(code: Int)
    fun onTimeout()
    fun setSuccess()
    fun onDeviceOnline()
}

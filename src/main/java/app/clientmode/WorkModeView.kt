/*
 * Save, device-online and timeout callbacks, like ClientModeView minus channel lookups.
 */
package app.clientmode

import com.renrorex.ims.base.LoadingView

interface WorkModeView : LoadingView {
    fun onWorkModeFailure(code: Int) // 失败
    fun setSuccess() // 成功
    fun onDeviceOnline() // 设备上线
    fun onTimeout()
}

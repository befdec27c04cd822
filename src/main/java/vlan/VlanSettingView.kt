package vlan

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.DevVlanResponse

/** What VlanSettingPresenter reports to the VLAN settings screen. */
interface VlanSettingView : BaseView {
    fun errorResult(errCode: Int)
    fun showVlanInfo(response: DevVlanResponse?)
    fun setSuccess()
}

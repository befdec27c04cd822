/*
 * Screen callbacks for switch port work: the maintenance list, the switch configuration or its
 * failure, and the outcome of saving loop configuration.
 */
package switchport

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.SwitchConfigBean

interface PortChangeView : LoadingView{
    fun showMaintainList(resp: MaintainListResp)
    fun showSwitchConfig(config: SwitchConfigBean)
    fun showSwitchConfigFail()
    fun showLoopConfigSuccess()
    fun showLoopConfigFail()
}

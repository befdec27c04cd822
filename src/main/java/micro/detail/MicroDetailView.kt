package micro.detail

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

/**
 * Callbacks the presenter uses to show results. Error methods get the server failure code or a
 * code set locally: 0 when no upgrade version was found, -1 when the remote web url is missing.
 */
interface MicroDetailView : LoadingView {
    fun showMaintainInfo(maintainBean: MaintainListResp.MaintainBean)
    fun showUpgradeDes(upgradeDesBean: UpgradeDesBean?)
    fun showUpgradeError(code: Int)
    fun showRemoveError(code: Int)
    fun showNodeRemoved()
    fun showNodeRemoveError(code: Int)
    fun showSnCleared()
    fun showSnUpdated(sn: String?)
    fun showRouterInfo(bean: RouterInfoBean?)
    fun showRouterInfoError(code: Int)
    fun showWirelessCfg(bean: NewDevWirelessCfg)
    fun showSnUpdateError(code: Int)
    fun showCloudError(code: Int)
    fun openRemoteWeb(url: String?, newWindow: Boolean)
    fun showRemoteWebError(code: Int)
    fun showRemotePassword(bean: RemotePasswordResponse)
    fun showPasswordChanged()
    fun showPasswordError(code: Int)
    fun showChangePasswordError(code: Int)
    fun showWanList(data: List<WanListBean.WanData?>?)
}

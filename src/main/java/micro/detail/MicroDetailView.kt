/*
 * Callback contract that the detail presenter drives: each method reports one request outcome,
 * with success methods carrying the parsed bean and failure methods the numeric code. It extends
 * LoadingView. Some callbacks serve several requests: onActionError covers both the upgrade lookup
 * and the description fetch, and onSaveError covers device removal. onMaintainInfo may fire
 * several times per response, once for each entry that matches the serial.
 */
package micro.detail

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

interface MicroDetailView : LoadingView {
    fun onMaintainInfo(maintainBean: MaintainListResp.MaintainBean)
    fun onUpgradeInfo(upgradeDesBean: UpgradeDesBean?)
    fun onActionError(code: Int)
    fun onRebootFailed(code: Int)
    fun onRemoveSuccess()
    fun onSaveError(code: Int)
    fun onRefreshData()
    fun onNameUpdated(name: String?)
    fun onRouterInfo(bean: RouterInfoBean?)
    fun onDetailFailed(code: Int)
    fun onWirelessConfig(bean: NewDevWirelessCfg)
    fun onUpgradeFailed(code: Int)
    fun onRequestError(code: Int)
    fun onRemoteLink(url: String?, newWindow: Boolean)
    fun onRemoteLinkFailed(code: Int)
    fun onRemotePasswordResult(bean: RemotePasswordResponse)
    fun onSaveSuccess()
    fun onGetRemotePasswordFailed(code: Int)
    fun onSetRemotePasswordFailed(code: Int)
    fun onWanList(data: List<WanListBean.WanData>?)
}

package app.maintain

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

/**
 * Callbacks driven by UpgradePresenter for one device. Error arguments carry the failed request's
 * errorCode, or 0 and -1 for the presenter's own cases.
 */
interface GatewayView : LoadingView {
    fun showUpgradeCheckError(error: Int)

    fun showUpgradeError(error: Int)

    fun showNodeRemoveError(error: Int)

    fun showWanList(wans: List<WanListBean.WanData>?)

    fun showRouterInfo(infoBean: RouterInfoBean?)

    fun showMeshError(errorCode: Int)

    /**
     * Receives the status the presenter sent, not one read back from the server.
     */
    fun onMeshStatusUpdated(status: Int)

    fun showUpgradeDes(upDes: UpgradeDesBean?)

    fun showError(error: Int)

    fun setSuccess()

    fun showRouterInfoError(error: Int)

    fun showRemoteWeb(remoteWebRespBean: RemoteWebBean)

    fun showRemoteWebError(error: Int)

    fun onUpgradeStarted(sn: String?)

    fun showMeshUpdateError(error: Int)

    fun showMaintainBean(bean: MaintainListResp.MaintainBean)

    fun onSnQueried()

    fun onNodeRemoved()

    fun showPoeResult(enabled: Boolean)
}

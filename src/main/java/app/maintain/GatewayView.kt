/*
 * Callback interface that a LoadingView screen implements to receive UpgradePresenter's results.
 * Each request has a success method that carries its data, and most also have a failure method
 * that carries an error code.
 */
package app.maintain

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

interface GatewayView : LoadingView {
    fun onUpgradeInfoFail(error: Int)

    fun onUpgradeFail(error: Int)

    fun onRemoveFail(error: Int)

    fun onWanList(wans: List<WanListBean.WanData>?)

    fun onRouterInfo(infoBean: RouterInfoBean?)

    fun onRemoteWebSwitchError(errorCode: Int)

    /**
     * Receives the status that was requested in setRemoteWeb, not a value read back from the
     * response.
     */
    fun onRemoteWebSwitched(status: Int)

    fun onUpgradeInfo(upDes: UpgradeDesBean?)

    fun onConfigFail(error: Int)

    fun setSuccess()

    fun onRouterInfoFail(error: Int)

    fun onRemoteWebInfo(remoteWebRespBean: RemoteWebBean)

    fun onRemoteWebFail(error: Int)

    fun onRenameSuccess(name: String?)

    fun onRebootFail(error: Int)

    fun onMaintainInfo(bean: MaintainListResp.MaintainBean)

    fun onDeviceDataReady()

    fun onRemoveSuccess()

    fun onPoeResult(enabled: Boolean)
}

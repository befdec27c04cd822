/*
 * Declares the callbacks through which ApDetailPresenter hands request results and server error
 * codes to the access-point detail screen, on top of LoadingView.
 */
package com.renrorex.ims.activity.router.apdetail

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.FuncSupportResp
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

interface ApDetailView : LoadingView {
    fun onRebootFailed(code: Int)
    fun onSaveFailed(code: Int)
    fun showUpgradeError(code: Int)
    fun showUpgradeDes(bean: UpgradeDesBean?)
    fun showRouterInfo(router: RouterInfoBean?)
    fun showRouterError(code: Int)
    fun showLightError(code: Int)
    /**
     * isOn is true only when the light request was sent with state 1.
     */
    fun showLightState(isOn: Boolean)
    fun onRefreshDone()
    fun showRemoveSuccess()
    fun onOperationFailed(code: Int)
    fun showRenamed(remark: String?)
    fun onRemoteWebSwitched(status: Int)
    fun onRemoteWebSwitchFailed(code: Int)
    fun showWirelessCfg(cfg: NewDevWirelessCfg)
    /**
     * Receives null when the feature query fails.
     */
    fun showFuncSupport(resp: FuncSupportResp?)
    /**
     * Called once for each maintenance entry whose sn matches the device.
     */
    fun showMaintain(result: MaintainListResp.MaintainBean)
    fun showPasswordError(code: Int)
    fun showRemotePassword(resp: RemotePasswordResponse)

    /**
     * The code is -1 when the server returned an empty body.
     */
    fun showWebError(code: Int)
    fun showRemoteWeb(resp: RemoteWebBean)
}

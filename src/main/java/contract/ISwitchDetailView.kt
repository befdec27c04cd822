package contract

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.router.PoeRebootBean
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

/** What SwitchDetailPresenter reports to the switch's home screen. Error calls get the failure code. */
interface ISwitchDetailView : LoadingView {
    fun showRouterInfo(bean: RouterInfoBean?, showProgress: Boolean)
    fun showRouterInfoError(code: Int)
    fun showMaintainStatus(isBusy: Boolean, isReboot: Boolean, isUpgrade: Boolean, isCloud: Boolean, status: Int)
    fun showPoeInfo(bean: PoeRebootBean?)
    fun showPoeError(code: Int)
    fun showRemotePassword(response: RemotePasswordResponse)
    fun showRemotePasswordError(code: Int)
    fun openRemoteWeb(url: String?, openWeb: Boolean)
    /** -1 when the reply held no address. */
    fun showRemoteWebError(code: Int)
    fun showUpgradeDes(bean: UpgradeDesBean?)
    /** 0 when no newer version is listed for the switch. */
    fun showUpgradeVersion(code: Int)
    fun showUpgradeSnsError(code: Int)
    fun onDeviceConfigCleared()
    fun onNodeRemoved()
    fun showRemoveError(code: Int)
    /** 0 on success. */
    fun onDeviceFlagSet(code: Int)
    fun showDeviceFlagError(code: Int)
    fun onLightConfigured(isOn: Boolean)
    fun onDeviceNameChanged(name: String?)
    fun setSuccess()
    fun showError(code: Int)
}

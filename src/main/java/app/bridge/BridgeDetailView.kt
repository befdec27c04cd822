/*
 * Callbacks driven by BridgeDetailPresenter. show methods receive fetched data, and failure
 * methods receive the request's error code. The success hooks carry no data, except rename, which
 * gets back the name it sent. showBridgeInfo receives topology data as a MaintainBean that may be
 * null.
 */
package app.bridge

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NVRDetailRep
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean

interface BridgeDetailView : LoadingView {
    /**
     * 维护信息
     */
    fun showMaintainBean(maintainBean: MaintainBean)

    fun onMaintainFailed(code: Int)

    fun showBridgeInfo(maintainBean: MaintainBean?)
    /**
     * 支持功能
     */
    fun showSupportFun(funRes: SupportFunRes)
    /**
     * 升级信息
     */
    fun showUpgradeDes(beanData: UpgradeDesBean?)
    /**
     * Receives 0 when the device's sn has no version in the upgrade list, otherwise the failure
     * code.
     */
    fun onUpgradeInfoError(code: Int)

    fun showNvrDetail(response: NVRDetailRep?)
    fun onNvrDetailFailed(code: Int)

    fun onNodeRemoved()
    fun onNodeRemoveFailed(code: Int)
    fun onRouterUpgradeFailed(code: Int)
    /**
     * 修改备注
     */
    fun onRenameSucceeded(newName: String?)

    fun onRenameFailed(code: Int)

    fun onDeleteSucceeded()
}

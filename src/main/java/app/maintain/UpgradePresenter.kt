/*
 * Runs the maintenance screen for one gateway device: each public method sends one request through
 * mRequestManager and turns its success or failure into a GatewayView callback. The device serial,
 * set by loadDeviceInfo, filters the maintain and upgrade results. onResume starts a refresh loop:
 * getMaintainInfo ends by calling startTimer, and its 2-second tick, if the screen is still
 * resumed, hands getMaintainInfo to timeFlow and reloads router info and the WAN list. onPause
 * clears resumed and disposes the pending timer, which stops further reloads.
 */
package app.maintain

import android.text.TextUtils
import app.db.PrefsStore
import app.network.ApiObserver
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.PoePower
import com.renrorex.ims.network.bean.PoeReboot
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit

class UpgradePresenter(iGateway: GatewayView) : BasePresenter<GatewayView?>() {
    /**
     * Holds the pending 2-second timer from startTimer; each new timer replaces it, and onPause
     * disposes it.
     */
    private var timerDisposable: Disposable? = null
    private val gatewayView: GatewayView
    /**
     * True between onResume and onPause; the timer tick checks it so that responses arriving after
     * a pause start no more reloads.
     */
    private var resumed = false
    /**
     * Serial of the device being shown, set only by loadDeviceInfo and null before that.
     */
    private var sn: String? = null

    /**
     * Schedules one delayed reload on the main thread; both outcomes of getMaintainInfo call it,
     * so each maintain response re-arms the cycle.
     */
    private fun startTimer() {
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing the earlier timer before storing the new one keeps at most one
                    // pending tick in this field, even when several maintain responses arrive
                    // close together.
                    if (timerDisposable != null) {
                        timerDisposable!!.dispose()
                    }
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // Skipped after onPause, so a maintain response that lands after the pause
                    // lets the timer fire once and then does nothing.
                    if (resumed) {
                        // Passes getMaintainInfo to timeFlow with a fresh main-thread scope and
                        // 1000L; each getMaintainInfo response then calls startTimer again.
                        timeFlow(
                            CoroutineScope(Dispatchers.Main.plus(SupervisorJob())), 1000L,
                            { getMaintainInfo() })
                        // Rebuilt on every tick so the managed project id is read at that moment,
                        // the same request onResume sends.
                        val projectInfoBody = ProjectInfoBody(sn, null)
                        projectInfoBody.id = PrefsStore.getCurManageProjectId()
                        loadRouterInfo(projectInfoBody)
                        loadWanList()
                    }
                }

                // Clears the field so the next startTimer starts with no stale handle.
                override fun onError(e: Throwable) {
                    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                        timerDisposable!!.dispose()
                        timerDisposable = null
                    }
                }

                override fun onComplete() {
                }
            })
    }

    fun checkUpgradeInfo() {
        mRequestManager.getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(networkUpgradeInfoBean: NetworkUpgradeInfoBean?) {
                var latestVersion: String? = ""
                if (!ViewUtils.isEmpty(networkUpgradeInfoBean?.result)) {
                    // Labelled loop: the first device whose sn matches ends both loops. For
                    // example, groups [{A:1.2},{B:1.3}] with sn B pass over the first group and
                    // stop at version 1.3.
                    outer@ for (datum in networkUpgradeInfoBean!!.result) {
                        val devlist: List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo?>? = datum.devlist
                        if (!ViewUtils.isEmpty(devlist)) {
                            for (device in devlist!!) {
                                if (TextUtils.equals(sn, device!!.sn)) {
                                    latestVersion = device.version
                                    break@outer
                                }
                            }
                        }
                    }
                }
                // The found version only decides whether to continue. loadUpgradeDes receives sn
                // and an empty version, and from there it delivers the description or the error to
                // the view; with no match the view gets code 0.
                if (!TextUtils.isEmpty(latestVersion)) {
                    loadUpgradeDes(sn, "")
                } else {
                    view?.onUpgradeInfoFail(0)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.onUpgradeInfoFail(errorCode)
                }
            }
        })
    }

    fun getMaintainInfo(): Unit {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>(true) {
            override fun onSuccess(maintainListResp: MaintainListResp?) {
                if (maintainListResp != null) {
                    if (!ViewUtils.isEmpty(maintainListResp.result)) {
                        // Every returned bean whose sn equals the current sn goes to
                        // onMaintainInfo, so duplicate entries each produce a callback.
                        for (bean in maintainListResp.result) {
                            if (TextUtils.equals(sn, bean.sn)) {
                                if (isAttachView()) {
                                    view!!.onMaintainInfo(bean)
                                }
                            }
                        }
                    }
                    // startTimer runs here only for a non-null response; a null body arms no
                    // timer, which stops the refresh loop until the next onResume.
                    startTimer()
                }
            }

            override fun onFailure(errorCode: Int) {
                // A failure still re-arms the timer, so a failed poll is retried after the delay.
                startTimer()
            }
        })
    }

    /**
     * Sends one reboot request for the current project with both serials; success has no callback,
     * and only failure reaches the view.
     */
    fun rebootDevice(cableSn: String?, wifiSn: String?) {
        val meshMaintainBody = MeshMaintainBody()
        meshMaintainBody.projectid = PrefsStore.getCurManageProjectId()
        meshMaintainBody.addSnInfoList(cableSn, wifiSn)
        mRequestManager.rebootDeviceNode(meshMaintainBody, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.onRebootFail(errorCode)
                }
            }
        })
    }

    fun refreshDeviceInfo() {
        // Failure is ignored; on success the view is told the device data is ready.
        mRequestManager.refreshConfig("", sn, object : ApiObserver<BaseResponse?>() {
            override fun onFailure(errorCode: Int) {
            }

            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view!!.onDeviceDataReady()
                }
            }
        })
    }

    fun removeNode(body: NodeRemoveBody?) {
        mRequestManager.removeDeviceNode(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view!!.onRemoveSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.onRemoveFail(errorCode)
                }
            }
        })
    }

    fun upgradeDevices(snInfoBeans: List<RouterUpgradeBody.SnInfoBean?>?) {
        mRequestManager.upgradeDevices(snInfoBeans, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
            }

            override fun onFailure(errorCode: Int) {
                view?.onUpgradeFail(errorCode)
            }
        })
    }

    /**
     * The sn parameter shadows the field, so the caller chooses which device is queried.
     */
    fun getRemoteWebStatus(sn: String?, remoteType: Int) {
        mRequestManager.getRemoteWebUrl(
            sn,
            remoteType,
            object : ApiObserver<RemoteWebBean?>(true) {
                override fun onSuccess(remoteWebBean: RemoteWebBean?) {
                    if (isAttachView()) {
                        if (remoteWebBean != null) {
                            view!!.onRemoteWebInfo(remoteWebBean)
                        } else {
                            // A successful call with no body is reported as failure code -1.
                            view!!.onRemoteWebFail(-1)
                        }
                    }
                }

                override fun onFailure(errorCode: Int) {
                    // Code 15002 also shows a toast; every failure code then goes to
                    // onRemoteWebFail.
                    if (errorCode == 15002) {
                        ToastUtils.showToast(R.string.be4)
                    }
                    view?.onRemoteWebFail(errorCode)
                }
            })
    }

    fun loadRouterInfo(projectInfoBody: ProjectInfoBody?) {
        mRequestManager.getRouterInfo(projectInfoBody, object : ApiObserver<RouterInfoBean?>() {
            override fun onSuccess(routerInfoBean: RouterInfoBean?) {
                if (isAttachView()) {
                    view!!.onRouterInfo(routerInfoBean)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.onRouterInfoFail(errorCode)
                }
            }
        })
    }

    fun loadUpgradeDes(sn: String?, version: String?) {
        mRequestManager.getUpgradeDescription(sn, version, object : ApiObserver<UpgradeDesBean?>() {
            override fun onSuccess(upgradeDesBean: UpgradeDesBean?) {
                view?.onUpgradeInfo(upgradeDesBean)
            }

            override fun onFailure(errorCode: Int) {
                view?.onUpgradeInfoFail(errorCode)
            }
        })
    }

    /**
     * Both outcomes are ignored.
     */
    fun reportEvent(feature: String) {
        mRequestManager.reportBury(feature, object : ApiObserver<BaseResponse?>(true) {
            override fun onSuccess(baseResponse: BaseResponse?) {}
            override fun onFailure(errorCode: Int) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // resumed is cleared before the timer is disposed, so any maintain response still in
        // flight can only start a timer whose tick does nothing.
        resumed = false
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Starts the refresh loop through getMaintainInfo, and also loads router info and the WAN
        // list at once without waiting for the first tick.
        getMaintainInfo()
        val projectInfoBody = ProjectInfoBody(sn, null)
        projectInfoBody.id = PrefsStore.getCurManageProjectId()
        loadRouterInfo(projectInfoBody)
        loadWanList()
    }

    /**
     * On success the requested name is passed back. Failure goes to the shared onConfigFail, as it
     * does for the PoE calls below.
     */
    fun renameDevice(name: String?, sn: String?) {
        mRequestManager.setDevName(name, sn, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view?.onRenameSuccess(name)
            }

            override fun onFailure(errorCode: Int) {
                view?.onConfigFail(errorCode)
            }
        })
    }

    fun setPoePower(poe: PoePower, on: Boolean) {
        mRequestManager.setPoePower(poe, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                // Reports the requested state; the response body is not read.
                view?.onPoeResult(on)
            }

            override fun onFailure(errorCode: Int) {
                view?.onConfigFail(errorCode)
            }
        })
    }

    fun rebootPoe(poeReboot: PoeReboot) {
        mRequestManager.setPoeReboot(poeReboot, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view?.setSuccess()
            }

            override fun onFailure(errorCode: Int) {
                view?.onConfigFail(errorCode)
            }
        })
    }

    fun setRemoteWeb(sn: String, type: Int, projectId: Int, meshId: String, status: Int) {
        // Request fields go into an insertion-ordered map under fixed keys, with type sent as
        // is_mesh.
        val map: MutableMap<String, Any> =
            java.util.LinkedHashMap()
        map["sn"] = sn
        map["mesh_id"] = meshId
        map["project_id"] = projectId
        map["is_mesh"] = type
        map["status"] = status
        mRequestManager.updateMeshStatus(map, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view!!.onRemoteWebSwitched(status)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    // Failure reports the requested status, not the error code.
                    view!!.onRemoteWebSwitchError(status)
                }
            }
        })
    }

    fun loadDeviceInfo(sn: String?) {
        // Only stores the serial and sends no request, so it must run before onResume or
        // checkUpgradeInfo for their sn filters to match this device.
        this.sn = sn
    }

    fun loadWanList() {
        mRequestManager.getWanList(object : ApiObserver<WanListBean?>(true) {
            override fun onSuccess(wanListBean: WanListBean?) {
                if (isAttachView()) {
                    // The view receives the wan list, or null when the body is null; failures are
                    // ignored.
                    view!!.onWanList(wanListBean?.wan)
                }
            }

            override fun onFailure(errorCode: Int) {}
        })
    }

    init {
        gatewayView = iGateway
        // Attaches the view at construction so callbacks can reach it from the first request.
        attachView(iGateway)
    }
}

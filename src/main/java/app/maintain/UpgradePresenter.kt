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

/**
 * Polls maintain info for the device sn while resumed, and also loads its router info and WAN
 * list. Requests and sn matching use whatever setSn last stored, which is null until it is called.
 */
class UpgradePresenter(iGateway: GatewayView) : BasePresenter<GatewayView?>() {
    private var timerDisposable: Disposable? = null
    private val gatewayView: GatewayView
    /**
     * Gates the timer: a tick that arrives after onPause does nothing.
     */
    private var resumed = false
    private var sn: String? = null

    /**
     * One-shot 2 s delay, not an interval. Polling continues only because getMaintainInfo calls
     * this again after each response.
     */
    private fun startTimer() {
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Disposes any pending tick first, so at most one timer is live at a time.
                override fun onSubscribe(d: Disposable) {
                    if (timerDisposable != null) {
                        timerDisposable!!.dispose()
                    }
                    timerDisposable = d
                }

                override fun onNext(aLong: Long) {
                    // Repeats the loads done in onResume. getMaintainInfo is handed to timeFlow
                    // with 1000 ms instead of being called directly.
                    if (resumed) {
                        timeFlow(
                            CoroutineScope(Dispatchers.Main.plus(SupervisorJob())), 1000L,
                            { getMaintainInfo() })
                        val projectInfoBody = ProjectInfoBody(sn, null)
                        projectInfoBody.id = PrefsStore.getCurManageProjectId()
                        loadRouterInfo(projectInfoBody)
                        loadWanList()
                    }
                }

                override fun onError(e: Throwable) {
                    // Clears the handle so the next onSubscribe has nothing stale to dispose.
                    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                        timerDisposable!!.dispose()
                        timerDisposable = null
                    }
                }

                override fun onComplete() {
                }
            })
    }

    fun checkUpgradeVersion() {
        mRequestManager.getNetworkUpgradeInfo(object : ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(networkUpgradeInfoBean: NetworkUpgradeInfoBean?) {
                // Stays empty when no device matches sn, and also when the matching entry has no
                // version.
                var latestVersion: String? = ""
                if (!ViewUtils.isEmpty(networkUpgradeInfoBean?.result)) {
                    // Stops at the first matching device across all groups.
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
                if (!TextUtils.isEmpty(latestVersion)) {
                    // The found version only gates this call. The description is requested with an
                    // empty version.
                    loadUpgradeDes(sn, "")
                } else {
                    // 0 marks that no version was listed for sn, as distinct from a request
                    // failure code.
                    view!!.showUpgradeCheckError(0)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.showUpgradeCheckError(errorCode)
                }
            }
        })
    }

    fun getMaintainInfo(): Unit {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>(true) {
            override fun onSuccess(maintainListResp: MaintainListResp?) {
                if (maintainListResp != null) {
                    if (!ViewUtils.isEmpty(maintainListResp.result)) {
                        for (bean in maintainListResp.result) {
                            // Every entry whose sn matches is shown, not only the first.
                            if (TextUtils.equals(sn, bean.sn)) {
                                if (isAttachView()) {
                                    view!!.showMaintainBean(bean)
                                }
                            }
                        }
                    }
                    // The timer restarts after a non-null response or a failure. A null body ends
                    // polling until the next onResume.
                    startTimer()
                }
            }

            override fun onFailure(errorCode: Int) {
                startTimer()
            }
        })
    }

    fun submitMeshMaintain(cableSn: String?, wifiSn: String?) {
        val meshMaintainBody = MeshMaintainBody()
        meshMaintainBody.projectid = PrefsStore.getCurManageProjectId()
        meshMaintainBody.addSnInfoList(cableSn, wifiSn)
        mRequestManager.submitMeshMaintain(meshMaintainBody, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.showMeshUpdateError(errorCode)
                }
            }
        })
    }

    fun queryBySn() {
        mRequestManager.queryBySn("", sn, object : ApiObserver<BaseResponse?>() {
            override fun onFailure(errorCode: Int) {
            }

            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view!!.onSnQueried()
                }
            }
        })
    }

    fun removeNode(body: NodeRemoveBody?) {
        mRequestManager.removeNode(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view!!.onNodeRemoved()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.showNodeRemoveError(errorCode)
                }
            }
        })
    }

    fun upgradeRouters(snInfoBeans: List<RouterUpgradeBody.SnInfoBean?>?) {
        mRequestManager.upgradeRouters(snInfoBeans, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
            }

            override fun onFailure(errorCode: Int) {
                view!!.showUpgradeError(errorCode)
            }
        })
    }

    fun loadRemoteWeb(sn: String?, remoteType: Int) {
        mRequestManager.getRemoteWeb(
            sn,
            remoteType,
            object : ApiObserver<RemoteWebBean?>(true) {
                override fun onSuccess(remoteWebBean: RemoteWebBean?) {
                    if (isAttachView()) {
                        if (remoteWebBean != null) {
                            view!!.showRemoteWeb(remoteWebBean)
                        } else {
                            // -1 marks a call that succeeded but returned no body.
                            view!!.showRemoteWebError(-1)
                        }
                    }
                }

                override fun onFailure(errorCode: Int) {
                    // This code also shows a toast before the error reaches the view.
                    if (errorCode == 15002) {
                        ToastUtils.showToast(R.string.be4)
                    }
                    // Passes the error whenever view is non-null, without the isAttachView check.
                    view?.showRemoteWebError(errorCode)
                }
            })
    }

    fun loadRouterInfo(projectInfoBody: ProjectInfoBody?) {
        mRequestManager.getRouterInfo(projectInfoBody, object : ApiObserver<RouterInfoBean?>() {
            override fun onSuccess(routerInfoBean: RouterInfoBean?) {
                if (isAttachView()) {
                    view!!.showRouterInfo(routerInfoBean)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.showRouterInfoError(errorCode)
                }
            }
        })
    }

    fun loadUpgradeDes(sn: String?, version: String?) {
        mRequestManager.getUpgradeDes(sn, version, object : ApiObserver<UpgradeDesBean?>() {
            override fun onSuccess(upgradeDesBean: UpgradeDesBean?) {
                view?.showUpgradeDes(upgradeDesBean)
            }

            override fun onFailure(errorCode: Int) {
                view?.showUpgradeCheckError(errorCode)
            }
        })
    }

    fun queryFeature(feature: String) {
        mRequestManager.queryFeature(feature, object : ApiObserver<BaseResponse?>(true) {
            override fun onSuccess(baseResponse: BaseResponse?) {}
            override fun onFailure(errorCode: Int) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Cleared before disposing, so a tick already queued on the main thread does nothing.
        resumed = false
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Loads at once on resume. The maintain-info response then starts the 2 s polling chain.
        getMaintainInfo()
        val projectInfoBody = ProjectInfoBody(sn, null)
        projectInfoBody.id = PrefsStore.getCurManageProjectId()
        loadRouterInfo(projectInfoBody)
        loadWanList()
    }

    fun upgradeDevice(sn: String?, url: String?) {
        mRequestManager.upgradeDevice(sn, url, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view!!.onUpgradeStarted(sn)
            }

            override fun onFailure(errorCode: Int) {
                view!!.showError(errorCode)
            }
        })
    }

    fun setPoePower(poe: PoePower, on: Boolean) {
        mRequestManager.setPoePower(poe, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view!!.showPoeResult(on)
            }

            override fun onFailure(errorCode: Int) {
                view!!.showError(errorCode)
            }
        })
    }

    fun rebootPoe(poeReboot: PoeReboot) {
        mRequestManager.rebootPoe(poeReboot, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                view!!.setSuccess()
            }

            override fun onFailure(errorCode: Int) {
                view!!.showError(errorCode)
            }
        })
    }

    fun updateMeshStatus(sn: String, type: Int, projectId: Int, meshId: String, status: Int) {
        // LinkedHashMap keeps these keys in the order inserted when iterated.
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
                    view!!.onMeshStatusUpdated(status)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view!!.showMeshError(status)
                }
            }
        })
    }

    fun setSn(sn: String?) {
        this.sn = sn
    }

    fun loadWanList() {
        mRequestManager.getWanList(object : ApiObserver<WanListBean?>(true) {
            override fun onSuccess(wanListBean: WanListBean?) {
                if (isAttachView()) {
                    view!!.showWanList(wanListBean?.wan)
                }
            }

            override fun onFailure(errorCode: Int) {}
        })
    }

    /**
     * The view is attached during construction, so callbacks can reach it as soon as the first
     * request completes.
     */
    init {
        gatewayView = iGateway
        attachView(iGateway)
    }
}

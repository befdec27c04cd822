/*
 * Drives one access point's detail screen. It sends the cloud requests for supported functions,
 * maintenance status, router info, wireless configuration, the remote password, remote web access,
 * upgrades, reboot, reset, removal, the LED, renaming and remote-web switching. Each result goes
 * to the matching ApDetailView callback, mostly only while a view is attached. The device sn and
 * mode that loadInfo stores are shared by the loaders. onResume turns on polling; each
 * getMaintainInfo reply then arms a two-second timer whose tick reloads router info and the
 * wireless config and schedules getMaintainInfo again, until onPause or removeNode clears the
 * flag.
 */
package com.renrorex.ims.activity.router.apdetail

import app.db.PrefsStore
import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.util.ViewUtils
import android.text.TextUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DevLightBody
import com.renrorex.ims.network.bean.FuncSupportResp
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.ICloudApi
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

/**
 * Presenter for one AP's detail screen. loadInfo must run before onResume because the loaders
 * read sn and mode. toggleLed and the mode backfill in checkProject force-unwrap sn.
 */
class ApDetailPresenter(iApDetail: ApDetailView) : BasePresenter<ApDetailView>() {

    /**
     * Serial number of the shown device, read by nearly every request; several loaders send an
     * empty string in its place when it is null.
     */
    private var sn: String? = null
    /**
     * Mode sent with the wireless-config request; when it is still empty as router info arrives,
     * checkProject fills it from dev_info.mode and fetches the config again.
     */
    private var mode: String? = null
    /**
     * Gate for the polling cycle: a timer tick does nothing unless this is true. onResume sets it,
     * onPause clears it, and removeNode clears it while its request runs, setting it again only on
     * failure.
     */
    private var polling = false

    init {
        attachView(iApDetail)
    }

    /**
     * Arms a one-shot 2000 ms timer whose tick arrives on the main thread. Because getMaintainInfo
     * calls back into this method when it replies, the tick scheduling getMaintainInfo keeps the
     * cycle going until polling goes false or the timer is disposed.
     */
    private fun startPolling() {
        Observable.timer(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Holds a single pending timer: arming a new one disposes the previous
                    // subscription before replacing it, so repeated calls do not stack up timers.
                    if (null != disposable) {
                        disposable!!.dispose()
                    }
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    // The flag is read when the timer fires, not when it is armed, so a pause or
                    // removal in between suppresses the refresh.
                    if (polling) {
                        //获取维护信息
                        timeFlow(CoroutineScope(Dispatchers.Main + Job()), 1000) { getMaintainInfo() }
                        //获取设备信息
                        val bodyRouter = ProjectInfoBody(sn, null)
                        // The current managed project id fills both id and project_id of the
                        // request body.
                        bodyRouter.id = PrefsStore.getCurManageProjectId()
                        bodyRouter.project_id = PrefsStore.getCurManageProjectId()
                        checkProject(bodyRouter)//load info
                        fetchMode(sn ?: "", mode ?: "")//获取设备配置
                    }
                }

                // On a timer error the stored subscription is released and nothing re-arms the
                // timer here, so polling picks up again only with a later getMaintainInfo reply or
                // onResume.
                override fun onError(e: Throwable) {
                    if (null != disposable && !disposable!!.isDisposed) {
                        disposable!!.dispose()
                        disposable = null
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Subscription of the pending poll timer; replaced on each arm and disposed on pause or timer
     * error.
     */
    private var disposable: Disposable? = null

    /**
     * 获取设备支持功能
     */
    private fun loadFuncSupport() {
        // Queries the functions this sn supports; on failure the view receives null instead of a
        // response.
        CoroutineReqManager.getInstance()
            .requestDefault<FuncSupportResp>({ api: ICloudApi -> api.getFuncSupport(sn ?: "") }, {
                if (isAttachView) {
                    view.showFuncSupport(it)
                }
            }, {
                if (isAttachView) {
                    view.showFuncSupport(null)
                }
            })
    }

    /**
     * 查询维护状态
     */
    fun getMaintainInfo() {
        // Fetches the whole maintenance list and forwards only the entries whose sn equals this
        // device's; every matching entry is passed on, so duplicates each reach showMaintain.
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>(true) {
            override fun onSuccess(baseResponse: MaintainListResp?) {
                if (null != baseResponse) {
                    val beans = baseResponse.result
                    if (!ViewUtils.isEmpty(beans)) {
                        beans?.forEach {
                            if (TextUtils.equals(sn, it.sn)) {
                                if (isAttachView) {
                                    view.showMaintain(it)
                                }
                            }
                        }
                    }
                    // Any non-null reply re-arms the poll timer whether or not an entry matched; a
                    // null reply does not re-arm it.
                    startPolling()
                }
            }

            // Failures re-arm the timer too, so a failed request does not end polling.
            override fun onFailure(code: Int) {
                startPolling()
            }
        })
    }

    /**
     * 查询升级信息
     */
    fun checkUpgrade() {
        // Scans each group's devlist for the first entry with this sn and takes its version; the
        // labeled break leaves both loops at the first match. An empty version, from no match or
        // an empty field, reports error code 0; otherwise the upgrade description is requested for
        // this sn with an empty project.
        mRequestManager.getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(infoBean: NetworkUpgradeInfoBean?) {
                var version = ""
                val beans = infoBean?.result
                if (!ViewUtils.isEmpty(beans)) {
                    outer@ for (bean in beans!!) {
                        val snInfoBeans = bean.devlist
                        if (!ViewUtils.isEmpty(snInfoBeans)) {
                            for (snInfoBean in snInfoBeans) {
                                if (TextUtils.equals(snInfoBean.sn, sn)) {
                                    version = snInfoBean.version
                                    break@outer
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(version)) {
                    view.showUpgradeError(0)
                } else {
                    loadUpgradeDes(sn, "")
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.showUpgradeError(code)
                }
            }
        })
    }

    /**
     * 添加sn信息
     */
    fun reboot(sn: String?, remark: String?) {
        // Sends a reboot for the given sn and remark under the current project; success is silent
        // and only failures reach the view.
        val bean = MeshMaintainBody()
        bean.projectid = PrefsStore.getCurManageProjectId()
        bean.addSnInfoList(sn, remark)
        mRequestManager.rebootDeviceNode(bean, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {}
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onRebootFailed(code)
                }
            }
        })
    }

    /**
     * 重置
     */
    fun refreshStatus() {
        // Calls resetDevice with an empty first argument and this device's sn; only success is
        // reported to the view.
        mRequestManager.resetDevice("", sn, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView) {
                    view.onRefreshDone()
                }
            }

            override fun onFailure(code: Int) {}
        })
    }

    /**
     *
     * 删除node
     *
     * @param body  request_body
     */
    fun removeNode(body: NodeRemoveBody?) {
        // Polling stops before the request, so no refresh tick runs while the node is being
        // removed; success leaves it off, while failure turns it back on and re-arms the timer.
        polling = false
        mRequestManager.removeDeviceNode(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView) {
                    view.showRemoveSuccess()
                }
            }

            override fun onFailure(code: Int) {
                polling = true
                startPolling()
                if (isAttachView) {
                    view.onOperationFailed(code)
                }
            }
        })
    }

    /**
     *
     * 删除sn信息
     *
     */
    fun upgrade(list: List<RouterUpgradeBody.SnInfoBean>?) {
        // Submits the given sn list through deleteSnInfo; success is silent and failures go to
        // onSaveFailed.
        mRequestManager.deleteSnInfo(list, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {}
            override fun onFailure(code: Int) {
                view.onSaveFailed(code)
            }
        })
    }

    /**
     * Clearing the flag turns the tick of any reply still in flight into a no-op, and disposing
     * the pending timer cancels its tick.
     */
    override fun onPause() {
        super.onPause()
        polling = false
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set before the loaders run, so the getMaintainInfo reply below starts a live timer
        // cycle.
        polling = true
        loadFuncSupport()
        getMaintainInfo()
        val bodyRouter = ProjectInfoBody(sn, null)
        bodyRouter.id = PrefsStore.getCurManageProjectId()
        bodyRouter.project_id = PrefsStore.getCurManageProjectId()
        fetchMode(sn ?: "", mode ?: "")//获取设备配置
        checkProject(bodyRouter)//load info
        loadExtraInfo(sn ?: "") //load remote password
    }

    /**
     * 获取远程登录密码及端口
     * @param sn deviceSn
     */
    fun loadExtraInfo(sn: String) {
        mRequestManager.getRemotePassword(
            sn,
            object : ApiObserver<RemotePasswordResponse>() {
                override fun onSuccess(response: RemotePasswordResponse) {
                    if (isAttachView) view.showRemotePassword(response)
                }

                override fun onFailure(code: Int) {
                    if (isAttachView) view.showPasswordError(code)
                }
            })
    }

    /**
     * 打开web
     * @param sn deviceSn
     * @param type web server type.
     */
    fun loadStatus(sn: String?, type: Int) {
        // Requests a remote web URL of the given type; a null body reaches the view as error -1.
        mRequestManager.getRemoteWebUrl(sn, type, object : ApiObserver<RemoteWebBean?>(true) {
            override fun onSuccess(response: RemoteWebBean?) {
                if (isAttachView) {
                    if (null != response) {
                        view.showRemoteWeb(response)
                    } else {
                        view.showWebError(-1)
                    }
                }
            }

            override fun onFailure(code: Int) {
                // This code additionally shows the str_diagnose_remote_disable toast before the
                // error is passed on.
                if (code == 15002) {
                    ToastUtils.showToast(R.string.str_diagnose_remote_disable)
                }
                view?.showWebError(code)
            }
        })
    }

    /**
     * 获取设备信息
     */
    fun checkProject(body: ProjectInfoBody?) {
        mRequestManager.getRouterInfo(body, object : ApiObserver<RouterInfoBean?>() {
            override fun onSuccess(baseResponse: RouterInfoBean?) {
                if (isAttachView) {
                    view.showRouterInfo(baseResponse)
                    // Backfills mode from the router's dev_info when none is known yet, then
                    // fetches the wireless config again with the real mode instead of the empty
                    // string sent earlier.
                    if (mode.isNullOrEmpty() && baseResponse != null) {
                        mode = baseResponse.dev_info.mode
                        fetchMode(sn!!, mode!!)
                    }
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.showRouterError(code)
                }
            }
        })
    }

    /**
     * 获取设备升级信息
     */
    fun loadUpgradeDes(sn: String?, project: String?) {
        mRequestManager.getUpgradeDescription(sn, project, object : ApiObserver<UpgradeDesBean?>() {
            override fun onSuccess(baseResponse: UpgradeDesBean?) {
                // The description, possibly null, goes straight to the view; failures reuse
                // showUpgradeError with the server code.
                view?.showUpgradeDes(baseResponse)
            }

            override fun onFailure(responseThrowable: Int) {
                view?.showUpgradeError(responseThrowable)
            }
        })
    }

    /**
     * 获取设备配置
     * @param sn
     * @param mode
     */
    fun fetchMode(sn: String, mode: String) {
        // Asks for this device's wireless configuration with the type "ap"; failures are ignored
        // and the view is not notified.
        mRequestManager.getDevWifiList(sn, mode, "ap", "",
            object : ApiObserver<NewDevWirelessCfg>(true) {
                override fun onSuccess(result: NewDevWirelessCfg) {
                    if (isAttachView) {
                        view.showWirelessCfg(result)
                    }
                }

                override fun onFailure(code: Int) {}
            })
    }

    /**
     * 灯开关
     */
    fun toggleLed(state: Int) {
        // Builds a light request for this one device in the current project, sending state as
        // given; the view treats 1 as on.
        val list = arrayListOf(
            DevLightBody.DevInfo(sn!!, PrefsStore.getCurManageProjectId())
        )
        val body = DevLightBody(state, list)
        CoroutineReqManager.getInstance()
            .requestDefault<BaseResponse>({ api: ICloudApi -> api.lightConfig(body) }, {
                // After a successful change, router info is reloaded before the view is told the
                // new state.
                val bodyRouter = ProjectInfoBody(sn, null)
                bodyRouter.id = PrefsStore.getCurManageProjectId()
                bodyRouter.project_id = PrefsStore.getCurManageProjectId()
                checkProject(bodyRouter)//load info
                view.showLightState(state == 1)
            }, {
                view.showLightError(it)
            })
    }

    /**
     * 特征上报
     */
    fun logEvent(feature: String) {
        // Reports a feature-usage event; both outcomes are ignored.
        mRequestManager.reportBury(feature, object : ApiObserver<BaseResponse?>(true) {
            override fun onSuccess(response: BaseResponse?) {}
            override fun onFailure(code: Int) {}
        })
    }

    /**
     *
     * device rename
     *
     */
    fun renameDevice(newName: String?, deviceSn: String?) {
        mRequestManager.setDevName(newName, deviceSn, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                // The view receives the name that was sent, not a value read from the response;
                // failures go through showLightError.
                view.showRenamed(newName)
            }

            override fun onFailure(responseThrowable: Int) {
                view.showLightError(responseThrowable)
            }
        })
    }

    /**
     * 修改mesh状态
     *
     * @param isMesh    mesh状态
     * @param projectId 项目id
     * @param meshId    mesh id
     * @param status    状态
     */
    fun setRemoteWeb(sn: String, isMesh: Int, projectId: Int, meshId: String, status: Int) {
        // Collects the five fields into a map for updateMeshStatus; both outcomes report the
        // requested status back to the view.
        val args = mutableMapOf<String, Any>()
        args["sn"] = sn
        args["mesh_id"] = meshId
        args["project_id"] = projectId
        args["is_mesh"] = isMesh
        args["status"] = status
        mRequestManager.updateMeshStatus(args, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView) {
                    view.onRemoteWebSwitched(status)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onRemoteWebSwitchFailed(status)
                }
            }
        })
    }

    /**
     * Only stores the values; nothing is requested until onResume or another loader reads them.
     */
    fun loadInfo(deviceSn: String?, deviceMode: String?) {
        this.sn = deviceSn
        this.mode = deviceMode
    }
}

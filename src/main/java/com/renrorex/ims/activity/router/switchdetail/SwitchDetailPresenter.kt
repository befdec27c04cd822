/*
 * Backs a switch detail screen: it sends device requests through mRequestManager or
 * CoroutineReqManager and passes each result or error code to the attached ISwitchDetailView.
 * onResume fetches maintenance status, router info, PoE status and the remote password. The
 * maintenance response then arms a 2-second timer whose tick fetches again, so polling goes on
 * while resumed is true. onPause and removeNode clear resumed to stop the loop, and the port-mode,
 * loop and VLAN setters raise pending so that ticks only re-arm the timer until their request
 * ends. Most requests read sn, so setSn must run before onResume.
 */
package com.renrorex.ims.activity.router.switchdetail

import android.text.TextUtils
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DevLightBody
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.bean.router.PoeRebootBean
import com.renrorex.ims.network.bean.router.PoeRebootBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.SwitchPortBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.widget.ToastUtils
import contract.ISwitchDetailView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.db.PrefsStore
import app.util.ViewUtils
import java.util.concurrent.TimeUnit

/**
 * The view is attached in init, so callbacks can reach it through view and isAttachView() from
 * construction on.
 */
class SwitchDetailPresenter(private val detailView: ISwitchDetailView) :
    BasePresenter<ISwitchDetailView>() {

    /**
     * Gate for the polling loop: true only between onResume and onPause, and false while a node
     * removal is in flight.
     */
    private var resumed = false
    /**
     * Set while a port-mode, loop or VLAN write is in flight; a poll tick that sees it re-arms
     * instead of refreshing, so a refresh does not show state from before the write.
     */
    private var pending = false
    /**
     * Holds the one live poll timer; a new subscription disposes the old one first.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Device serial used by every request here that does not take its own sn argument.
     */
    private var sn: String? = null

    init { attachView(detailView) }

    /** 2 秒后刷新设备状态并继续轮询 */
    private fun schedulePoll() {
        // Timer runs on the io scheduler and delivers its single tick on the main thread, where
        // the flags and view are read.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing any earlier timer keeps at most one tick pending, even when
                    // several callbacks call schedulePoll close together.
                    timerDisposable?.dispose()
                    timerDisposable = d
                }
                override fun onNext(o: Long) {
                    // A tick that fires after onPause does nothing, and the loop stops until
                    // onResume starts it again.
                    if (!resumed) return
                    // With a write pending, nothing is fetched; the timer re-arms for another 2
                    // seconds and checks again.
                    if (pending) { schedulePoll(); return }
                    // Maintenance status is fetched through timeFlow with 1000 on a new IO
                    // coroutine scope; its callbacks call schedulePoll again, which keeps the loop
                    // going.
                    CoroutineScope(Dispatchers.IO + Job()).timeFlow(1000) { getMaintainInfo() }
                    val body = ProjectInfoBody(sn, null).apply {
                        id = PrefsStore.getCurManageProjectId()
                    }
                    // showProgress is false, so the view refreshes router info without a progress
                    // indicator.
                    getRouterInfo(body, false)
                    getPoeInfo(sn)
                }
                override fun onError(e: Throwable) {
                    timerDisposable?.let { if (!it.isDisposed) { it.dispose(); timerDisposable = null } }
                }
                override fun onComplete() {}
            })
    }

    /**
     * The view gets setSuccess or the error code, with no isAttachView() check.
     */
    protected fun setSwitchPort(body: SwitchPortBody?) {
        mRequestManager.setPortConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) { view?.setSuccess() }
            override fun onFailure(code: Int) { view?.showError(code) }
        })
    }

    fun setSn(_sn: String?) { sn = _sn }

    /**
     * Finds this device's maintenance entry and re-arms polling. The next timer is armed only when
     * resp is non-null or the request fails.
     */
    fun getMaintainInfo() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onSuccess(resp: MaintainListResp?) {
                resp?.let { re ->
                    val list = re.result
                    if (!ViewUtils.isEmpty(list)) {
                        var isReboot = false
                        var isUpgrade = false
                        var isBusy = false
                        var isCloud = false
                        var status = -1
                        // Every entry with a matching sn overwrites the flags, so the last match
                        // wins; with no match the view gets all false and status -1.
                        list.forEach { b ->
                            if (TextUtils.equals(sn, b.getSn())) {
                                // Example: status 3 with wholeUpgradeStatus -1 gives busy and
                                // upgrading; status 0 with wholeUpgradeStatus -1 gives neither.
                                isBusy = b.getStatus() != 0
                                isReboot = b.isReboot == 1
                                isUpgrade = b.wholeUpgradeStatus != -1 || b.getStatus() == 3
                                isCloud = b.manageMode == 2
                                status = b.wholeUpgradeStatus
                            }
                        }
                        // An empty result list skips the view update but still re-arms polling
                        // below.
                        if (isAttachView()) view?.showMaintainStatus(isBusy, isReboot, isUpgrade, isCloud, status)
                    }
                    schedulePoll()
                }
            }
            // Failures re-arm the poll too, so a passing error does not end the loop.
            override fun onFailure(code: Int) { schedulePoll() }
        })
    }

    /**
     * Looks through each region's devlist for this sn in the network upgrade list.
     */
    fun checkUpgradeVersion() {
        mRequestManager.getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                var version = ""
                if (!ViewUtils.isEmpty(bean?.result)) {
                    // The labelled break stops at the first matching device across all regions.
                    outer@ for (reg in bean!!.result!!) {
                        if (!ViewUtils.isEmpty(reg.devlist)) {
                            for (info in reg.devlist!!) {
                                if (TextUtils.equals(info.sn, sn)) { version = info.version; break@outer }
                            }
                        }
                    }
                }
                // A device found with a non-empty version leads on to getUpgradeDes; otherwise the
                // view gets showUpgradeVersion(0).
                if (!TextUtils.isEmpty(version)) getUpgradeDes(sn, "") else view?.showUpgradeVersion(0)
            }
            override fun onFailure(code: Int) { if (isAttachView()) view?.showUpgradeVersion(code) }
        })
    }

    /**
     * Success is not shown; only failures reach the view through showPoeError.
     */
    fun rebootPoe(body: PoeRebootBody?) {
        mRequestManager.rebootPoe(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {}
            override fun onFailure(code: Int) { if (isAttachView()) view?.showPoeError(code) }
        })
    }

    /**
     * Only success is shown, through onDeviceConfigCleared; failures are ignored.
     */
    fun clearDeviceConfig() {
        mRequestManager.resetDevice("", sn, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) view?.onDeviceConfigCleared()
            }
            override fun onFailure(code: Int) {}
        })
    }

    fun removeNode(body: NodeRemoveBody?) {
        // Polling stops before the request, so no tick refreshes a node that is being removed.
        resumed = false
        mRequestManager.removeDeviceNode(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) view?.onNodeRemoved()
            }
            override fun onFailure(code: Int) {
                // On failure, polling is turned back on and restarted before the error is shown.
                resumed = true; schedulePoll()
                if (isAttachView()) view?.showRemoveError(code)
            }
        })
    }

    /**
     * Success is not shown; only failures reach the view.
     */
    fun upgradeSns(list: List<RouterUpgradeBody.SnInfoBean>?) {
        mRequestManager.upgradeDevices(list, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {}
            override fun onFailure(code: Int) { view?.showUpgradeSnsError(code) }
        })
    }

    /**
     * Takes sn as a parameter, which shadows the field; callers here pass the field.
     */
    fun getPoeInfo(sn: String?) {
        mRequestManager.getPoeRebootStatus(sn, object : ApiObserver<PoeRebootBean?>() {
            override fun onSuccess(bean: PoeRebootBean?) {
                if (isAttachView()) view?.showPoeInfo(bean)
            }
            override fun onFailure(code: Int) { if (isAttachView()) view?.showPoeError(code) }
        })
    }

    /**
     * Clears resumed and disposes the live timer, so neither a queued tick nor a later callback
     * refreshes while paused.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        timerDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    /**
     * Turns the polling gate on and fetches everything once; getMaintainInfo's callback then
     * starts the 2-second loop.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        getMaintainInfo()
        val body = ProjectInfoBody(sn, null).apply {
            id = PrefsStore.getCurManageProjectId()
        }
        getRouterInfo(body, false)
        getPoeInfo(sn)
        // A null sn is sent as an empty string, because getRemotePassword takes a non-null String.
        getRemotePassword(sn ?: "")
    }

    fun getRemotePassword(sn: String) {
        mRequestManager.getRemotePassword(sn, object : ApiObserver<RemotePasswordResponse>() {
            override fun onSuccess(response: RemotePasswordResponse) {
                if (isAttachView()) view?.showRemotePassword(response)
            }
            override fun onFailure(code: Int) {
                if (isAttachView()) view?.showRemotePasswordError(code)
            }
        })
    }

    /**
     * The ApiObserver is built with true, unlike most callbacks here; the view must be non-null
     * before it is used.
     */
    protected fun getRemoteWeb(sn: String?, port: Int, openWeb: Boolean) {
        mRequestManager.getRemoteWebUrl(sn, port, object : ApiObserver<RemoteWebBean?>(true) {
            override fun onSuccess(bean: RemoteWebBean?) {
                if (view != null) {
                    // A null bean or an empty url is reported as error -1.
                    if (bean == null || TextUtils.isEmpty(bean.url)) {
                        view?.showRemoteWebError(-1)
                    } else {
                        view?.openRemoteWeb(bean.url, openWeb)
                    }
                }
            }
            override fun onFailure(code: Int) {
                // Code 15002 shows the devices_off_line toast and skips showRemoteWebError.
                if (code == 15002) { ToastUtils.showToast(com.renrorex.ims.R.string.devices_off_line); return }
                view?.showRemoteWebError(code)
            }
        })
    }

    /**
     * showProgress is passed through so the view can tell a refresh after a write (true) from a
     * polled one (false).
     */
    fun getRouterInfo(body: ProjectInfoBody?, showProgress: Boolean) {
        mRequestManager.getRouterInfo(body, object : ApiObserver<RouterInfoBean?>() {
            override fun onSuccess(bean: RouterInfoBean?) {
                if (isAttachView()) view?.showRouterInfo(bean, showProgress)
            }
            override fun onFailure(code: Int) {
                if (isAttachView()) view?.showRouterInfoError(code)
            }
        })
    }

    /**
     * Both failure and a missing description reach the view through showUpgradeVersion with the
     * code.
     */
    fun getUpgradeDes(sn: String?, version: String?) {
        mRequestManager.getUpgradeDescription(sn, version, object : ApiObserver<UpgradeDesBean?>() {
            override fun onSuccess(bean: UpgradeDesBean?) { view?.showUpgradeDes(bean) }
            override fun onFailure(code: Int) { view?.showUpgradeVersion(code) }
        })
    }

    /**
     * With toast true, success and failure both go to onDeviceFlagSet (0 on success); with toast
     * false, success is silent and failures go to showDeviceFlagError.
     */
    fun setDeviceFlag(sn: String?, toast: Boolean) {
        mRequestManager.saveGlobalConfig(sn, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView() && toast) view?.onDeviceFlagSet(0)
            }
            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    if (toast) view?.onDeviceFlagSet(code) else view?.showDeviceFlagError(code)
                }
            }
        })
    }

    fun lightConfig(status: Int) {
        // sn!! throws if setSn has not given a non-null serial; the current managed project id
        // goes with it.
        val devList = mutableListOf(DevLightBody.DevInfo(sn!!, PrefsStore.getCurManageProjectId()))
        val body = DevLightBody(status, devList)
        CoroutineReqManager.getInstance().requestDefault(
            { it.lightConfig(body) },
            {
                // On success the router info is fetched again, this time with project_id set as
                // well as id, and the view learns whether the light was turned on (status 1).
                val projectBody = ProjectInfoBody(sn, null).apply {
                    id = PrefsStore.getCurManageProjectId()
                    setProject_id(PrefsStore.getCurManageProjectId())
                }
                getRouterInfo(projectBody, false)
                view?.onLightConfigured(status == 1)
            },
            { code -> view?.showError(code) })
    }

    /**
     * The result is ignored through EmptyApiCb.
     */
    fun requestFeature(feature: String) {
        mRequestManager.reportBury(feature, EmptyApiCb())
    }

    fun setPortMode(mode: Int) {
        // pending holds off poll refreshes until this write's callback clears it on success or
        // failure.
        pending = true
        mRequestManager.setPortMode(sn, mode, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                pending = false
                if (isAttachView()) {
                    // The refresh after success uses showProgress true, so it can be told apart
                    // from a polled refresh.
                    val body = ProjectInfoBody(sn, null).apply { id = PrefsStore.getCurManageProjectId() }
                    getRouterInfo(body, true)
                }
            }
            override fun onFailure(code: Int) {
                pending = false
                if (isAttachView()) view?.showError(code)
            }
        })
    }

    /**
     * Same pending and refresh sequence as setPortMode, for a loop configuration body.
     */
    fun setLoopConfig(body: LoopConfigBody) {
        pending = true
        mRequestManager.setLoopConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                pending = false
                if (isAttachView()) {
                    val b = ProjectInfoBody(sn, null).apply { id = PrefsStore.getCurManageProjectId() }
                    getRouterInfo(b, true)
                }
            }
            override fun onFailure(code: Int) {
                pending = false
                if (isAttachView()) view?.showError(code)
            }
        })
    }

    /**
     * On success the view gets the name sent, not a value read back from the device.
     */
    fun setDeviceName(name: String?, mac: String?) {
        mRequestManager.setDevName(name, mac, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) { view?.onDeviceNameChanged(name) }
            override fun onFailure(code: Int) { view?.showError(code) }
        })
    }

    /**
     * Same pending and refresh sequence as setPortMode, for the port VLAN.
     */
    fun setPortVlan(vlan: Int) {
        pending = true
        mRequestManager.setPortVlan(sn, vlan, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse) {
                pending = false
                if (isAttachView()) {
                    val body = ProjectInfoBody(sn, null).apply { id = PrefsStore.getCurManageProjectId() }
                    getRouterInfo(body, true)
                }
            }
            override fun onFailure(code: Int) {
                pending = false
                if (isAttachView()) view?.showError(code)
            }
        })
    }

    /**
     * A callback that ignores both outcomes, for requests whose result is not shown.
     */
    private class EmptyApiCb : ApiObserver<BaseResponse>(true) {
        override fun onSuccess(response: BaseResponse?) {}
        override fun onFailure(code: Int) {}
    }
}

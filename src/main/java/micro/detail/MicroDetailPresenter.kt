/*
 * Presenter for a device detail page: it loads maintenance, router, WAN, wireless and
 * remote-password data through mRequestManager and passes each result to the attached
 * MicroDetailView. initDevice supplies the sn, mode and modeType that later requests send, so it
 * must run before onResume. While the page is resumed, a loop keeps refreshing: getMaintainInfo
 * re-arms a 2 s timer through startPolling, and each timer tick fetches again, until onPause
 * clears resumed and disposes the timer. Reboot and upgrade report only failures, and callbacks
 * that touch the view first check that it is attached or non-null.
 */
package micro.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.text.TextUtils
import app.db.PrefsStore
import app.network.ApiObserver
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RemotePasswordResponse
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
import java.util.concurrent.TimeUnit

class MicroDetailPresenter(private var iMicroDetail: MicroDetailView) :
    BasePresenter<MicroDetailView>() {
    /**
     * Device serial used by polling, maintenance matching, router info, wireless config and
     * refresh requests; it is null until initDevice sets it.
     */
    private var sn: String? = null
    /**
     * Device mode sent with the wireless-config request; if it is still null or empty,
     * getProjectInfo fills it from the router info.
     */
    private var mode: String? = null
    /**
     * Sent with the wireless-config request; it stays "v7" unless initDevice overrides it.
     */
    private var modeType: String = "v7"
    /**
     * Handle of the pending 2 s timer; it is replaced on each new subscribe and disposed on pause
     * or on a timer error.
     */
    private var disposable: Disposable? = null
    /**
     * True between onResume and onPause; a tick that fires while it is false does nothing, which
     * ends the polling loop.
     */
    private var resumed: Boolean = false
    /**
     * Chooses the tick branch: true only re-arms the timer, and false runs the full refresh.
     */
    private var ready: Boolean = false

    init {
        // The view is attached at construction, before any request can be issued.
        attachView(iMicroDetail)
    }

    // After 2 s, refreshes the device data again while the page is resumed.
    private fun startPolling() {
        // One-shot timer that emits once after 2000 ms on the io scheduler; the tick is handled on
        // the main thread, so view calls made from it run there.
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {

                override fun onError(e: Throwable) {
                    // A timer error drops the stored handle so that a later pause has nothing
                    // stale to dispose.
                    if (disposable != null && !disposable!!.isDisposed) {
                        disposable!!.dispose()
                        disposable = null
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous handle first keeps at most one pending timer, even
                    // when several results call startPolling close together.
                    disposable?.dispose()
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // Ticks after onPause are ignored and nothing re-arms the timer, so the loop
                    // stays stopped until onResume calls getMaintainInfo again.
                    if (resumed) {
                        if (ready) {
                            startPolling()
                        } else {
                            // Hands getMaintainInfo to timeFlow with a new main-thread scope on a
                            // SupervisorJob and a 1000 ms argument; each getMaintainInfo result
                            // then calls startPolling, which keeps the loop alive.
                            timeFlow(CoroutineScope(Dispatchers.Main.plus(SupervisorJob())), 1000L) {
                                getMaintainInfo()
                            }

                            // Same refresh as onResume: router info for sn in the current project,
                            // then the WAN list and wireless config. Inside apply, fetchWanList
                            // and getWirelessConfig resolve to the presenter, not to the body.
                            ProjectInfoBody(sn, null).apply {
                                id = PrefsStore.getCurManageProjectId()
                                getProjectInfo(this)
                                fetchWanList()
                                getWirelessConfig()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Requests the whole maintenance list and forwards only entries whose sn matches this device,
     * so two matching entries produce two onMaintainInfo calls.
     */
    fun getMaintainInfo() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>(true) {
            override fun onFailure(code: Int) {
                // A failure still re-arms the timer, so a network error does not end polling.
                startPolling()
            }

            override fun onSuccess(response: MaintainListResp?) {
                if (response != null) {
                    if (!ViewUtils.isEmpty(response.result)) {
                        for (result in response.result) {
                            if (TextUtils.equals(sn, result.sn)) {
                                if (isAttachView()) {
                                    view.onMaintainInfo(result)
                                }
                            }
                        }
                    }
                    // Polling continues after any non-null response, even one with an empty list;
                    // a null response ends the loop until the next onResume.
                    startPolling()
                }
            }
        })
    }

    /**
     * Searches each upgrade group's devlist for this sn; return@run yields the first matching
     * version, or "" when nothing matches or the lists are empty.
     */
    fun getUpgradeInfo() {
        mRequestManager.getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                val result = bean?.result
                val upgradeInfo = run {
                    if (!ViewUtils.isEmpty(result)) {
                        for (upgradeInfoList in result!!) {
                            val devList = upgradeInfoList.devlist
                            if (!ViewUtils.isEmpty(devList)) {
                                for (info in devList) {
                                    if (TextUtils.equals(info.sn, sn)) {
                                        return@run info.version
                                    }
                                }
                            }
                        }
                    }
                    ""
                }

                // The found version only decides whether a description is requested, and that
                // request passes an empty version; when there is no match, the view gets
                // onActionError(0).
                if (!TextUtils.isEmpty(upgradeInfo)) {
                    fetchUpgradeDes(sn, "")
                } else {
                    if (isAttachView()) {
                        view.onActionError(0)
                    }
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onActionError(code)
                }
            }

        })
    }

    /**
     * Reboots one node, identified by sn and MAC, in the current project; success is silent and
     * only a failure reaches the view.
     */
    fun rebootDevice(sn: String?, macInfo: String?) {
        val meshMaintainBody = MeshMaintainBody()
        meshMaintainBody.projectid = PrefsStore.getCurManageProjectId()
        meshMaintainBody.addSnInfoList(sn, macInfo)
        mRequestManager.rebootDeviceNode(meshMaintainBody, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {}

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onRebootFailed(code)
                }
            }

        })
    }

    fun refreshDetail() {
        // Asks the server to refresh this device's config, with an empty first argument; on
        // success the view reloads, and a failure is ignored.
        mRequestManager.refreshConfig("", sn, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    view.onRefreshData()
                }
            }

            override fun onFailure(code: Int) {}

        })
    }

    fun removeDevice(body: NodeRemoveBody?) {
        mRequestManager.removeDeviceNode(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    view.onRemoveSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    // A removal failure is reported through onSaveError.
                    view.onSaveError(code)
                }
            }

        })
    }

    /**
     * Success is silent; only a failure reaches the view.
     */
    fun upgradeDevice(list: List<RouterUpgradeBody.SnInfoBean>?) {
        mRequestManager.upgradeDevices(list, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {}

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onUpgradeFailed(code)
                }
            }

        })
    }

    fun getRemotePassword(sn: String) {
        mRequestManager.getRemotePassword(sn, object : ApiObserver<RemotePasswordResponse>() {
            public override fun onSuccess(result: RemotePasswordResponse) {
                if (isAttachView()) {
                    view.onRemotePasswordResult(result)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onGetRemotePasswordFailed(code)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Clearing resumed makes any tick that still arrives a no-op; the disposed handle stays
        // stored until onSubscribe replaces it.
        resumed = false
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Runs one immediate full refresh; the getMaintainInfo result then restarts the 2 s polling
     * loop.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        getMaintainInfo()
        ProjectInfoBody(sn, null).apply {
            id = PrefsStore.getCurManageProjectId()
            getProjectInfo(this)
            fetchWanList()
            getWirelessConfig()
        }

        // If initDevice has not set sn, the password request falls back to "".
        getRemotePassword(sn ?: "")
    }

    /**
     * Requests a remote web URL; a null result or an empty URL is reported as failure code -1.
     */
    fun getRemoteLink(deviceSn: String?, webType: Int, newWindow: Boolean) {
        mRequestManager.getRemoteWebUrl(deviceSn,
            webType, object : ApiObserver<RemoteWebBean>(true) {

                override fun onSuccess(result: RemoteWebBean?) {
                    if (view == null) return
                    if (result == null || TextUtils.isEmpty(result.url)) {
                        view.onRemoteLinkFailed(-1)
                    } else {
                        view.onRemoteLink(result.url, newWindow)
                    }
                }

                override fun onFailure(code: Int) {
                    // Code 15002 shows a toast string instead of calling the view.
                    if (code == 15002) {
                        ToastUtils.showToast(R.string.remote_no_right)
                    } else view?.onRemoteLinkFailed(code)
                }

            })
    }

    fun getProjectInfo(body: ProjectInfoBody?) {
        mRequestManager.getRouterInfo(body, object : ApiObserver<RouterInfoBean>() {
            override fun onSuccess(bean: RouterInfoBean?) {
                if (isAttachView()) {
                    view.onRouterInfo(bean)

                    // Only while mode is unknown and the view is attached: it takes mode from the
                    // router info's dev_info and requests the wireless config again so that the
                    // request carries that mode; later responses leave mode unchanged.
                    if (this@MicroDetailPresenter.mode.isNullOrEmpty()) {
                        bean?.let {
                            this@MicroDetailPresenter.mode = it.dev_info.mode
                            getWirelessConfig()

                        }

                    }

                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onDetailFailed(code)
                }
            }
        })
    }


    fun fetchUpgradeDes(sn: String?, version: String?) {
        mRequestManager.getUpgradeDescription(sn,
            version, object : ApiObserver<UpgradeDesBean>() {
                override fun onSuccess(bean: UpgradeDesBean?) {
                    // Uses view?. rather than isAttachView, so results are dropped only when the
                    // view is null.
                    view?.onUpgradeInfo(bean)
                }

                override fun onFailure(code: Int) {
                    view?.onActionError(code)
                }
            })
    }

    fun getWirelessConfig() {
        // Sends the current sn, mode and modeType plus an empty fourth argument; failures are
        // ignored, so the view keeps its last config.
        mRequestManager.getDevWifiList(sn,
            mode,
            modeType,
            "",
            object : ApiObserver<NewDevWirelessCfg>(true) {
                public override fun onSuccess(result: NewDevWirelessCfg) {
                    if (isAttachView()) {
                        view.onWirelessConfig(result)
                    }
                }

                override fun onFailure(code: Int) {}
            })
    }

    fun trackEvent(feature: String) {
        // Fire-and-forget report; both outcomes are ignored.
        mRequestManager.reportBury(feature, object : ApiObserver<BaseResponse>(true) {
            override fun onSuccess(response: BaseResponse?) {}

            override fun onFailure(code: Int) {}
        })
    }

    fun setDeviceName(name: String?, sn: String?) {
        mRequestManager.setDevName(name, sn, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    // Passes back the requested name, not a value taken from the response.
                    view.onNameUpdated(name)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onRequestError(code)
                }
            }

        })
    }

    fun setRemotePassword(sn: String, pwd: String, oldPwd: String, timestamp: String) {
        mRequestManager.setRemotePassword(sn, pwd, oldPwd, timestamp, "", object : ApiObserver<BaseResponse>() {
            public override fun onSuccess(result: BaseResponse) {
                // Reads the remote password again so the view gets the new value; because that
                // request is asynchronous, onSaveSuccess arrives first.
                getRemotePassword(sn)
                if (isAttachView()) {
                    view.onSaveSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onSetRemotePasswordFailed(code)
                }
            }
        })
    }

    /**
     * Must run before onResume, or else requests go out with a null sn and mode.
     */
    fun initDevice(sn: String?, mode: String?, modeType: String) {
        this.sn = sn
        this.mode = mode
        this.modeType = modeType
    }

    fun fetchWanList() {
        mRequestManager.getWanList(object : ApiObserver<WanListBean>(true) {
            override fun onSuccess(bean: WanListBean?) {
                if (isAttachView()) {
                    // Only the wan field reaches the view, or null when the response is null;
                    // failures are ignored.
                    view.onWanList(bean?.wan)
                }
            }

            override fun onFailure(code: Int) {

            }
        })
    }
}

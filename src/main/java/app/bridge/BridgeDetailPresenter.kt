/*
 * Presenter for a bridge device detail screen. It keeps the device's sn, mac and type, sends
 * requests through mRequestManager and CoroutineReqManager, and passes results to the attached
 * BridgeDetailView, mostly guarded by isAttachView. onResume fires four loads: supported
 * functions, maintain list, NVR overview and bridge topology. Each maintain-list response calls
 * startPolling, which waits 2 seconds and, if the page is still resumed, repeats the loads, so the
 * cycle runs until onPause disposes the timer. setDeviceInfo must run before onResume, or the
 * requests go out with an empty sn and mac.
 */
package app.bridge

import android.text.TextUtils
import app.db.PrefsStore
import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.util.ViewUtils
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.BridgeDetailRes
import com.renrorex.ims.network.bean.NVRDetailRep
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class BridgeDetailPresenter(iBridge: BridgeDetailView) : BasePresenter<BridgeDetailView>() {
    private val bridgeView: BridgeDetailView = iBridge
    /**
     * Device identity used by every request, set by setDeviceInfo. mac is compared with item macs
     * converted to upper case, so it only matches if it is stored in upper case.
     */
    private var sn = ""
    private var mac = ""
    private var type = 1
    /**
     * Handle of the pending polling timer; it is replaced on each new subscription and disposed on
     * pause or error.
     */
    private var timerDisposable: Disposable? = null

    //页面是否展示
    private var resumed = false

    /**
     * Attaching here lets the isAttachView checks pass from construction onward.
     */
    init {
        attachView(iBridge)
    }

    /**
     * 轮询接口
     */
    private fun startPolling() {
        //开启轮询
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Disposing the previous timer keeps at most one tick pending, even when
                // startPolling is called again by several maintain-list responses.
                override fun onSubscribe(d: Disposable) {
                    if (timerDisposable != null) {
                        timerDisposable!!.dispose()
                    }
                    timerDisposable = d
                }

                // The timer emits once, and the loop only goes on because getMaintainInfo calls
                // startPolling again. If a response arrives after onPause, the restarted timer
                // fires with resumed false, so nothing is requested and the chain ends.
                override fun onNext(aLong: Long) {
                    //页面展示的时候，才做请求。
                    if (resumed) {
                        fetchSupportFun()
                        // A new CoroutineScope with its own SupervisorJob is built on each tick
                        // and is not kept in any field.
                        timeFlow(CoroutineScope(Dispatchers.Main.plus(SupervisorJob())), 1000) {
                            getMaintainInfo()
                        }
                        getDeviceInfo()
                        fetchBridgeDetail()
                    }
                }

                // The handle is cleared so that the next onSubscribe has nothing stale to dispose.
                override fun onError(e: Throwable) {
                    if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
                        timerDisposable!!.dispose()
                        timerDisposable = null
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Loads topology for the stored sn and type; failures are ignored and possibly null data is
     * still passed to the view.
     */
    private fun fetchBridgeDetail(){
        mRequestManager.getBridgeTopo(sn,type,object : ApiObserver<BridgeDetailRes>(true) {
            override fun onFailure(code: Int) {

            }

            override fun onSuccess(response: BridgeDetailRes?) {
                if (isAttachView) {
                    view.showBridgeInfo(response?.data)
                }
            }

        })
    }
    /**
     * 查询网络拓扑
     */
    fun getMaintainInfo() {
        // Finds the entry for this device in the maintain list, checking each top-level item first
        // and then its child nodes. The first match in that order wins. A top-level item is
        // skipped once bean is set, and a child only fills an empty bean. Example: [A(no match,
        // children [B match]), C match] yields B.
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>(true) {
            override fun onSuccess(resp: MaintainListResp?) {
                if (resp != null) {
                    val result = resp.result
                    // An empty result list sends nothing to the view, but polling still restarts.
                    if (!ViewUtils.isEmpty(result)) {
                        var bean: MaintainBean? = null
                        for (item in result!!) {
                            if (!TextUtils.equals(mac, item.mac.uppercase()) ||
                                !TextUtils.equals(sn, item.sn) || bean != null
                            ) {
                                val nodes = item.child_nodes
                                if (nodes != null) {
                                    for (node in nodes) {
                                        if (TextUtils.equals(mac,
                                                node.mac.uppercase()
                                            ) &&
                                            TextUtils.equals(sn, node.sn)
                                        ) {
                                            if (bean == null) {
                                                bean = node
                                            }
                                        }
                                    }
                                }
                            } else {
                                bean = item
                            }
                        }
                        if (isAttachView) {
                            // If nothing matches, the view is left showing its previous data.
                            if (bean != null) view.showMaintainBean(bean)
                        }
                    }
                    // Only reached for a non-null response; a successful null response stops the
                    // polling loop.
                    startPolling()
                }
            }

            override fun onFailure(code: Int) {
                // Restarting on failure keeps the loop alive across request errors.
                startPolling()
            }
        })
    }

    /**
     * 获取升级描述
     */
    fun fetchUpgradeInfo() {

        mRequestManager.getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                var deviceVersion = ""
                val upgradeListBeans = bean?.result
                if (!ViewUtils.isEmpty(upgradeListBeans)) {
                    // The labeled break stops at the first devlist entry whose sn equals the
                    // stored sn, across all upgrade lists.
                    outGoing@ for (upgradeListBean in upgradeListBeans!!) {
                        val itemBeans = upgradeListBean.devlist
                        if (!ViewUtils.isEmpty(itemBeans)) {
                            for (itemBean in itemBeans!!) {
                                if (TextUtils.equals(
                                        itemBean.sn,
                                        sn
                                    )
                                ) { //如果sn相等
                                    deviceVersion = itemBean.version
                                    break@outGoing
                                }
                            }
                        }
                    }
                }
                // A matched device with an empty version is treated the same as a device that is
                // absent from the list.
                if (!TextUtils.isEmpty(deviceVersion)) { //如果SN在列表
                    fetchUpgradeDes(sn, "") //执行升级说明
                } else {
                    view.onUpgradeInfoError(0) //先会当于提示升级失败
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onUpgradeInfoError(code)
                }
            }
        })
    }

    /**
     * Builds a body with the current project id and one sn/mac pair for rebootDeviceNode. On
     * success it reloads the maintain list, which restarts polling. The parameters shadow the
     * stored fields.
     */
    fun addSnInfoAndMaintain(sn: String?, mac: String?) {
        val body = MeshMaintainBody()
        body.projectid = PrefsStore.getCurManageProjectId()
        body.addSnInfoList(sn, mac)
        mRequestManager.rebootDeviceNode(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                getMaintainInfo()
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onMaintainFailed(code)
                }
            }
        })
    }

    /**
     * Resets the device by the stored sn with an empty first argument; failures are ignored.
     */
    fun deleteDeviceInfo() {
        mRequestManager.resetDevice("", sn, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onDeleteSucceeded()
                }
            }

            override fun onFailure(code: Int) {}
        })
    }

    fun removeNode(body: NodeRemoveBody?) {
        mRequestManager.removeDeviceNode(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onNodeRemoved()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onNodeRemoveFailed(code)
                }
            }
        })
    }

    fun upgradeRouters(snList: List<RouterUpgradeBody.SnInfoBean>?) {
        // Success gives no view callback; only a failure is reported.
        mRequestManager.upgradeDevices(snList, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
            }

            override fun onFailure(code: Int) {
                view.onRouterUpgradeFailed(code)
            }
        })
    }

    /**
     * 获取NVR基础信息
     */
    fun getDeviceInfo() {
        // Loads the NVR overview for the stored sn; both the result and the failure callbacks
        // check isAttachView.
        CoroutineReqManager.getInstance().requestDefault({ ifc ->
            ifc.getNvrOverview(
                sn
            )
        }, {
            if (isAttachView) {
                view.showNvrDetail(it)
            }
        }, {
            if (isAttachView) {
                view.onNvrDetailFailed(it)
            }
        })
    }

    /**
     * 页面隐藏
     */
    override fun onPause() {
        super.onPause()
        // resumed is cleared first so that any tick still in flight skips its requests. The field
        // is not set to null, because onSubscribe disposes the old handle anyway.
        resumed = false
        if (timerDisposable != null && !timerDisposable!!.isDisposed()) {
            timerDisposable!!.dispose()
        }
    }

    /**
     * 页面恢复
     */
    override fun onResume() {
        super.onResume()
        // resumed is set before the loads, so the polling started by the maintain-list response
        // will continue.
        resumed = true
        fetchSupportFun()
        getMaintainInfo()
        getDeviceInfo()
        fetchBridgeDetail()
    }

    /**
     * 根据sn获取支持的功能
     */
    fun fetchSupportFun() {
        // A null body and failures are both ignored, so the view keeps its previous state.
        mRequestManager.getSupportFun(sn, object : ApiObserver<SupportFunRes?>(true) {
            override fun onSuccess(body: SupportFunRes?) {
                if (isAttachView && body != null) {
                    view.showSupportFun(body)
                }
            }

            override fun onFailure(code: Int) {

            }
        })
    }

    fun fetchUpgradeDes(sn: String?, mac: String?) {
        mRequestManager.getUpgradeDescription(sn, mac, object : ApiObserver<UpgradeDesBean?>() {
            override fun onSuccess(bean: UpgradeDesBean?) {
                view?.showUpgradeDes(bean)
            }

            override fun onFailure(code: Int) {
                view?.onUpgradeInfoError(code)
            }
        })
    }

    fun renameDevice(newName: String?, mac: String?) {
        mRequestManager.setDevName(newName,
            mac,
            object : ApiObserver<BaseResponse?>() {
                override fun onSuccess(response: BaseResponse?) {
                    // The view receives the name it sent, not a value from the response.
                    view.onRenameSucceeded(newName)
                }

                override fun onFailure(code: Int) {
                    view.onRenameFailed(code)
                }
            })
    }

    /**
     * Only stores the identity; no request is sent until the next call that uses it.
     */
    fun setDeviceInfo(sn: String, mac: String, type: Int) {
        this.sn = sn
        this.mac = mac
        this.type = type
    }
}

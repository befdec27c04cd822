/*
 * Keeps the maintenance list and the pending-activation list on screen current by polling while
 * the screen is resumed. It also runs a background job that starts a device task for MACs from a
 * local going-online query. onResume fetches both lists, and every pending-activation response,
 * success or failure, calls startTimer, whose 2000 ms tick fetches both lists again. The loop
 * repeats until onPause sets paused and disposes the pending timer, or until polling is false when
 * a tick fires.
 */
package com.renrorex.ims.activity.router.noverified

import com.renrorex.ims.activity.ralvorio.timeFlowInterval
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.NoActivationBody
import com.renrorex.ims.network.bean.ProjectNoActivation
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.RequestManager
import io.reactivex.Observable
import io.reactivex.Observer
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.db.LocalDbManager
import app.network.ApiObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.devicesearch.DeviceSearchTask

/**
 * 轮询维保列表与待激活列表。
 */
class NoVerifiedPresenter(mActivity: NoVerifiedActivity) :
    BasePresenter<NoVerifiedView>() {
    /**
     * Holds the pending 2000 ms timer; onSubscribe disposes any earlier timer before storing the
     * new one, so overlapping fetches (for example the refresh after submitNoActivation) leave
     * only one scheduled tick.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Set by onPause and cleared by onResume; startTimer checks it so that a response arriving
     * after onPause does not restart the loop.
     */
    private var paused = false

    /**
     * Handle of the periodic background work started by updatePolling; it is cancelled by
     * updatePolling(true) or when the going-online list is empty.
     */
    private var activationJob: Job? = null
    /** 是否进行轮询 */
    var polling: Boolean

    init {
        attachView(mActivity)
        polling = true
    }

    private fun startTimer() {
        if (paused) return
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable?.dispose()
                    timerDisposable = d
                }

                override fun onNext(t: Long) {
                    // With polling false the tick does nothing, and since only
                    // fetchProjectNoActivation reschedules, the loop stays stopped until something
                    // calls fetchProjectNoActivation again.
                    if (polling) {
                        loadMaintainList()
                        fetchProjectNoActivation()
                    }
                }

                override fun onError(e: Throwable) {
                    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                        timerDisposable?.dispose()
                        timerDisposable = null
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onSuccess(result: MaintainListResp) {
                if (isAttachView) {
                    view.onMaintainListLoaded(result.getResult())
                }
            }

            // Failures are ignored here, but the loop still continues, because rescheduling
            // depends only on the pending-activation request.
            override fun onFailure(errorCode: Int) {
            }
        })
    }

    private fun fetchProjectNoActivation() {
        RequestManager.getInstance().getProjectNoActivation(object : ApiObserver<ProjectNoActivation>() {
                override fun onSuccess(result: ProjectNoActivation) {
                    if (isAttachView) {
                        view.onNoActivationLoaded(result)
                    }
                    startTimer()
                }

                override fun onFailure(errorCode: Int) {
                    if (isAttachView) {
                        // On failure an empty result replaces stale data, and the startTimer call
                        // below keeps retrying every 2000 ms.
                        view.onNoActivationLoaded(ProjectNoActivation(false, ArrayList()))
                    }
                    startTimer()
                }
            })
    }

    /**
     * 每30秒执行一次，查询待上线列表，为空时取消 activationJob，否则对列表中的 MAC 执行解绑
     */
    private fun unbindOnlineMacs(){
        val list = LocalDbManager.getInstance().queryGoingOnlineByProductLib(null)
        // An empty list ends the periodic job, so nothing more runs until updatePolling is called
        // again.
        if(list.isEmpty()){
            activationJob?.cancel()
            return
        }
        MacUnbindRequest(
            list.map {
                it.mac
            }.toTypedArray()
        ).start3()
    }

    /**
     * 提交待激活处理请求，成功后刷新待激活列表
     */
    fun submitNoActivation(body: NoActivationBody) {
        mRequestManager.removeNoActivation(body, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onActionCompleted()
                    // 刷新
                    fetchProjectNoActivation()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.onNoActivationFailed(errorCode)
                }
            }
        })
    }

    fun updatePolling(stop: Boolean= false) {
        if (stop) {
            activationJob?.cancel()
            return
        }
        // The scope passed in uses Dispatchers.Default and a fresh Job that is not tied to the
        // presenter; onPause does not cancel it.
        activationJob = timeFlowInterval(CoroutineScope(Dispatchers.Default+Job()),
            30_000){
                unbindOnlineMacs()
            }
    }

    /**
     * 以给定的 MAC 启动任务，回调不做处理
     */
    class MacUnbindRequest(macs: Array<String?>?) : DeviceSearchTask(macs) {
        override fun onDeviceFound(mac: String?, data: String?) {

        }

        override fun onTimeout() {

        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Disposing here stops a pending tick; a request already in flight still calls startTimer,
        // which returns early because paused is true.
        timerDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        loadMaintainList()
        fetchProjectNoActivation()
    }

}

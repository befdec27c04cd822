/*
 * Polls a bridge's topology detail every two seconds while the view is attached, and saves a new
 * bridge name. queryBridgeDetail fetches through mRequestManager. Its success and failure
 * callbacks both pass the outcome to the view and call scheduleRequest. That method's one-shot
 * timer calls queryBridgeDetail again, so the loop keeps running through errors. The pending timer
 * is held in timerDisposable, which onPause disposes to stop polling.
 */
package com.renrorex.ims.activity.router.bridge.bridgetopo

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.BridgeDetailRes
import com.renrorex.ims.network.bean.BridgeRemarkBody
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.ApiObserver
import java.util.concurrent.TimeUnit

class BridgeTopoPresenter(view: BridgeTopoView) : BasePresenter<BridgeTopoView>() {

    /**
     * Handle of the pending poll timer. Each new timer disposes the previous one on subscribe, so
     * at most one is waiting at a time.
     */
    private var timerDisposable: Disposable? = null

    init {
        attachView(view)
    }

    fun queryBridgeDetail(sn: String, type: Int) {
        mRequestManager.getBridgeTopo(sn, type, object : ApiObserver<BridgeDetailRes>() {
            override fun onSuccess(response: BridgeDetailRes?) {
                // A reply that arrives after the view detaches is dropped and the loop ends here,
                // because no new timer is scheduled.
                if (isAttachView) {
                    view.showDetail(response?.data)
                    scheduleRequest(sn, type)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showDetailError(errorCode)
                    scheduleRequest(sn, type)
                }
            }
        })
    }

    // Polls the bridge detail again after 2 seconds
    private fun scheduleRequest(sn: String, type: Int) {
        var subscriber = object : Observer<Long> {
            override fun onNext(l: Long) {
                queryBridgeDetail(sn, type)
            }

            override fun onError(e: Throwable) {
                if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                    timerDisposable!!.dispose()
                    timerDisposable = null
                }
            }

            override fun onComplete() {

            }

            // Cancels any older timer before keeping this one, so repeated queries do not stack up
            // parallel polling loops.
            override fun onSubscribe(d: Disposable) {
                timerDisposable?.dispose()
                timerDisposable = d
            }
        }
        // Emits once after 2000 ms and then completes; that single emission, delivered on the main
        // thread, starts the next query.
        var observable = Observable.timer(2000, TimeUnit.MILLISECONDS)

        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun saveRemark(body: BridgeRemarkBody) {
        mRequestManager.setBridgeName(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                view.showBridgeName(body.bridge_name)
            }

            override fun onFailure(errorCode: Int) {
                view.showRemarkError(errorCode)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        if (timerDisposable != null) {
            if (!timerDisposable!!.isDisposed) {
                timerDisposable!!.dispose()
            }
        }
    }
}

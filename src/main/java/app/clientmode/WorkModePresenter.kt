/*
 * Polls the maintenance list until a given serial number shows status 1 or three minutes pass, and
 * separately submits a work-mode change. schedulePoll and fetchMaintainList call each other. Every
 * poll waits three seconds on a Timer thread, fetches the list, and then either reports the device
 * online or schedules the next poll. A failed fetch also schedules another poll, while a null
 * response ends polling without any callback.
 */
package app.clientmode

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.network.ApiObserver
import app.util.ViewUtils
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.WorkModeBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import java.util.Timer
import java.util.TimerTask

class WorkModePresenter(view: WorkModeView) : BasePresenter<WorkModeView>() {
    /**
     * -1 means unset. schedulePoll sets it once and nothing resets it, so the three-minute window
     * runs from the first poll made on this presenter.
     */
    private var startTime:Long = -1

    init {
        attachView(view)
    }

    /**
     * 循环网络请求是否维修，三分钟到就取消定时
     */
    fun schedulePoll(sn: String) {
        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // About 60 polls fit in the window at three seconds each, fewer once request time
                // is added.
                if (System.currentTimeMillis() - startTime >= 3 * 60 * 1000) {
                    // The timeout callback is posted to the main looper because run() executes on
                    // the Timer thread.
                    Handler(Looper.getMainLooper()).post {
                        if (isAttachView) {
                            view.onTimeout()
                        }
                    }
                } else {
                    fetchMaintainList(sn)
                }
            }
        },3000)
    }

    fun fetchMaintainList(sn: String){
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>(true){
            override fun onFailure(code: Int) {
                if (isAttachView){
                    schedulePoll(sn)
                }
            }

            override fun onSuccess(resp: MaintainListResp?) {
                if (resp != null) {
                    val body = resp.result
                    var isRepairing = false
                    if (!ViewUtils.isEmpty(body)){
                        for (it in body) {
                            // An entry whose own sn matches is judged alone. Only entries with an
                            // empty or different sn have their child_nodes searched.
                            if (!it.sn.isNullOrEmpty() && TextUtils.equals(sn, it.sn)) {
                                if (it.status==1) {
                                    isRepairing = true
                                }
                            } else if (it.child_nodes!=null){
                                for (item in it.child_nodes) {
                                    if (!item.sn.isNullOrEmpty() && TextUtils.equals(sn, item.sn)) {
                                        if (item.status==1) {
                                            isRepairing = true
                                        }
                                    } }
                            }

                        }
                    }
                    if (isAttachView){
                        if (!isRepairing){
                            schedulePoll(sn)
                        }else{
                            view.onDeviceOnline()
                        }
                    }

                }

            }
        })
    }

    fun submitWorkMode(body:WorkModeBody) {
        mRequestManager.setWorkMode(body,object : ApiObserver<BaseResponse>(){

            override fun onFailure(code: Int) {
                if (isAttachView){
                    view.onWorkModeFailure(code)
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView){
                    view.setSuccess()
                }
            }
        })
    }
}

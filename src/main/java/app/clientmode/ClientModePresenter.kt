/*
 * Drives the client-mode setup network calls and reports each outcome to the attached
 * ClientModeView, ignoring results once the view is detached. queryRadioChannel and saveWorkMode
 * are single requests. Online detection is a loop: scheduleQuery waits 3 seconds on a new Timer
 * and then calls queryMaintainList. queryMaintainList calls scheduleQuery again whenever the
 * device is not found online or the request fails. The loop ends when the device shows as online,
 * the view detaches, or the time window measured from startTime runs out.
 */
package app.clientmode

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.db.PrefsStore
import app.network.ApiObserver
import app.util.ViewUtils
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RadioChannelBean
import com.renrorex.ims.network.bean.WorkModeBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import java.util.Timer
import java.util.TimerTask

class ClientModePresenter(mView: ClientModeView) : BasePresenter<ClientModeView>() {
    /**
     * Stays -1 until the first scheduleQuery call records the clock, and nothing in this class
     * changes it after that, so the 3-minute window counts from the first poll on this presenter
     * instance.
     */
    private var startTime: Long = 0
    /**
     * 查询无线网络接口信道
     */
    fun queryRadioChannel(sn: String) {
        mRequestManager.getDeviceChannel(
            ProjectInfoBody(
                PrefsStore.getCurManageProjectId(), sn,null
            ), object : ApiObserver<RadioChannelBean?>() {
                override fun onSuccess(resp: RadioChannelBean?) {
                    if (isAttachView) {
                        view.onRadioChannelSuccess(resp)
                    }
                }

                override fun onFailure(code: Int) {
                    if (isAttachView) {
                        view.onRadioChannelFailure(code)
                    }
                }
            })
    }
    /**
     * 3秒后查询设备是否上线，超过3分钟则超时
     */
    fun scheduleQuery(sn: String) {
        if (startTime == -1L) {
            startTime = System.currentTimeMillis()
        }
        val timer = Timer()
        // Each call makes a fresh Timer whose single task fires once after 3000 ms; the repeated
        // polling comes from queryMaintainList calling back here.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // 180_000 ms is 3 minutes. Polls that start at or after this point call onTimeout
                // on the main thread if the view is still attached.
                if (System.currentTimeMillis() - startTime < 180_000) {
                    queryMaintainList(sn)
                } else {
                    // The task runs on the Timer's own thread, so the timeout callback is posted
                    // to the main looper before it touches the view.
                    Handler(Looper.getMainLooper()).post {
                        if (isAttachView) {
                            view.onTimeout()
                        }
                    }
                }
            }
        }, 3000)
    }
    /**
     * 查询维护组网列表，判断设备是否上线
     */
    fun queryMaintainList(sn: String) {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>(true) {
            override fun onSuccess(response: MaintainListResp?) {
                if (response != null) {
                    var isOnline = false
                    // The device counts as online if any matching entry, top-level or child, has
                    // status 1.
                    if (!ViewUtils.isEmpty(response.result)) {
                        for (r in response.result!!) {
                            if (!r.sn.isNullOrEmpty() && TextUtils.equals(
                                    sn,
                                    r.sn
                                )
                            ) {
                                if (r.status == 1) {
                                    isOnline = true
                                }
                            } else if (r.child_nodes != null) {
                                for (cNode in r.child_nodes) {
                                    if (!cNode.sn.isNullOrEmpty() && TextUtils.equals(
                                            sn,
                                            cNode.sn
                                        )
                                    ) {
                                        if (cNode.status == 1) {
                                            isOnline = true
                                        }
                                    }
                                }

                            }

                        }

                    }
                    // A null response skips this whole block, so no further poll is scheduled; a
                    // response without an online match schedules the next poll.
                    if (isAttachView) {
                        if (!isOnline) {
                            scheduleQuery(sn)
                        } else {
                            view.onDeviceOnline()
                        }
                    }
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    // Failed requests keep polling too, so errors end the loop only through the
                    // time limit.
                    scheduleQuery(sn)
                }
            }
        })
    }
    /**
     * 切换无线接口工作模式
     */
    fun saveWorkMode(body: WorkModeBody) {
        mRequestManager.setWorkMode(
            body,
            object : ApiObserver<BaseResponse?>() {
                override fun onSuccess(response: BaseResponse?) {
                    if (isAttachView) {
                        view.setSuccess()
                    }
                }

                override fun onFailure(code: Int) {
                    if (isAttachView) {
                        view.onWorkModeFailure(code)
                    }
                }
            })
    }

    /**
     * Runs after the startTime initializer, so startTime ends at -1, the value scheduleQuery
     * treats as not yet started.
     */
    init {
        attachView(mView)
        startTime = -1L
    }
}

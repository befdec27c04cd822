/*
 * Runs a self-renewing cloud code check and uploads device statistics, reporting each result to
 * the view. setCloudCodeEnabled(true) starts a cycle in which requestCloudCode asks the server,
 * records the outcome in the view and PrefsStore, then startTimer hands requestCloudCode back to
 * timeFlow with 2000; the cloudCodeEnabled flag ends it. The upload methods each send one body and
 * forward success or the failure code.
 */
package app.statistics

import app.db.PrefsStore
import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AccessDurationBody
import com.renrorex.ims.network.bean.StartupsBody
import com.renrorex.ims.network.bean.account.CloudCodeResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * 设备统计相关--上报设备信息
 */
class StatisticsPresenter(private val view: StatisticsView) : BasePresenter<StatisticsView>() {

    /**
     * Latest timer job; startTimer cancels it before replacing it, so this presenter keeps at most
     * one.
     */
    private var timerJob: Job? = null
    private var cloudCodeEnabled: Boolean = false


    private fun requestCloudCode() {
        // Checked on every pass, so turning the flag off stops the cycle at the next tick without
        // sending a request.
        if (!cloudCodeEnabled) return

        // Both outcomes restart the timer, so a failed check keeps the cycle going just like a
        // success.
        mRequestManager.getCloudCode(object : ApiObserver<CloudCodeResponse>(true) {
            override fun onSuccess(data: CloudCodeResponse?) {
                view.onCloudCodeChecked(true)
                PrefsStore.setServerConnect(true)
                startTimer()
            }

            override fun onFailure(code: Int) {
                view.onCloudCodeChecked(false)
                PrefsStore.setServerConnect(false)
                startTimer()
            }

        })
    }

    private fun startTimer() {
        timerJob?.cancel()
        // A fresh scope on the main dispatcher is built for each restart; only the job returned by
        // timeFlow is kept.
        val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
        timerJob = coroutineScope.timeFlow(2000) {
            requestCloudCode()
        }
    }


    fun getView(): StatisticsView {
        return view
    }

    /** 是否开启状态更新 */
    fun setCloudCodeEnabled(enabled: Boolean) {
        this.cloudCodeEnabled = enabled
        // Enabling sends the first check at once, while disabling sends nothing.
        if (enabled) {
            requestCloudCode()
        }
    }


    /** 设备使用时长 */
    fun upLoadAccessDuration(body: AccessDurationBody) {
        CoroutineReqManager.getInstance().request({ api ->
            api.upLoadAccessDuration(body)
        }, onSuccess = {
            view.onAccessDurationUploaded()
        }, onFailure = { code: Int ->
            view.onAccessDurationFailed(code)
        }, filterErrorHandler = false)
    }

    /** 设备启动次数 */
    fun upLoadStartups(body: StartupsBody) {
        CoroutineReqManager.getInstance().request({ api ->
            api.upLoadStartups(body)
        }, onSuccess = {
            view.onStartupsUploaded()
        }, onFailure = { code: Int ->
            view.onStartupsFailed(code)
        }, filterErrorHandler = false)
    }
}

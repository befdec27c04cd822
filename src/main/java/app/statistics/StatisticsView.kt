/*
 * Callbacks through which StatisticsPresenter reports upload results and each cloud code check
 * outcome.
 */
package app.statistics

import com.renrorex.ims.base.LoadingView

interface StatisticsView : LoadingView {

    /** 时长上报结果 */
    fun onAccessDurationUploaded()
    fun onAccessDurationFailed(code: Int)

    /** 上报启动次数结果 */
    fun onStartupsUploaded()
    fun onStartupsFailed(code: Int)


    fun onCloudCodeChecked(success: Boolean)
}

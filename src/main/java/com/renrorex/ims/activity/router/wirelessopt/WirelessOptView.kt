package com.renrorex.ims.activity.router.wirelessopt

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ResultLog
import com.renrorex.ims.network.bean.TimeRuleResp
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.bean.response.MaintainListResp

/**
 * Callbacks the presenter uses to push optimization screen state into the view; nullable arguments
 * mean the response may be absent.
 */
interface WirelessOptView : LoadingView {

    fun showSceneType(txRouterScene: Int)

    /**
     * A null response must be handled, not assumed to be a list.
     */
    fun showMaintainList(maintainListResp: MaintainListResp?)

    fun showOptimizeStatus(rfOptRecovery: Int)

    fun showLogList(result_log: List<ResultLog>)

    fun showTaskCount(taskCount: Int)

    /**
     * The time rule may be null when no schedule exists.
     */
    fun showTimeRule(data: TimeRuleResp?)

    fun showScene(sceneBean: SceneBean)

    fun showCommonScenes(scenes: kotlin.collections.Collection<CommonSceneResponse.CommonScene>)

    fun showRfState(state: Int)

    fun showProjectName(projectName: String)

    fun showProgress(ph: Int)

    fun showErrorMessage(errorMessage: String)

    fun setOptimizeEnabled(enable: Boolean)
}

/*
 * Declares the callbacks through which request results reach the wireless optimization screen, on
 * top of LoadingView's loading handling. Failures come back as an Int code or status, while
 * successes carry the loaded data or the affected scene name.
 */
package com.renrorex.ims.activity.router.wirelessopt

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ResultLog
import com.renrorex.ims.network.bean.TimeRuleResp
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.bean.response.MaintainListResp

interface WirelessOptView : LoadingView {

    fun onSceneInfoFailed(num: Int)

    /**
     * The response may be null, so implementers must handle a missing device list.
     */
    fun onDeviceList(maintainListResp: MaintainListResp?)

    fun onOptStatus(rfOptRecovery: Int)

    fun onOptLogs(result_log: List<ResultLog>)

    fun onCommonScenesFailed(code: Int)

    fun onTimeRule(data: TimeRuleResp?)

    fun onSceneInfo(sceneBean: SceneBean)

    fun onCommonScenes(scenes: kotlin.collections.Collection<CommonSceneResponse.CommonScene>)

    fun onDeleteSceneFailed(status: Int)

    fun onDeleteSceneSuccess(name: String)

    fun onAddSceneFailed(status: Int)

    fun onAddSceneSuccess(name: String)

    /**
     * Reports only whether starting the optimization succeeded, with no error code.
     */
    fun onStartOptResult(isSuccess: Boolean)
}

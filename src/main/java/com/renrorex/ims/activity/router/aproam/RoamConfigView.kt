/*
 * Declares the callbacks that a roaming configuration screen implements on top of LoadingView.
 * There is one callback per loaded or saved config and per changed setting, plus callbacks for
 * status, error codes and common scenes.
 */
package com.renrorex.ims.activity.router.aproam

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.RoamConfig
import com.renrorex.ims.network.bean.project.SceneBean

interface RoamConfigView : LoadingView {
    fun onRoamConfigLoaded(config: RoamConfig)

    fun onRoamConfigSaved(config: RoamConfig)

    fun onRoamStatusLoaded(status: Int)

    fun onRoamDelayChanged(delay: Int)

    fun onRoamSwitchChanged(roam_switch: Int)

    fun onSceneSelected(scene: SceneBean)

    fun onSsidChanged(ssid: String)

    fun onChannelChanged(channel: Int)

    fun onPasswordChanged(password: String)

    fun onErrorCode(code: Int)

    fun onCommonScenesLoaded(scenes: Collection<CommonSceneResponse.CommonScene>)
}

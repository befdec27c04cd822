/*
 * Callbacks used to show the loop and private configs, load and save errors with their integer
 * codes, and save success.
 */
package com.renrorex.ims.activity.router.loopprevention

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.LoopConfigResponse
import com.renrorex.ims.network.bean.PrivateConfigResponse

interface LoopPreventionView : LoadingView {

    fun showLoopConfig(loopResponse: LoopConfigResponse)

    fun showLoopConfigError(code: Int)

    fun showSaveSuccess()

    fun showSaveError(code: Int)

    fun showPrivateConfig(response: PrivateConfigResponse)

    fun showPrivateConfigError(code: Int)
}

/*
 * Callbacks the presenter uses to report loading the switch config and saving the loop config, on
 * top of LoadingView.
 */
package com.renrorex.ims.activity.router.loopprevention.edittrustport

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.router.SwitchConfigBean

interface EditTrustPortView : LoadingView {
    fun onSaveSuccess()
    fun onSaveFailed(errorCode: Int)
    fun onSwitchConfigLoaded(result: SwitchConfigBean)
    fun onSwitchConfigFailed(errorCode: Int)
}

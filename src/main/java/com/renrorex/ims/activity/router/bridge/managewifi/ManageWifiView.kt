/*
 * These are the callbacks ManageWifiPresenter uses to report a save.
 */
package com.renrorex.ims.activity.router.bridge.managewifi

import com.renrorex.ims.base.LoadingView

interface ManageWifiView : LoadingView {

    fun setSuccess()

    fun onSaveFailure(code: Int)
}

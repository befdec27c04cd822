/*
 * Callbacks PortConfigPresenter uses to report the result of submitConfig.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import com.renrorex.ims.base.LoadingView

interface PortConfigView : LoadingView {
    fun onConfigFailed(code: Int)
    fun onConfigSuccess()
}

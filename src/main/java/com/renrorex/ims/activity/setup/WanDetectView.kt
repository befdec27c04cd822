/*
 * Receives the WAN type code from WanDetectPresenter, or -1 on request failure.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.LoadingView

interface WanDetectView : LoadingView {
    fun onWanTypeDetected(wanType: Int)
}

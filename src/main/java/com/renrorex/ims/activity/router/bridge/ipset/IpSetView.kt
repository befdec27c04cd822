/*
 * Callbacks IpSetActivity implements to learn whether saving the management IP succeeded or
 * failed.
 */
package com.renrorex.ims.activity.router.bridge.ipset

import com.renrorex.ims.base.BaseView

interface IpSetView : BaseView {
    fun setSuccess()
    fun showError(errorCode: Int)
}

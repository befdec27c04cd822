/*
 * Callbacks a presenter uses to report set-IP success or failure.
 */
package com.renrorex.ims.activity.router.apdetail.ipconfig

import com.renrorex.ims.base.BaseView

interface IpConfigView : BaseView {
    fun setSuccess()
    fun showError(errorcode: Int)
}

/*
 * Callbacks a view implements to learn whether saving a maintenance setting succeeded.
 */
package com.renrorex.ims.activity.router.mainten

import com.renrorex.ims.base.BaseView

interface IMaintenSet : BaseView {
    override fun showLoadingDialog()
    override fun dismissLoadingDialog()
    fun setSuccess()
    fun setFail()
}

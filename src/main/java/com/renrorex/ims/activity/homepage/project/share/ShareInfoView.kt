/*
 * Callbacks ShareInfoPresenter uses to deliver the shared-info list, its load errors and
 * per-account invite results.
 */
package com.renrorex.ims.activity.homepage.project.share

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.SharedInfoResponse

interface ShareInfoView : BaseView {
    fun showInviteError(code: Int)

    fun showSharedInfo(info: SharedInfoResponse)

    fun onInviteSuccess()

    fun showSharedInfoError(code: Int)
}

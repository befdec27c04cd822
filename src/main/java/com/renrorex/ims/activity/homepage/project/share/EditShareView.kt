/*
 * Callbacks EditSharePresenter uses to report share, invite and invite-link results to the screen.
 */
package com.renrorex.ims.activity.homepage.project.share

import com.renrorex.ims.base.BaseView

interface EditShareView : BaseView {

    fun showShareError(code: Int)

    fun showInviteError(code: Int)

    fun showInviteUuid(uuid: String)

    fun onShareSuccess()

    fun onInviteSuccess()
}

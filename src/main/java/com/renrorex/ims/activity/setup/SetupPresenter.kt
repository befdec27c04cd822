/*
 * Attaches the given view to the presenter as soon as it is built.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.BasePresenter

class SetupPresenter(mView: SetupPageView) : BasePresenter<SetupPageView>() {
    init {
        attachView(mView)
    }
}

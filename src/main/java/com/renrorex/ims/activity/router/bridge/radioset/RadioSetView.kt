/*
 * These are the callbacks RadioSetPresenter uses, with one pair for loading channels and one pair
 * for saving.
 */
package com.renrorex.ims.activity.router.bridge.radioset

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RadioChannelBean

interface RadioSetView : LoadingView {

    fun showRadioChannel(data: RadioChannelBean)

    fun onLoadFailure(code: Int)

    fun setSuccess()

    fun onSaveFailure(code: Int)
}

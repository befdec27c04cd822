/*
 * Presenter that only attaches the given ClientWifiView and adds no requests.
 */
package app.clientmode

import com.renrorex.ims.base.BasePresenter

class ViewAttachPresenter(private val commonView:ClientWifiView) : BasePresenter<ClientWifiView>() {


    init {
        attachView(commonView)

    }


}

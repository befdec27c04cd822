/*
 * Loads the maintenance list for a view attached at construction. A failure forwards its code to
 * errorResult, and a success goes to showList.
 */
package maintenance

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.response.MaintainListResp

class MaintainListPresenter(iapList: MaintainListView) : BasePresenter<MaintainListView>() {
    init {
        attachView(iapList)
    }

    fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>() {
            override fun onFailure(code: Int) {
                view.errorResult(code)
            }

            override fun onSuccess(resp: MaintainListResp?) {
                // The response is dropped if the view has detached by the time it arrives.
                if (isAttachView) view.showList(resp)
            }
        })
    }
}

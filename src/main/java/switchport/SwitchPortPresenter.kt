/*
 * Loads the maintenance list and a switch's configuration, and saves loop configuration through
 * the request manager. Each outcome is reported to the PortChangeView attached at construction.
 */
package switchport

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.SwitchConfigBean

class SwitchPortPresenter(iPortChange: PortChangeView) : BasePresenter<PortChangeView>() {

    private var portChangeView: PortChangeView

    init {
        portChangeView = iPortChange
        attachView(iPortChange)
    }

    fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onSuccess(resp: MaintainListResp?) {
                // A null response or a detached view shows nothing, and a failed request is
                // ignored.
                resp?.let {
                    if (isAttachView()) {
                        view.showMaintainList(it)
                    }
                }
            }

            override fun onFailure(error: Int) {
                // 可选：处理错误
            }
        })
    }

    fun loadSwitchConfig(deviceSn: String?) {
        // deviceSn is passed on as given, null included.
        mRequestManager.getSwitchSetting(deviceSn, object : ApiObserver<SwitchConfigBean>() {
            override fun onSuccess(response: SwitchConfigBean?) {
                // Guarded by a null check on view rather than isAttachView. A null response shows
                // nothing, while a failure calls showSwitchConfigFail.
                view?.let { v ->
                    response?.let {
                        v.showSwitchConfig(it)
                    }
                }
            }
            override fun onFailure(error: Int) {
                view?.showSwitchConfigFail()
            }
        })
    }

    fun saveLoopConfig(requestBody: LoopConfigBody) {
        mRequestManager.setLoopConfig(requestBody,object : ApiObserver<BaseResponse>() {
            // Any successful response counts as saved; the body is not inspected.
            override fun onSuccess(result: BaseResponse) {
                if (isAttachView()) {
                    view.showLoopConfigSuccess()
                }
            }
            // A failure is shown only while the view is attached.
            override fun onFailure(error: Int) {
                if (isAttachView()) {
                    view.showLoopConfigFail()
                }
            }
        })
    }
}

/*
 * Each function sends one request and forwards its reply to the attached view. Replies that arrive
 * after detach are dropped.
 */
package mvp

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.SetVlanBody

/** Presenter of the port VLAN screen: loads the switch (dev/GetDevDetailInfo) and sets port VLANs (dev/SetVlanConfig). */
class ProductView(view: VlanSetView) : BasePresenter<VlanSetView>() {

    init {
        attachView(view)
    }

    fun getDeviceInfo(body: ProjectInfoBody) {
        mRequestManager.getRouterInfo(body, object : ApiObserver<RouterInfoBean>() {
            override fun onSuccess(response: RouterInfoBean?) {
                // The response is nullable and is passed on as it is, so onRouterInfo may receive
                // null.
                if (isAttachView) view.onRouterInfo(response)
            }

            // A failed device read is ignored: the view gets no callback, so the screen keeps
            // whatever it last showed.
            override fun onFailure(code: Int) {
            }
        })
    }

    fun setVlan(body: SetVlanBody) {
        mRequestManager.setVlanConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) view.setSuccess()
            }

            // The failure code reaches the view unchanged.
            override fun onFailure(code: Int) {
                if (isAttachView) view.showErr(code)
            }
        })
    }
}

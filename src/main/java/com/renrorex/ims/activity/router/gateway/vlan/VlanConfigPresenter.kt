/*
 * Presenter for the VLAN settings screen. It reloads the current VLAN config on every onResume and
 * saves changes through setVlan. A successful save starts another load so the screen shows the
 * stored values, and the view is told whether the saved op was 2.
 */
package com.renrorex.ims.activity.router.gateway.vlan

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.VlanConfigBean
import com.renrorex.ims.network.bean.router.VlanModifyBody

class VlanConfigPresenter(mView: VlanConfigView) : BasePresenter<VlanConfigView>() {
    private var view: VlanConfigView = mView

    init {
        attachView(mView)
    }

    /**
     * Called by both onResume and saveConfig. A failed load gives the view null rather than an
     * error code, so showVlanConfig must handle an empty config.
     */
    private fun loadConfig() {
        mRequestManager.getVlan(object : ApiObserver<VlanConfigBean?>() {
            override fun onSuccess(result: VlanConfigBean?) {
                if (isAttachView) {
                    view.showVlanConfig(result)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showVlanConfig(null)
                }
            }
        })
    }

    fun getView(): VlanConfigView {
        return view
    }

    fun saveConfig(body: VlanModifyBody) {
        mRequestManager.setVlan(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showErrorMessage(errorCode)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                //请求列表刷新下
                loadConfig()
                // The reload above starts before this check, so it is sent even if the view is
                // gone. Its own callback checks attachment again.
                if (isAttachView) {
                    // For example, op 2 gives showResult(true) and any other op gives false.
                    view.showResult(body.op == 2)
                }
            }
        })
    }

    /**
     * Loading here rather than in init fetches the config again each time the screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        loadConfig()
    }
}

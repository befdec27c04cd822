/*
 * Loads the gateway's port mapping configuration for the current managed project and deletes
 * single entries. Loading starts from onResume. Each successful delete starts a fresh load, so the
 * view gets onLoadSuccess or onLoadFailed after onDeleteSuccess. Every result is passed on only
 * while the view is attached.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.GatewayConfigBean
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import app.db.PrefsStore
import app.network.ApiObserver

class PortMappingPresenter(view: PortMappingView) : BasePresenter<PortMappingView>() {

    init {
        attachView(view)
    }

    private fun loadPortMappings() {
        val params = HashMap<String, String>()
        // The current managed project id is sent as the pname parameter.
        params["pname"] = PrefsStore.getCurManageProjectId().toString()
        mRequestManager.getGatewayCfg(params, object : ApiObserver<GatewayConfigBean>() {
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onLoadFailed(code)
                }
            }

            override fun onSuccess(result: GatewayConfigBean) {
                if (isAttachView) {
                    view.onLoadSuccess(result)
                }
            }
        })
    }

    fun deleteConfig(body: GatewayConfigBody) {
        mRequestManager.editGatewayConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onDeleteFailed(code)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                // The reload starts before the attachment check, so it runs even when the view is
                // gone. Its own callbacks check attachment again.
                loadPortMappings()
                if (isAttachView) {
                    view.onDeleteSuccess()
                }
            }

        })
    }


    override fun onResume() {
        super.onResume()
        loadPortMappings()
    }
}

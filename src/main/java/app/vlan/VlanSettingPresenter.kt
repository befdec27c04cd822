/*
 * Presenter for a VLAN settings screen that sends two requests through mRequestManager and reports
 * the outcome to VlanSettingView. applyVlanSetting sends an APVlanBody to getDevVlan and passes
 * the DevVlanResponse, which may be null, to showVlanInfo. applyBatchSetting sends a DevBatchBody
 * to setBatchVlan and calls setSuccess on success. Both report failure codes through the same
 * errorResult. Each callback is dropped once isAttachView is false, and the view is attached in
 * the constructor.
 */
package app.vlan

import app.network.ApiObserver
import vlan.VlanSettingView
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.APVlanBody
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DevBatchBody
import com.renrorex.ims.network.bean.DevVlanResponse

class VlanSettingPresenter(iVlanSetting: VlanSettingView) :
    BasePresenter<VlanSettingView>() {

    init {
        attachView(iVlanSetting);
    }

    fun applyVlanSetting(apVlanBody: APVlanBody) {
        mRequestManager.getDevVlan(apVlanBody, object : ApiObserver<DevVlanResponse>() {
            override fun onSuccess(response: DevVlanResponse?) {
                if (isAttachView) {
                    view.showVlanInfo(response)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.errorResult(code)
                }
            }
        })
    }

    fun applyBatchSetting(devBatchBody: DevBatchBody) {
        mRequestManager.setBatchVlan(devBatchBody, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.setSuccess();
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.errorResult(code)
                }
            }
        })
    }


}

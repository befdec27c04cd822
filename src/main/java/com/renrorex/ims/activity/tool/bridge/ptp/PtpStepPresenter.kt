/*
 * Requests ptp parameters for four user inputs and sends the result to the attached IPtpStep view.
 * The view is attached in init. Each callback checks isAttachView first, so results that arrive
 * after detachment are dropped.
 */
package com.renrorex.ims.activity.tool.bridge.ptp

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.bridge.PtpBean

class PtpStepPresenter(private var iPtpStep: IPtpStep) :
    BasePresenter<IPtpStep>() {

    init {
        attachView(iPtpStep)
    }

    fun getChoice(distance: String, camera_num: String, px: String, base_code: String) {
        mRequestManager.getPtpParameter(
            distance, camera_num, px, base_code,
            object : ApiObserver<PtpBean>() {
                override fun onFailure(code: Int) {
                    if (isAttachView()) {
                        view.showFail()
                    }
                }

                override fun onSuccess(t: PtpBean?) {
                    if (isAttachView()) {
                        // A successful response with a null body is shown as a failure.
                        if (t != null)
                            view.showChoice(t)
                        else view.showFail()
                    }
                }

            }
        )
    }
}

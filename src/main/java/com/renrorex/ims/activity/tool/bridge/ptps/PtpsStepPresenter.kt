/*
 * Requests ptps parameters for the chosen mode, distance, two indices, camera count and px, and
 * passes the result to the attached IPtpsStep view. The view is attached in init. Callbacks check
 * isAttachView, so results that arrive after detachment are dropped.
 */
package com.renrorex.ims.activity.tool.bridge.ptps

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.bridge.PtpsBean

class PtpsStepPresenter(private var iPtpsStep: IPtpsStep) :
    BasePresenter<IPtpsStep>() {

    init {
        attachView(iPtpsStep)
    }

    fun getChoice(
        isAll: Boolean,
        distance: String,
        index1: Int,
        index2: Int,
        camera_num: String,
        px: String
    ) {
        mRequestManager.getPtpsParameter(isAll,
            distance, index1,index2, camera_num, px,
            object : ApiObserver<PtpsBean>() {
                override fun onFailure(code: Int) {
                    if (isAttachView()) {
                        view.showFail()
                    }
                }

                override fun onSuccess(t: PtpsBean?) {
                    if (isAttachView()) {
                        // A success with a null body is shown as a failure, the same as onFailure.
                        if (t != null)
                            view.showChoice(t)
                        else view.showFail()
                    }
                }

            }
        )
    }
}

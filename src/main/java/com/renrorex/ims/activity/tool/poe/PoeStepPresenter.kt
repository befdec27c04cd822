/*
 * Asks mRequestManager.getSwitchParams for options that depend on the given camera_num and px,
 * then reports back to the attached IPoeStep. A non-null bean goes to showChoice, while a failure
 * or a null bean goes to showFail. Either result is dropped if no view is attached.
 */
package com.renrorex.ims.activity.tool.poe

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.poe.PoeBean
import app.network.ApiObserver

class PoeStepPresenter(private var iPtpsStep: IPoeStep) : BasePresenter<IPoeStep>() {

    /**
     * The view is attached at construction, so isAttachView is true when requests start.
     */
    init {
        attachView(iPtpsStep)
    }

    /**
     * 按摄像头数量和像素获取 PoE 选项
     */
    fun getChoice(camera_num: String, px: String) {
        mRequestManager.getSwitchParams(camera_num, px, object : ApiObserver<PoeBean?>() {
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.showFail()
                }
            }

            override fun onSuccess(bean: PoeBean?) {
                if (isAttachView) {
                    if (bean != null) {
                        view.showChoice(bean)
                    }else{
                        view.showFail()
                    }
                }
            }

        })
    }

}

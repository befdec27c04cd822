/*
 * Sends roaming read and write requests through the shared CoroutineReqManager and hands the
 * results to the RoamView attached at construction. Every callback first checks isAttachView, so
 * results that arrive after the view detaches are dropped.
 */
package com.renrorex.ims.activity.router.aproam

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.RoamingBean
import app.network.CoroutineReqManager

class APRoamPresenter(mView: RoamView) : BasePresenter<RoamView>() {
    val view = mView

    /**
     * Both values go into the request map unchanged, and meshId is sent as an empty string when
     * the caller omits it.
     */
    fun getRoamingInfo(sn: String, meshId: String = "") {
        val map = hashMapOf(
                "sn" to sn,
                "mesh_id" to meshId
        )
        CoroutineReqManager.getInstance().request({ it.getSingleRoaming(map) },
                {
                    if (isAttachView()) {
                        view.onRoamingInfoLoaded(it!!.data)
                    }
                },
                {

                })
    }

    fun setRoamingInfo(roamBean: RoamingBean) {
        // Both outcomes reach the view through the same callback, as true on success and false on
        // failure.
        CoroutineReqManager.getInstance().request({ it.setSingleRoaming(roamBean) },
                {
                    if (isAttachView()) {
                        view.onSaveFinished(true)
                    }
                },
                {
                    if (isAttachView()) {
                        view.onSaveFinished(false)
                    }
                })
    }

    init {
        attachView(mView)
    }
}

/*
 * These are the callbacks a roaming screen receives: the loaded RoamingBean and whether a save
 * succeeded.
 */
package com.renrorex.ims.activity.router.aproam

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RoamingBean

interface RoamView : LoadingView {
    fun onRoamingInfoLoaded(roamingBean: RoamingBean)

    fun onSaveFinished(success: Boolean)
}

/*
 * Passes each received string unchanged to the activity's isShowRadiusConfig.
 */
package com.renrorex.ims.activity.router.wifimanage

internal class RadiusConfigCallback(private val activity: WifiEditNewActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.isShowRadiusConfig(it)
    }
}

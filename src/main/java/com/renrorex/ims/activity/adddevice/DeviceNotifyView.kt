/*
 * Receives the notification rows; the presenter passes null when the request fails.
 */
package com.renrorex.ims.activity.adddevice

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.DeviceNotifyBean

interface DeviceNotifyView: LoadingView {

    fun showDeviceNotifyList(list: List<DeviceNotifyBean.Info>?)

}

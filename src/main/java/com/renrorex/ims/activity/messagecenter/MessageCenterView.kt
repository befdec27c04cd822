/*
 * Callbacks the presenter uses to show or hide the device notice and alarm badges on the message
 * screen.
 */
package com.renrorex.ims.activity.messagecenter

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.AlarmLogsNum
import com.renrorex.ims.network.bean.DeviceNotifyBean

interface MessageCenterView : LoadingView {

    fun showDeviceNotifyBadge(data: List<DeviceNotifyBean.Info>?)

    fun hideDeviceNotifyBadge()

    fun showAlarmOverview(overview: AlarmLogsNum)

    fun hideAlarmBadge()
}

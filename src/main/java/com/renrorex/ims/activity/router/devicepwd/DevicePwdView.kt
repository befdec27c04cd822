/*
 * Callbacks the device password presenter uses to deliver the fetched list and the outcome of a
 * change.
 */
package com.renrorex.ims.activity.router.devicepwd

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.DevicePwd

/**
 * 设备密码管理
 */
interface DevicePwdView : LoadingView {

    fun showDevicePwdList(data: List<DevicePwd>)

    fun onSetDevicePwdResult(success: Boolean)
}

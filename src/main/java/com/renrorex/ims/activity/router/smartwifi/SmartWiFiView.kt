package com.renrorex.ims.activity.router.smartwifi

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NewWirelessInfo

/**
 * Callbacks run only while the presenter reports the view as attached.
 */
interface SmartWiFiView : LoadingView {
    /**
     * 加载完成后回调方法
     *
     * @param info 首个 wifi 信息,没有时为 null
     */
    fun showWirelessInfo(info: NewWirelessInfo?)

    /**
     * 设置保存结果
     *
     * @param success 是否成功
     */
    fun setSaveResult(success: Boolean)
}

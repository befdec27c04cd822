package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.network.bean.WifiDevInfo

/**
 * 筛选 is_use 为 false 的设备
 */
internal val UnusedDeviceFilter: (WifiDevInfo) -> Boolean = { dev -> !dev.is_use }

package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.network.bean.WifiDevInfo

/**
 * 判断设备是否满足关键词:
 * 在设备名称、型号、IP 中进行不区分大小写匹配
 */
internal val DeviceFilter: (WifiDevInfo, String) -> Boolean = { dev, keyword ->
    dev.dev_name.contains(keyword, ignoreCase = true) ||
            dev.dev_mode.contains(keyword, ignoreCase = true) ||
            dev.dev_ip.contains(keyword, ignoreCase = true)
}

package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.network.bean.WifiDevInfo

/**
 * 按 SN 字符串比较两个设备
 */
internal val SnComparator: (WifiDevInfo, WifiDevInfo) -> Int = { a, b -> a.sn.compareTo(b.sn) }

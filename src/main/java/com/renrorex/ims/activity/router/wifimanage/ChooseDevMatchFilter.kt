/*
 * Matches a query against a device's name, mode or IP, ignoring case; a partial match does not
 * count.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.network.bean.WifiDevInfo

val ChooseDevMatchFilter = { data: WifiDevInfo, query: String ->
    data.dev_name.equals(query, ignoreCase = true) || data.dev_mode.equals(
        query,
        ignoreCase = true
    ) || data.dev_ip.equals(query, ignoreCase = true)
}

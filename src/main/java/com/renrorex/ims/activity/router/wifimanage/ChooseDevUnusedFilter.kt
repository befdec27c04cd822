package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.network.bean.WifiDevInfo

/**
 * Keeps only devices whose is_use is false.
 */
val ChooseDevUnusedFilter = { it: WifiDevInfo ->
    !it.is_use
}

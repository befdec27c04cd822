/*
 * Orders devices by their sn field using plain String compareTo ordering.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.network.bean.WifiDevInfo

val ChooseDevSnComparator = { a: WifiDevInfo, b: WifiDevInfo -> a.sn.compareTo(b.sn) }

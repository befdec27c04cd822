/*
 * Pairs a current rssi_now reading with an access_rssi value.
 */
package com.renrorex.ims.network.bean

data class RssiBean(var rssi_now: Int, var access_rssi: Int)

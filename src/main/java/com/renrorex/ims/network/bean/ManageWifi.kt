/*
 * Holds Wi-Fi ssid, passwd, status and encrypt values; Serializable, like ManageIp.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ManageWifi(var ssid: String, var passwd: String, var status: Int, var encrypt: String) : Serializable

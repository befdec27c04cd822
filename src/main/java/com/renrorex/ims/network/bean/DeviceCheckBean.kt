/*
 * Holds a device's sn, mac, type and model strings, all required with no defaults.
 */
package com.renrorex.ims.network.bean

data class DeviceCheckBean(
    var sn: String,
    var mac: String,
    var type: String,
    var model: String
)

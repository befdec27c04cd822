/*
 * Holds userId, uuid and belong strings plus an integer count, all required.
 */
package com.renrorex.ims.network.bean

data class DeviceEditBody(var userId: String, var uuid: String, var count: Int, var belong: String)

/*
 * Identifies an entry by sn, mac, type and mode; only meshId may be null.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class MoveDevice(
    var sn: String,
    var mac: String,
    var type: String,
    var mode: String,
    var meshId: String?
): Serializable

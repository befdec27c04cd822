/*
 * Device record of serial number, MAC, model, type and a nullable sub_type, Serializable so it can
 * pass through Java serialization.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ExperDevice(var sn: String,
                       var mac: String,
                       var model: String,
                       var type: String,
                       var sub_type: String?) : Serializable

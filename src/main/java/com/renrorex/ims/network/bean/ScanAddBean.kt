/*
 * Carries one scan result with device identifiers and scan time, and is Serializable for Java
 * serialization.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ScanAddBean(var isSuccess: Boolean, var isBind: Boolean, var deviceMode: String, var mac: String, var sn: String, var type: String, var scanTime: Long) :
    Serializable

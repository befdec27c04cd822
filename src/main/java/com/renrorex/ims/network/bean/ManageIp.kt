/*
 * Holds a management IP address and mask as strings, Serializable, and nested in ManageIpBody.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ManageIp(var ip: String, var mask: String) : Serializable

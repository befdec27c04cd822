/*
 * Entry in TopTenUserFlow's users list, pairing a user's flow with its related device.
 */
package com.renrorex.ims.network.bean.project

data class TopUser(var name: String, var flow: Float,
                   var mac: String, var relatedDevName: String, var relatedDevMac: String)

/*
 * Holds a device name, type, ip and count num, all non-null.
 */
package com.renrorex.ims.network.bean.project

data class APLoad(
    var devName : String,
    var devType : String,
    var num : Int,
    var ip:String
)

/*
 * Holds one device's fields in a data class that implements Serializable, so an instance can go
 * through java.io serialization, since every property is a String, Int or Boolean.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * Every parameter before mesh_version has a default, but mesh_version, work_mode and isChecked do
 * not, so each construction must supply them; isChecked also counts in equals and hashCode.
 */
data class WifiDevInfo(var  sn             : String  = "",
                       var  mesh_id        : String  = "",
                       var  dev_mode       : String  = "",
                       var  dev_type       : String  = "",
                       var  dev_name       : String  = "",
                       var  dev_status     : Int     = 0,
                       var  manage_mode    : Int     = 0,
                       var  dev_ip         : String = "",
                       var  user_num       : Int     = 0,
                       var  user_num_2     : Int     = 0,
                       var  user_num_5_1   : Int     = 0,
                       var  user_num_5_2   : Int     = 0,
                       var  bind_status    : Boolean = false,
                       var  dev_pic        : String  = "",
                       var  is_use         : Boolean = false,
                       var  ver_type       : Int     = 0,
                       var mesh_version : Int,
                       var work_mode : Int,
                       var isChecked : Boolean
): Serializable

/*
 * Plain data record holding one picture's url, name, file time and size.
 */
package com.renrorex.ims.network.bean

data class LocalPicture(
    var url:String
,   var picName:String
,   var fileTime:Long
,   var size:Long
)

/*
 * Request body pairing a serial number with years, each listing month numbers.
 */
package com.renrorex.ims.network.bean

data class DistributeBody(
  var sn: String,
  var date: MutableList<DateBody>
) {
  data class DateBody(
    var year: Int,
    var months: MutableList<Int>
  )
}

/*
 * Plain holder of three Int fields and a cycle string, with no validation.
 */
package com.renrorex.ims.network.bean

data class TimeRule(
    var time: Int,
    var cycle: String,
    var minute: Int,
    var autoflag: Int
)

/*
 * A calendar date stored as separate year, month and day integers.
 */
package com.renrorex.ims.network.bean

data class StaticDate (
    var year: Int,
    var month: Int,
    var days: Int
)

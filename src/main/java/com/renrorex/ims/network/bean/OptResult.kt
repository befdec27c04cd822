/*
 * Holds a label with its before and after strings, none of which may be null.
 */
package com.renrorex.ims.network.bean

data class OptResult(
    var label: String,
    var before: String ,
    var after: String
)

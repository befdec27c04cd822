/*
 * Holds an account name with an optional password defaulting to null.
 */
package com.renrorex.ims.network.bean

data class AdlsBean(
    var account: String,
    var passwd: String? = null
)

/*
 * Mutable parameter row: the nullable support and version texts default to empty, and isDiff
 * defaults to false.
 */
package com.renrorex.ims.network.bean

data class ContrastItem(
    var param: String,
    var param_support: String? = "",
    var version: String? = "",
    var isDiff: Boolean = false,
    var type: String = ""
)

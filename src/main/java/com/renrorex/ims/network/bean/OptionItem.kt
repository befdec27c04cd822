/*
 * Pairs a label string with a value string; equality and hashing use both.
 */
package com.renrorex.ims.network.bean

data class OptionItem(

    var label: String,
    var value: String

)

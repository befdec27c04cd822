/*
 * Serializable record of five string fields that describe one product parameter.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ProductParam(
    var type: String,
    var name :String,
    var value : String,
    var value_type : String,
    var option : String
) : Serializable

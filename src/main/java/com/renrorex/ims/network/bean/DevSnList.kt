/*
 * Model holding one mutable list of strings under the snake_case field sn_list.
 */
package com.renrorex.ims.network.bean

data class DevSnList(
    var sn_list: MutableList<String>,
)

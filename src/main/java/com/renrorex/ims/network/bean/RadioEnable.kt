/*
 * Holds one integer list and, unlike sibling responses, extends no base class.
 */
package com.renrorex.ims.network.bean

data class RadioEnable (
    var radio_enable: List<Int>
)

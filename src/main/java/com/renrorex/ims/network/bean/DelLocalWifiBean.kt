/*
 * Wraps a mutable list of LocalDevInfo entries under the dev_list field.
 */
package com.renrorex.ims.network.bean

data class DelLocalWifiBean(
    var dev_list: MutableList<LocalDevInfo>
)

/*
 * Orders wireless entries by id, highest first. A null id counts as 0.
 */
package com.renrorex.ims.activity.mesh.projectmanage

import com.renrorex.ims.network.bean.NewWirelessInfo

object NewWirelessInfoIdComparator : Comparator<NewWirelessInfo> {
    override fun compare(ap1: NewWirelessInfo, ap2: NewWirelessInfo): Int {
        return (ap2.id ?: 0).compareTo(ap1.id ?: 0)
    }
}

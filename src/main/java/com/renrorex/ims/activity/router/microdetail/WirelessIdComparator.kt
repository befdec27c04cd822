package com.renrorex.ims.activity.router.microdetail

import com.renrorex.ims.network.bean.NewWirelessInfo

// Orders by id, highest first; a missing id counts as 0
private object WirelessIdComparator : (NewWirelessInfo, NewWirelessInfo) -> Int {
    override fun invoke(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
        // Swapping the operands gives descending order, so ids 3, 7 and null sort as 7, 3, null.
        return (o2.id ?: 0).compareTo(o1.id ?: 0)
    }
}

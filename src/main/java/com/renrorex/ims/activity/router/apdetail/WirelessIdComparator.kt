package com.renrorex.ims.activity.router.apdetail

import com.renrorex.ims.network.bean.NewWirelessInfo

// Orders by id, highest first; a missing id counts as 0.
object WirelessIdComparator : (NewWirelessInfo, NewWirelessInfo) -> Int {
    override fun invoke(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
        // Arguments are swapped so larger ids sort first; equal or both-missing ids compare as 0,
        // so their relative order is kept.
        return (o2.id ?: 0).compareTo(o1.id ?: 0)
    }
}

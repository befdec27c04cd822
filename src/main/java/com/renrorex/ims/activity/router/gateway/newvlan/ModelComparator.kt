package com.renrorex.ims.activity.router.gateway.newvlan

import com.renrorex.ims.network.bean.VlanRange

/**
 * Orders by model_renrorex alone, lexicographically and case-sensitively; model_tenda never affects
 * order.
 */
object ModelComparator : Comparator<VlanRange> {
    override fun compare(o1: VlanRange, o2: VlanRange): Int {
        return o1.model_renrorex.compareTo(o2.model_renrorex)
    }
}

/*
 * Sorts search results by signal strength, strongest first, and puts entries without a signal
 * after all others. FragmentClientSignal sorts its full list with it before filtering.
 */
package com.renrorex.ims.activity.router.bridge.workmode

import com.renrorex.ims.network.bean.SearchWifiResp.SearchWifiInfo

// Strongest signal first, entries without a signal last
internal object SignalComparator : Comparator<SearchWifiInfo> {
    override fun compare(a: SearchWifiInfo, b: SearchWifiInfo): Int {
        return when {
                a.signal == null && b.signal == null -> 0
                b.signal == null  -> -1
                a.signal == null -> 1
                else -> b.signal!! - a.signal!!
        }
    }
}

/*
 * Sorts wireless entries by SSID using English collation rules rather than raw character codes.
 */
package com.renrorex.ims.activity.router.microdetail

import com.renrorex.ims.network.bean.NewWirelessInfo
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Comparator
import java.util.Locale

class SsidComparator : Comparator<NewWirelessInfo> {
    /**
     * With the collator, "apple" sorts before "Banana", whereas String.compareTo puts uppercase
     * first.
     */
    private val collator: RuleBasedCollator =
        Collator.getInstance(Locale.ENGLISH) as RuleBasedCollator

    override fun compare(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
        return collator.compare(o1.ssid, o2.ssid)
    }
}

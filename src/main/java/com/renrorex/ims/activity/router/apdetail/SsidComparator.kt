/*
 * Orders wireless entries by ssid with English-locale collation instead of raw character codes.
 */
package com.renrorex.ims.activity.router.apdetail

import com.renrorex.ims.network.bean.NewWirelessInfo
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Locale

class SsidComparator : Comparator<NewWirelessInfo> {
    /**
     * Created once per comparator and reused for every comparison.
     */
    private val collator = Collator.getInstance(Locale.ENGLISH) as RuleBasedCollator
    override fun compare(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
        return collator.compare(o1.ssid, o2.ssid)
    }
}

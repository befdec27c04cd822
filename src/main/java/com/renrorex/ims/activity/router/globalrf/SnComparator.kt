package com.renrorex.ims.activity.router.globalrf

// Compares two device items by serial number.
internal object SnComparator : (GlobalRFActivity.ChooseDevItem, GlobalRFActivity.ChooseDevItem) -> Int {
    override fun invoke(first: GlobalRFActivity.ChooseDevItem, second: GlobalRFActivity.ChooseDevItem): Int {
        // Sorts ascending by sn, so a negative result puts first before second.
        return first.getInfo().sn.compareTo(second.getInfo().sn)
    }
}

package com.renrorex.ims.activity.router.globalrf

import com.renrorex.ims.network.bean.AllRfResponse

// Keeps only RF entries whose device type is not "ap".
internal object NonApRfFilter : (AllRfResponse.AllRfInfo) -> Boolean {
    override fun invoke(it: AllRfResponse.AllRfInfo): Boolean {
        // This is an exact, case-sensitive match, so a type such as "AP" is kept.
        return it.dev_type != "ap"
    }
}

package com.renrorex.ims.activity.router.globalrf

// Compares two strings by their length once every "/" is removed.
internal object PathDepthComparator : (String, String) -> Int {
    override fun invoke(first: String, second: String): Int {
        // For example, "a/b" against "abc" gives 2 minus 3, which is -1.
        return first.replace("/", "").length - second.replace("/", "").length
    }
}

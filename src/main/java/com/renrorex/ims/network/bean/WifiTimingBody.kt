/*
 * Wraps a list of TimeBody entries, each carrying cron, week and id.
 */
package com.renrorex.ims.network.bean

data class WifiTimingBody(var  list : List<TimeBody>) {
    data class TimeBody(var cron      : String,
                        var week      : String,
                        var id: Int)
}

/*
 * Groups three Long counters, run, online and offline, for NVRDetail.duration.
 */
package com.renrorex.ims.network.bean

data class NVRDuration(var run: Long,
                       var online: Long,
                       var offline: Long)

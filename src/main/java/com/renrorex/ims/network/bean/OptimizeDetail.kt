/*
 * Pairs two required FrequencyResult values, one in g_2_4 and one in g_5.
 */
package com.renrorex.ims.network.bean

data class OptimizeDetail(
    var g_2_4: FrequencyResult,
    var g_5: FrequencyResult
)

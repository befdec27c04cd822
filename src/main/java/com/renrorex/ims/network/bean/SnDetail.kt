/*
 * Groups two OptimizeDetail values, before and after, with one OptimizeDev value.
 */
package com.renrorex.ims.network.bean

data class SnDetail(
    var before: OptimizeDetail,
    var after: OptimizeDetail,
    var dev: OptimizeDev
)

/*
 * Groups two BaseUseLeft values, one under input and one under output.
 */
package com.renrorex.ims.network.bean

data class NVRBand(
    var input: BaseUseLeft,
    var output: BaseUseLeft
)

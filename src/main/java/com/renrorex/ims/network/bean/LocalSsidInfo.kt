/*
 * Groups SsidInfo lists for three radios into one Serializable data object.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class LocalSsidInfo(
    var radio1: List<SsidInfo>,
    var radio2: List<SsidInfo>,
    var radio3: List<SsidInfo>
):Serializable

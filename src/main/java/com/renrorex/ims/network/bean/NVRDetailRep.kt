/*
 * Wraps an NVRDetail with upgrade data as a BaseResponse subtype.
 */
package com.renrorex.ims.network.bean

/**
 * msg, cpe_info and bridge_group may be null; base and upgrade cannot.
 */
data class NVRDetailRep(var msg: String?,
                        var base: NVRDetail,
                        var upgrade: NVRUpgrade,
                        var cpe_info: CPEInfo?,
                        var bridge_group: BridgeGroup?
): BaseResponse()

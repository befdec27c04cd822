/*
 * Holds one NVR device record as mutable properties, mixing text and integer fields with nested
 * NVRDuration, UsageBean, NVRBand, PoeUseLeft and IpInfo objects.
 */
package com.renrorex.ims.network.bean

/**
 * Only mode accepts null, so every nested object must exist at construction; equals, hashCode and
 * copy cover all eighteen properties.
 */
data class NVRDetail(var mode: String?,
                     var uuid: String,
                     var soft_ver:String,
                     var sn: String,
                     var manage_ip: String,
                     var mac: String,
                     var manage_mode: Int,
                     var status: Int,
                     var name: String,
                     var ip_set_status: Int,
                     var dev_type: String,
                     var duration: NVRDuration,
                     var usage: UsageBean,
                     var bandwidth: NVRBand,
                     var poe_power: PoeUseLeft,
                     var work_mode: Int,
                     var ip_info: IpInfo,
                     var localSn: String
)

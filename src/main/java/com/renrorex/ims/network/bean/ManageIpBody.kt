/*
 * Pairs a device sn with one ManageIp holding its address and mask.
 */
package com.renrorex.ims.network.bean

data class ManageIpBody(var sn: String, var manage_ip: ManageIp)

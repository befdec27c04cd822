/*
 * Response with a VLAN list; sn and meshId are optional and default to null.
 */
package com.renrorex.ims.network.bean

data class NewVlans(
    var vlans: List<NewVlanBean>,
    var sn: String? = null,
    var meshId: String? = null,
) : BaseResponse()

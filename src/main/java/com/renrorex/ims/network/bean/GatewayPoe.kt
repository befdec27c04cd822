/*
 * Pairs a gateway id and sn with an optional mesh_id, which defaults to an empty string.
 */
package com.renrorex.ims.network.bean

data class GatewayPoe(var id: Int, var sn: String, var mesh_id: String? = "")

/*
 * Carries a list of package records inside a BaseResponse subclass; each record holds weights,
 * dimensions, box count and product codes.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class PackageInfoResponse(
    var info: List<PackageInfo>
) : BaseResponse() {
    /**
     * Implements Serializable so each record can go through Java object serialization on its own.
     */
    data class PackageInfo(
        var mode: String,
        var picUrl: String,
        var productWeight: String,
        var withPackWeight: String,
        var withBoxWeight: String,
        var withBoxNum: Int,
        var packingDimension: String,
        var boxDimension: String,
        var eccn: String,
        var ean: List<String>,
        var upc: String,
        var type: String
    ) : Serializable
}

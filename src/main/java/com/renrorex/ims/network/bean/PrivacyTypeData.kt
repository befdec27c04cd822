package com.renrorex.ims.network.bean

/**
 * getTypeList compares belong exactly against "RENROREX", so case matters.
 */
data class PrivacyTypeData(
    var category_uuid: String,
    var name: String,
    var belong: String
)

/*
 * Extends BaseResponse with a mutable list of Type entries, each nesting its own list of Brand
 * icons.
 */
package com.renrorex.ims.network.bean

data class TerminalTypeResponse(
    var data: MutableList<Type>
) : BaseResponse() {
    data class Type(
        var device_type: String,
        var device_type_desc_zh: String,
        var device_type_desc_en: String,
        var device_icon_list: MutableList<Brand>
    )

    /**
     * Uses the same device_type_icon_mapping_id name as TerminalType, but non-null here.
     */
    data class Brand(
        var device_type_icon_mapping_id: Int,
        var iconUrl: String
    )
}

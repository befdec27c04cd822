package com.renrorex.ims.network.bean

/**
 * Data body 用于传递用户uuid
 */
data class UuidBody (

    /**
     * 用户uuid
     */
    var uuids : List<String>

)

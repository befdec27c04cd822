/*
 * Holds one log record as six mutable numeric fields, Java-serializable as a whole.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ResultLog (
    var log_type: Int,
    var cnt: Int,
    var status: Int,
    var timestamp: Long,
    var log_id: Int,
    var read: Int
):Serializable

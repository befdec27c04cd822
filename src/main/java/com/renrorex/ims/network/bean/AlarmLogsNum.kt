/*
 * Holds a map from string keys to integer counts, extending BaseResponse.
 */
package com.renrorex.ims.network.bean

import java.util.HashMap

data class AlarmLogsNum(
    var resp: HashMap<String, Int>
) : BaseResponse()

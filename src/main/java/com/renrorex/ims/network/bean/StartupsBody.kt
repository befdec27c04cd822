/*
 * Request body that carries a list of StartupInfo records to upload in one batch.
 */
package com.renrorex.ims.network.bean

data class StartupsBody (
    var start_list: List<StartupInfo>
)

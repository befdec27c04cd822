/*
 * Holds two Int flags, isOld and isNew; unlike the other beans, it does not extend BaseResponse.
 */
package com.renrorex.ims.network.bean

data class NVRUpgrade(
    var isOld: Int,
    var isNew: Int,
)

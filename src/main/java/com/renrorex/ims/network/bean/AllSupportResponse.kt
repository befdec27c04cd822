/*
 * Response listing supported devices in two nullable groups; each group holds device types, and
 * each type lists mode and version pairs.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class AllSupportResponse(
    var tenda: MutableList<TypeDev>?,
    var renrorex: MutableList<TypeDev>?
) :
    BaseResponse() {

    data class TypeDev(var dev_type: String, var dev_support_list: MutableList<ModeDev>) :
        Serializable {

    }


    data class ModeDev(var dev_mode: String, var dev_ver: String) : Serializable {

    }

}

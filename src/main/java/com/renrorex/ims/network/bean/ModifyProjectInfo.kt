/*
 * Holds one project record keyed by an Int id, and implements Serializable for Java serialization.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class ModifyProjectInfo(
    var id: Int,
    var project_name: String,
    var type: String,
    var address: String,
    var type_flag: Int,
    var is_new_type: Int,
    var location: List<String>
): Serializable

/*
 * Data class of two integers, project_id and is_mesh, compared by value.
 */
package com.renrorex.ims.network.bean

data class ProjectDev(
        var project_id: Int,
        var is_mesh: Int
)

/*
 * Serializable rule set that pairs a project ID with one integer setting and two integer lists.
 */
package com.renrorex.ims.network.bean.project

import java.io.Serializable
import java.util.ArrayList

data class ProjectAllRule(
    var projectId: Int,//项目 ID
    var devListSort: Int,
    var netStatusGraphs: ArrayList<Int>,
    var devListSearch: ArrayList<Int>,
) : Serializable

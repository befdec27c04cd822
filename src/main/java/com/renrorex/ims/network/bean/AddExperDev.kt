package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * 添加体验已有设备 请求参数
 *
 */
data class AddExperDev(
    var scene_name: String,
    var project_id:Int,
    var dev_list:List<ExperDevice>): Serializable

/*
 * Extends BaseResponse with a list of scene entries.
 */
package com.renrorex.ims.network.bean

/**
 * 场景分类列表
 */
data class SceneListResponse(var data: List<SceneInfo>)  : BaseResponse(){
    /**
     * Each entry pairs a scene name with an image string.
     */
    data class SceneInfo(
        var scene_name: String,
        var scene_img: String
    )
}

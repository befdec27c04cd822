/*
 * Response wrapping a list of nested scene entries with integer values.
 */
package com.renrorex.ims.network.bean

data class CommonSceneResponse(
    var scenes: List<CommonScene>
):BaseResponse(){
    /**
     * Only scene_type may be null; every other field is required at construction.
     */
    data class CommonScene(
        var sceneZh:String,
        var sceneEn:String,
        var sceneName:String,
        var sceneIconBlue:String,
        var scene_type:String?,
        var rssi_default:Int,
        var ap_rssi:Int,
        var access_rssi:Int,
    )
}

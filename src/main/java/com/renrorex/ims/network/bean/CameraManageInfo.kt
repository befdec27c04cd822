/*
 * Response model pairing aggregate camera counts with a list of channels; it extends BaseResponse,
 * and only msg is nullable.
 */
package com.renrorex.ims.network.bean

//camera list
data class CameraManageInfo(
        var statistic: StatisticInfo,
        var channels: List<CameraChannel>,
        var msg: String?
) : BaseResponse() {
    /**
     * Describes one listed camera: its channel id, model, status code, stream and network address.
     */
    data class CameraChannel(
            var chan_id: Int,
            var name: String,
            var model: String,
            var status: Int,
            var resolution: String,
            var stream: Int,
            var ip: String,
            var mac: String
    )

    /**
     * Holds aggregate counts across all cameras.
     */
    data class StatisticInfo(
            var total: Int,
            var managed: Int,
            var offline: Int,
            var total_stream: Int
    )
}

package com.renrorex.ims.network.bean

/**
 * @description 回路配置响应
 */
data class LoopConfigResponse(var devs: List<LoopConfigInfo>) : BaseResponse() {

    /**
     * 回路配置列表信息
     */
    data class LoopConfigInfo(
        /**
         * 设备sn号
         */
        var sn: String,

        /**
         * 设备在线状态 1在线 2离线
         */
        var status: Int,

        /**
         * 设备型号
         */
        var mode: String,

        /**
         * 设备名字
         */
        var name: String,

        /**
         * 回路数
         */
        var loop: Int,

        /**
         * 回路协议
         *  0光照度
         *  1开关
         *  2调光
         *  3调光调色
         *  4三基色高帧
         *  5三基色非高帧
         *  6玛兰德调光
         *  7玛兰德开关
         *  8风扇
         *  9云台
         *  10新调光调色
         *  11自定义回路
         */
        var loopProtocol: Int,

        /**
         * 支持的回路协议列表
         */
        var loopProtocolSup: List<String>?,

        /**
         * 回路是否可用
         */
        var loopProtocolEnable: Int
    )
}

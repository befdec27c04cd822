package com.renrorex.ims.network.bean

/**
 * Dev wifi set
 * Wi-Fi设置dev数据类
 * @property devType 设备类型
 * @property devMode 模式
 * @property dev_config 配置
 */
data class DevWifiSet(var sn: String = "",
                      var mesh_id: String = "",
                      var devType: String = "",
                      var devMode: String = "",
                      var dev_config: WifiCfg)

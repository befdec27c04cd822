package app.util

import com.renrorex.ims.R

/**
 * The picture a device shows until its model picture has loaded from the cloud, or when it can't:
 * chosen by device type (router, ap, switch, cpe, mesh); an unknown type gets the default device.
 */
object DeviceIconUtils {

    @JvmStatic
    fun getIconRes(mode: String?, type: String?): Int {
        return when (type?.lowercase()) {
            "router", "gateway" -> R.mipmap.router_default
            "ap" -> R.mipmap.pic_maintain_ap_outdoor
            "switch" -> R.drawable.img_poe_switch
            "cpe", "bridge" -> R.mipmap.cpe_default
            "mesh" -> R.mipmap.mesh_1
            else -> R.drawable.icon_dev_default
        }
    }
}

package app.util

import android.content.Context
import com.renrorex.ims.R

/** The port typed in [text], or [default] when it is blank or not a number. */
fun parsePortOrDefault(text: String, default: Int): Int = text.trim().toIntOrNull() ?: default

/**
 * The security type sent for a label of the Wi-Fi setup's security list: its position in that
 * list (0 = none), or 0 for a label not in it.
 */
fun securityIndexFromLabel(label: String, context: Context): Int {
    val labels = listOf(
        R.string.common_none,
        R.string.des_wpa_mixed,
        R.string.des_wpa2,
        R.string.des_wpa3,
        R.string.des_wpa2_wpa3,
        R.string.router_os_wan_ip_mode_dhcp,
        R.string.router_os_allocation_static,
        R.string.router_os_allocation_dynamic
    ).map { context.getString(it) }
    return labels.indexOf(label).coerceAtLeast(0)
}

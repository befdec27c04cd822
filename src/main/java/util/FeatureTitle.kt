/*
 * Turns a notice or alarm title code into its localized heading, with a receiver form that hands
 * off to the two-argument function.
 */
package util

import android.content.Context
import com.renrorex.ims.R

/** The heading of a notice or alarm message, by its title code. */
@JvmName("featureTitleOf")
fun featureTitle(title: Int, context: Context): String = context.getString(
    when (title) {
        0 -> R.string.dev_offline
        2 -> R.string.device_port_status
        3 -> R.string.common_upgrade_titile
        // Code 4 and codes 16 to 19 share the loop heading; codes without a branch, such as 1, 5,
        // 6 or 8, fall to the generic alarm heading.
        4, in 16..19 -> R.string.loop_status
        7 -> R.string.device_delete
        9 -> R.string.lost_connect
        in 10..15, in 20..21 -> R.string.port_status
        else -> R.string.alarm
    }
)

fun Int.featureTitle(context: Context): String = featureTitle(this, context)

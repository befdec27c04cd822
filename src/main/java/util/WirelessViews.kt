package util

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrorex.ims.R
import java.util.WeakHashMap

/**
 * The content of a bottom sheet made by [createBottomDialog]: its view, how the sheet behaves,
 * and what its reset and confirm buttons do. [dismiss] closes the sheet that shows it.
 */
interface DialogAction {
    val attributes: BottomSheetBehavior<FrameLayout>.() -> Unit
        get() = {}

    fun content(): View

    fun reset() {}

    fun confirm() {}

    fun dismiss() {
        shownActions.remove(this)?.dismiss()
    }
}

private val shownActions = WeakHashMap<DialogAction, Dialog>()

/** A bottom sheet holding [action]'s content over a reset and a confirm button; not shown yet. */
fun createBottomDialog(context: Context, action: DialogAction): Dialog {
    val dialog = BottomSheetDialog(context)
    val frame = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    frame.addView(action.content())
    val buttons = LinearLayout(context)
    buttons.addView(Button(context).apply {
        setText(R.string.reset)
        setOnClickListener { action.reset() }
    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    buttons.addView(Button(context).apply {
        setText(R.string.confirm)
        setOnClickListener {
            action.confirm()
            action.dismiss()
        }
    }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    frame.addView(buttons)
    dialog.setContentView(frame)
    dialog.behavior.apply(action.attributes)
    dialog.setOnDismissListener { shownActions.remove(action) }
    shownActions[action] = dialog
    return dialog
}

/** Opens the sheet at its full height. */
fun BottomSheetBehavior<*>.expandInit() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

/** Takes the view out of the layout that holds it, if any. */
@JvmName("detachFromParentOf")
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun detachFromParent(view: View) = view.detachFromParent()

/** Measures the view against the screen size, with the given measure-spec modes. */
@JvmName("measureViewOf")
fun View.measureView(widthMode: Int, heightMode: Int) {
    val metrics = resources.displayMetrics
    measure(
        View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, widthMode),
        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, heightMode)
    )
}

fun measureView(view: View, widthMode: Int, heightMode: Int) = view.measureView(widthMode, heightMode)

/** Sets the view's width and height in pixels; null keeps match-parent width / wrap-content height. */
fun View.setSize(width: Int?, height: Int? = null) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width ?: ViewGroup.LayoutParams.MATCH_PARENT
    params.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = params
}

/** VISIBLE when true, else GONE. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The security modes in the order of their index in a wireless setting. */
private fun securityLabels(context: Context) = listOf(
    context.getString(R.string.route_edit_wifi_safemode_none),
    context.getString(R.string.route_edit_wifi_safemode_def),
    context.getString(R.string.route_edit_wifi_sec_wpa_psk),
    context.getString(R.string.route_edit_wifi_sec_wpa2_psk),
    context.getString(R.string.router_wlan_wlanconfig_network_encryption_wpa),
    context.getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2),
    context.getString(R.string.router_wlan_wlanconfig_network_encryption_wpawpa2),
    context.getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2wpa2)
)

/** The label of security mode [index]; empty for none or an index with no mode. */
fun securityLabelFromIndex(index: Int?, context: Context): String =
    if (index == null) "" else securityLabels(context).getOrElse(index) { "" }

/** The index of the security mode labelled [label]; -1 for a label that names none. */
fun securityIndexFromLabel(label: String, context: Context): Int = securityLabels(context).indexOf(label)

/** The app's information dialog (title, message, button text) with no click handling yet. */
fun Context.createCustomDialog(title: String, content: String, button: String): dialog.DialogBuilder =
    app.util.DialogFactory.createInfoDialog(this, title, content, button)

/**
 * The days set in [bits] (seven slots, Monday first, 1 = on) as day numbers in ascending order
 * joined by commas, numbered as the schedule lists read them (WifiTimeAdapter): Sunday is 1 and
 * Monday to Saturday are 2..7, e.g. [1,0,1,0,0,0,1] gives "1,2,4".
 */
fun formatWeekDays(bits: List<Int>): String =
    bits.withIndex().filter { it.value == 1 }.map { (it.index + 1) % 7 + 1 }.sorted().joinToString(",")

/** The seven Monday-first slots (1 = on) of a day list written by [formatWeekDays]; "" gives none. */
fun parseWeekBits(days: String): MutableList<Int> {
    val bits = MutableList(7) { 0 }
    days.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
        val day = it.toIntOrNull() ?: return@forEach
        if (day in 1..7) bits[(day + 5) % 7] = 1
    }
    return bits
}

private val FACTORY_SSID = Regex("^[A-Za-z]+[_-][0-9A-Fa-f]{4,6}(?:[_-]5G)?$")

/**
 * Whether the SSID still has the form a device ships with: a maker's name, "_" or "-", then the
 * last four to six hex digits of its MAC, optionally marked 5G (e.g. "Net_1A2B3C", "Net_1A2B3C_5G").
 */
@JvmName("isDefaultSsidOf")
fun String.isDefaultSsid(): Boolean = FACTORY_SSID.matches(this)

fun isDefaultSsid(ssid: String): Boolean = ssid.isDefaultSsid()

package util

import android.animation.LayoutTransition
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.EditText
import android.text.style.ForegroundColorSpan
import android.text.method.PasswordTransformationMethod
import android.text.method.HideReturnsTransformationMethod
import android.text.SpannableString
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import dialog.DialogCustomView
import dialog.PopupDialog

/** VISIBLE when true, else GONE. */
fun View.setViewVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** INVISIBLE when true (keeps its space), else VISIBLE. */
fun View.setViewInvisible(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

fun showView(vararg views: View) = views.forEach { it.showView() }

fun hideView(vararg views: View) = views.forEach { it.hideView() }

fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/** Sets the margins in pixels; the view must sit in a layout with margins. */
@JvmName("setMarginsPxOf")
fun View.setMarginsPx(left: Float, top: Float, right: Float, bottom: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    layoutParams = params
}

fun setMarginsPx(view: View, left: Float, top: Float, right: Float, bottom: Float) =
    view.setMarginsPx(left, top, right, bottom)

/**
 * A dialog without title or frame whose content, built by [content] for the dialog, sits at
 * [gravity] of the window across its whole width. It is not shown yet.
 */
fun createGravityDialog(context: Context, gravity: Int, content: (Dialog) -> View): Dialog {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(content(dialog))
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(gravity)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    return dialog
}

@JvmName("createGravityDialogIn")
fun Context.createGravityDialog(gravity: Int, content: (Dialog) -> View): Dialog =
    createGravityDialog(this, gravity, content)

fun createBottomDialog(context: Context, content: (Dialog) -> View): Dialog =
    createGravityDialog(context, Gravity.BOTTOM, content)

@JvmName("createBottomDialogIn")
fun Context.createBottomDialog(content: (Dialog) -> View): Dialog = createBottomDialog(this, content)

/** Shows a centred, uncancelable busy popup and takes it away after [millis]. */
fun showCenterDialogFor(context: Context, millis: Long): PopupDialog {
    val popup = PopupDialog.newDialog(context)
        .setContentHolder(DialogCustomView(ProgressBar(context)))
        .setGravity(Gravity.CENTER)
        .setCancelable(false)
        .create()
    popup.show()
    Handler(Looper.getMainLooper()).postDelayed({ if (popup.isShowing) popup.dismiss() }, millis)
    return popup
}

@JvmName("showCenterDialogIn")
fun Context.showCenterDialogFor(millis: Long): PopupDialog = showCenterDialogFor(this, millis)

/** Adds the filters after those the view already has. */
fun TextView.addInputFilters(vararg added: InputFilter) {
    filters = filters + added
}

fun TextView.limitInputLength(max: Int) = addInputFilters(InputFilter.LengthFilter(max))

/** A filter that drops every part of the typed text that matches this pattern. */
@JvmName("regexAcceptFilterOf")
fun String.regexAcceptFilter(): InputFilter {
    val regex = Regex(this)
    return InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned, _: Int, _: Int ->
        val kept = regex.replace(source, "")
        if (kept.length == source.length) null else kept
    }
}

/** A filter that refuses typed text unless the whole of it matches this pattern. */
@JvmName("regexRejectFilterOf")
fun String.regexRejectFilter(): InputFilter {
    val regex = Regex(this)
    return InputFilter { source: CharSequence, _: Int, _: Int, _: Spanned, _: Int, _: Int ->
        if (source.isEmpty() || regex.matches(source)) null else ""
    }
}

fun regexRejectFilter(pattern: String): InputFilter = pattern.regexRejectFilter()

fun regexAcceptFilter(pattern: String): InputFilter = pattern.regexAcceptFilter()

@JvmName("defaultIfEmptyOf")
fun String?.defaultIfEmpty(default: String): String = if (isNullOrEmpty()) default else this

fun defaultIfEmpty(value: String?, default: String): String = value.defaultIfEmpty(default)

/** The number in the text, or [default] when there is none; [onError] hears why. */
@JvmOverloads
fun String?.parseIntOrDefault(default: Int = 0, onError: ((Throwable) -> Unit)? = null): Int = try {
    this!!.trim().toInt()
} catch (e: RuntimeException) {
    onError?.invoke(e)
    default
}

@JvmOverloads
fun String?.parseLongOrDefault(default: Long = 0L, onError: ((Throwable) -> Unit)? = null): Long = try {
    this!!.trim().toLong()
} catch (e: RuntimeException) {
    onError?.invoke(e)
    default
}

/** Rounds the corners of the view's shape background: top-left, top-right, bottom-right, bottom-left. */
fun setCornerRadius(view: View, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    val shape = view.background?.mutate() as? GradientDrawable ?: GradientDrawable().also { view.background = it }
    shape.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/** Animates the group's children as they come, go and resize, each change taking [duration] ms. */
fun animateLayoutChange(group: ViewGroup, duration: Long) {
    group.layoutTransition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        setDuration(duration)
    }
}

/** Lays this view over the whole content of [activity], leaving any earlier parent. */
@JvmName("attachToActivityOf")
fun View.attachToActivity(activity: Activity) {
    (parent as? ViewGroup)?.removeView(this)
    activity.findViewById<ViewGroup>(android.R.id.content)
        .addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun attachToActivity(view: View, activity: Activity) = view.attachToActivity(activity)

private val VLAN_ITEM = Regex("^(\\d{1,4})(?:-(\\d{1,4}))?$")

/**
 * A VLAN list is ids 1-4094 or ranges "low-high" of them, split by commas, e.g. "1,10-20,4094".
 */
fun isValidVlanList(text: String): Boolean {
    if (text.isEmpty()) return false
    return text.split(",").all { item ->
        val match = VLAN_ITEM.matchEntire(item.trim()) ?: return@all false
        val low = match.groupValues[1].toInt()
        val high = match.groupValues[2].ifEmpty { match.groupValues[1] }.toInt()
        low in 1..4094 && high in low..4094
    }
}

/** Every VLAN id a valid list names, ranges spelt out, e.g. "1,3-5" gives 1, 3, 4, 5. */
fun splitVlanList(text: String): List<String> = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    .flatMap { item ->
        val match = VLAN_ITEM.matchEntire(item)
        if (match == null || match.groupValues[2].isEmpty()) listOf(item)
        else (match.groupValues[1].toInt()..match.groupValues[2].toInt()).map { it.toString() }
    }

fun String.countOccurrences(part: String): Int =
    if (part.isEmpty()) 0 else windowed(part.length).count { it == part }

fun Collection<*>?.isEmptyCollection(): Boolean = this == null || isEmpty()

fun String?.orDefault(default: String = ""): String = this ?: default

fun parseIntOrZero(text: String?): Int = text.parseIntOrDefault(0)

fun toLongSafely(text: String?): Long = text.parseLongOrDefault(0L)

fun setVisibleOrGone(view: View, visible: Boolean) = view.setViewVisible(visible)

fun Context.dpToFloatPx(dp: Float): Int = dpToPx(this, dp)

/** This many dp in pixels, by the screen's density. */
val Float.dp2Px: Float
    get() = this * Resources.getSystem().displayMetrics.density + 0.5f

/** Shows or hides the password in [text] and marks this eye icon selected while it shows. */
fun ImageView.toggleTextVisibility(text: TextView) {
    val hidden = text.transformationMethod is PasswordTransformationMethod
    text.transformationMethod = if (hidden) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    isSelected = hidden
    if (text is EditText) text.setSelection(text.text.length)
}

/** [text] with every occurrence of each part in the highlight colour. */
fun highlightMatches(text: String, vararg parts: String, context: Context): CharSequence {
    val spannable = SpannableString(text)
    val color = context.resources.getColor(android.R.color.holo_blue_dark, context.theme)
    for (part in parts) {
        if (part.isEmpty()) continue
        var start = text.indexOf(part)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(part, start + part.length)
        }
    }
    return spannable
}

fun highlightMatch(text: String, part: String, context: Context): CharSequence = highlightMatches(text, part, context = context)

/** This many dp in pixels by the screen's density, for code that holds no context. */
fun dpToPxApp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** JSON text re-written in compact form; text that is not JSON comes back as it was. */
fun normalizeJson(json: String): String = try {
    JsonParser.parseString(json).toString()
} catch (e: JsonParseException) {
    json
}

/** The client number this app reports itself as: the platform 0 that its logins send. */
fun getClientType(): Int = 0

/** The text sent with a usage event for a feature: the feature's key. */
fun analyticsDescription(feature: String): String = feature

/** Whether this build shows the maker's logo (the bool resource branded_build) or the neutral one. */
fun isBrandedBuild(): Boolean =
    com.renrorex.ims.cons.RenrorexApplication.getContext().resources.getBoolean(com.renrorex.ims.R.bool.branded_build)

// Helpers of the gateway and VLAN screens
/** A centred dialog without title or frame whose content [content] builds; not shown yet. */
fun createDialog(context: Context, content: (Dialog) -> View): Dialog = createGravityDialog(context, Gravity.CENTER, content)

/** Shows a centred, uncancelable busy popup and takes it away after [millis]. */
fun showLoadingPopup(context: Context, millis: Long): com.orhanobut.dialogplus.DialogPlus {
    val popup = com.orhanobut.dialogplus.DialogPlus.newDialog(context)
        .setContentHolder(com.orhanobut.dialogplus.ViewHolder(ProgressBar(context)))
        .setGravity(Gravity.CENTER)
        .setCancelable(false)
        .create()
    popup.show()
    Handler(Looper.getMainLooper()).postDelayed({ if (popup.isShowing) popup.dismiss() }, millis)
    return popup
}

/** Whether the touch [ev] falls inside this view on the screen; a missing view holds none. */
fun View?.isTouchInside(ev: android.view.MotionEvent): Boolean {
    if (this == null) return false
    val location = IntArray(2)
    getLocationOnScreen(location)
    return ev.rawX >= location[0] && ev.rawX <= location[0] + width && ev.rawY >= location[1] && ev.rawY <= location[1] + height
}

// The device password screen
/** The picture a device shows until its model picture loads. */
fun getDeviceDefaultIcon(mode: String?, type: String?): Int = app.util.DeviceIconUtils.getIconRes(mode, type)

/** Whether this is a usable device password (8 to 32 printable ASCII characters). */
fun String.isValidPassword(): Boolean = com.renrorex.ims.utils.DetectedDataValidation.isValidPassword(this)

// The trusted-port screen
/** The picture a device of this model shows until its model picture loads, by device type. */
fun String?.placeholderFor(type: String): Int = app.util.DeviceIconUtils.getIconRes(this, type)

/** Whether both lists hold the same elements, in any order and ignoring repeats. */
fun <T> haveSameElements(first: Collection<T>, second: Collection<T>): Boolean = first.toSet() == second.toSet()

// The icons of a switch port row (the same rules as PortTerminalAdapter)
private fun com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.isLinked(): Boolean =
    group.isNullOrEmpty() && port_label != 4 && (opposite_info.isNullOrEmpty() || opposite_info[0].op_mac == null)

/** The background behind the port's label icon: blue when linked, dark blue otherwise. */
fun com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.portIconRes(): Int =
    if (isLinked()) com.renrorex.ims.R.drawable.shape_port_terminal_blue_shadow else com.renrorex.ims.R.drawable.shape_port_terminal_dark_blue_shadow

/** The icon of the port's feature label; 0 for labels 1, 4 and unknown ones. */
fun com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.portLabelRes(): Int = when (port_label) {
    2 -> com.renrorex.ims.R.mipmap.ic_boot_loop_detection
    3 -> com.renrorex.ims.R.mipmap.ic_cable_diagnosis
    5 -> com.renrorex.ims.R.mipmap.ic_port_feature_qinq
    6 -> com.renrorex.ims.R.mipmap.ic_port_isolate
    7 -> com.renrorex.ims.R.mipmap.ic_broadcast_storm
    8 -> com.renrorex.ims.R.mipmap.ic_port_mirror
    9 -> com.renrorex.ims.R.mipmap.ic_port_separate
    10 -> com.renrorex.ims.R.mipmap.ic_broadcast_storm_unicast
    11 -> com.renrorex.ims.R.mipmap.ic_port_filtration
    12 -> com.renrorex.ims.R.mipmap.ic_port_mirror_dst
    else -> 0
}

/** The PoE light of the port: a power fault, flashing (status 2), or on while it draws power; 0 for none. */
fun com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.portTagRes(
    poeList: List<com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.Poe>?
): Int {
    val poe = poeList?.firstOrNull { it.new_port == port || it.port.toString() == port } ?: return 0
    return when {
        poePowerException == 1 -> com.renrorex.ims.R.mipmap.ic_poe_light_on
        poe.status == 2 -> com.renrorex.ims.R.mipmap.ic_poe_flash_on
        poe.status != 0 && poe.power > 0.0 -> com.renrorex.ims.R.mipmap.ic_poe_static_on
        else -> 0
    }
}

/** The port picture: optical ports (port_type 0) or upper/lower electrical ones, grey when linked. */
fun com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.portStatusTextRes(upper: Boolean): Int =
    if (isLinked()) {
        if (port_type == 0) com.renrorex.ims.R.mipmap.port_gray_spf_down else if (upper) com.renrorex.ims.R.mipmap.port_gray_up else com.renrorex.ims.R.mipmap.port_gray_down
    } else {
        if (port_type == 0) com.renrorex.ims.R.mipmap.port_disable_spf else if (upper) com.renrorex.ims.R.mipmap.port_disable_up else com.renrorex.ims.R.mipmap.port_disable_down
    }

// The channel list of the AP-mode screen
/** The channel number a label names (for example "36" or "149"); 0 when it names none. */
fun toChannelNumber(label: String): Int = Regex("\\d+").find(label)?.value?.toIntOrNull() ?: 0


// The two-argument form the screens call: VISIBLE when true, else GONE.
@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = view.setViewVisible(visible)

// ChooseDevLayout's slide animation: a float property of this view animated over the values.
fun View.createFloatAnimator(property: String, duration: Long, vararg values: Float): android.animation.ObjectAnimator =
    android.animation.ObjectAnimator.ofFloat(this, property, *values).setDuration(duration)

// The product lists' version check, the one app.privacy.VersionUtils holds.
fun String?.isValidVersion(): Boolean = app.privacy.VersionUtils.isValidVersion(this)

// The picture viewers' save: the picture at url is fetched off the main thread and handed to
// the gallery save, which reports how it went (name is not used by it).
@JvmOverloads
fun Context.saveImageFromUrl(url: String, name: String = "") {
    val context = this
    Thread {
        val bitmap = try {
            com.bumptech.glide.Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
        Handler(Looper.getMainLooper()).post {
            if (bitmap == null) {
                com.renrorex.ims.widget.ToastUtils.showError(com.renrorex.ims.R.string.cloud_save_fail)
            } else {
                app.util.ScreenshotUtil.saveBitmapToGallery(context, bitmap)
            }
        }
    }.start()
}

// The two-argument form: INVISIBLE when true, else VISIBLE.
@JvmName("setViewInvisibleOf")
fun setViewInvisible(view: View, invisible: Boolean) = view.setViewInvisible(invisible)

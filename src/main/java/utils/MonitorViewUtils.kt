package utils

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import util.createGravityDialog

/** The text, or "--" when there is none. */
fun String?.getStr(): String = if (isNullOrEmpty()) "--" else this

fun String?.toFloatOrDefault(default: Float = 0f): Float = this?.trim()?.toFloatOrNull() ?: default

/** Visible, or invisible while keeping its space. */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Limits the input to [max] characters. */
class InputFilterLength(max: Int) : InputFilter.LengthFilter(max)

/** A text with one part drawn in the theme colour. */
class SpanBuilder(private val context: Context, private val themeColor: Int) {
    private var text = ""
    private var part = ""

    /** [text] is shown; [part] is coloured where it occurs in it, or added at its end. */
    fun setText(text: String, part: String): SpanBuilder {
        this.text = if (text.contains(part)) text else text + part
        this.part = part
        return this
    }

    fun applyTo(view: TextView, bold: Boolean) {
        val span = SpannableString(text)
        val start = text.indexOf(part)
        if (part.isNotEmpty() && start >= 0) {
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, themeColor)), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) span.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = span
    }
}

object TimeUtils {
    /** Seconds as days, hours and minutes, e.g. 90061 gives "1d 1h 1m". */
    fun formatDuration(seconds: Long): String {
        val d = seconds / 86400
        val h = seconds % 86400 / 3600
        val m = seconds % 3600 / 60
        return if (d > 0) "${d}d ${h}h ${m}m" else if (h > 0) "${h}h ${m}m" else "${m}m"
    }
}

/*
 * Builds styled text for a TextView. Each styling method starts a new SpannableStringBuilder from
 * its text and replaces the one held before, so only the last call's spans reach the view when
 * applyTo sets the text. Clickable spans pass a match number to the listener given to setListener,
 * and each span ignores clicks that come within 800 ms of its previous click. Colored and
 * clickable text both use the constructor's color resource, and clickable text can be underlined.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/**
 * 功能描述: 富文本设置
 */
public class HighlightTextBuilder(
    val mContext: Context,
    val underline: Boolean = false,
    val color: Int = android.R.color.holo_blue_light
){
    /**
     * While this is null, clicks on spans do nothing.
     */
    private var listener: TextClickListener?=null

    private var builder: SpannableStringBuilder? = null

    //字体加粗
    fun boldTargets(textContent: String, vararg targets: String): HighlightTextBuilder {
        val indexRange = SpannableStringBuilder()
        builder = indexRange
        indexRange.append(textContent)
        for (i in targets) {
            // Only the first occurrence of each target is bolded. A target that is not found gets
            // an empty 0–0 span.
            var start = textContent.indexOf(i)
            var end = start + i.length
            if (start == -1) {
                start = 0
                end = 0
            }
            val httpWhiteSpan =
                StyleSpan(Typeface.BOLD)
            indexRange.setSpan(httpWhiteSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return this
    }
    fun setListener(listener: TextClickListener){
        this.listener =listener
    }
    //设置可点击文字
    fun clickTargets(textContent: String, vararg targets: String): HighlightTextBuilder {
        val indexRange = SpannableStringBuilder()
        builder = indexRange
        indexRange.append(textContent)

        targets.forEachIndexed{ index, item ->
            var start = textContent.indexOf(item)
            var end = start + item.length
            if (start == -1) {
                start = 0
                end = 0
            }
            // The index is the target's position in the vararg list. A missing target keeps its
            // number but gets an empty span, so nothing in the text can report it.
            indexRange.setSpan(ClickSpan(index), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return this
    }
    inner class ClickSpan(private val index:Int) :ClickableSpan(){
        /**
         * Each span keeps its own time, so the 800 ms debounce does not stop clicks on a different
         * span.
         */
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val clickTimeSpace = 800
            if((System.currentTimeMillis() - lastClickTime)< clickTimeSpace){
                return
            }
            lastClickTime = System.currentTimeMillis()
            listener?.onClickText(index)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // color is a resource id, not a color value, so it is resolved through the resources
            // each time the span is drawn.
            ds.color = mContext.resources.getColor(color)
            ds.isUnderlineText = underline
        }
    }

    //字体颜色
    fun colorTargets(textContent: String, target: String): HighlightTextBuilder {
        val indexRange = SpannableStringBuilder(textContent)
        builder = indexRange
        var indexOf = 0
        while(indexOf != -1){
            // Matches are case-insensitive and do not overlap, because the search resumes right
            // after each match. For example, "ab" in "ABxab" colors 0–2 and 3–5.
            indexOf = textContent.indexOf(target,indexOf, ignoreCase = true)
            if (indexOf != -1){
                val temp = target.length + indexOf
                indexRange.setSpan(ForegroundColorSpan(mContext.resources.getColor(color)), indexOf, temp, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                indexOf = temp
            }
        }
        return this
    }


    //设置skipStr最后一次出现之后的target才可以点击
    fun clickAfterSkip(textContent: String, target: String, skipStr: String=""): HighlightTextBuilder {
        val indexRange = SpannableStringBuilder()
        builder = indexRange
        var indexOf = 0
        // The search starts where skipStr last begins. If skipStr is non-empty but not found,
        // lastIndexOf gives -1, the loop never runs, and nothing becomes clickable.
        if(skipStr.isNotEmpty()){
            indexOf = textContent.lastIndexOf(skipStr)
        }
        indexRange.append(textContent)
        var position = 0
        while(indexOf != -1){
            indexOf = textContent.indexOf(target,indexOf)
            if (indexOf != -1){
                val temp = target.length + indexOf
                // Matching here is case-sensitive, and position counts only matches after the skip
                // point. For example, in "see terms, agree terms" with skipStr "agree", only the
                // "terms" at 17 is clickable, as index 0.
                indexRange.setSpan(ClickSpan(position), indexOf, temp, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                position++
                indexOf = temp
            }
        }

        return this
    }

    public fun applyTo(textView: TextView, clickable:Boolean = true):HighlightTextBuilder{
        if (clickable){
            // A ClickableSpan only gets onClick through LinkMovementMethod, and the transparent
            // highlight hides the colored box that would show on press.
            textView.highlightColor = Color.TRANSPARENT
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // builder stays null until a styling method has run.
        textView.text = builder
        return this
    }

    interface TextClickListener{
        public fun onClickText(index: Int)
    }
}

/*
 * A ZTextView that shortens long text to a prefix followed by a delimiter and a tail, and makes
 * that tail tappable. The delimiter, tail, tail color, length limit and truncate switch come from
 * XML attributes, falling back to string resources and field defaults. setTextWithTruncation cuts
 * by character count, setText(TextData, …) cuts by measured pixel width so a suffix button's text
 * fits, and setExpandableText applies the styling now and posts a TruncatedTextRunnable to do the
 * cut later on the UI thread. Each way of cutting installs LinkMovementMethod so clickable spans
 * in the text receive taps.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.tvswitch.TruncatedClickSpan
import app.ui.tvswitch.TruncatedTextRunnable

class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {

    private var viewCache: HashMap<Int, View?>? = null
    var tailText: String = context.getString(R.string.expandable_tail_text)
    var delimiter: String = context.getString(R.string.expandable_text_delimiter)
    /**
     * Only init assigns this in the shown code: the XML tailColor, or the current text color when
     * that attribute is absent.
     */
    var tailColor: Int = 0
    /**
     * The length limit in characters used by setTextWithTruncation; pixel widths are not
     * considered there.
     */
    var truncateLength: Int = 80
    var truncate: Boolean = true
    var showFullTextOnClick = true
    var bufferSuffixChars = 5
    var tailClickListener: View.OnClickListener? = null

    init {
        context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZTruncatedTextView, defStyleAttr, defStyleRes)?.apply {
            tailText = getString(R.styleable.ZTruncatedTextView_tailText) ?: tailText
            delimiter = getString(R.styleable.ZTruncatedTextView_delimiter) ?: delimiter
            tailColor = getColor(R.styleable.ZTruncatedTextView_tailColor, currentTextColor)
            truncateLength = getInt(
                R.styleable.ZTruncatedTextView_truncateLength,
                truncateLength
            )
            truncate = getBoolean(
                R.styleable.ZTruncatedTextView_truncate,
                truncate
            )
            recycle()
        }
    }

    /**
     * Returns false only for null or empty text. As a side effect, it restores a delimiter or tail
     * that was set to empty back to its string resource before either is measured or concatenated.
     */
    fun ensureDefaultTexts(text: CharSequence?): Boolean {
        if (TextUtils.isEmpty(text)) {
            return false
        }
        if (TextUtils.isEmpty(delimiter)) {
            delimiter = context.getString(R.string.expandable_text_delimiter)
        }
        if (TextUtils.isEmpty(tailText)) {
            tailText = context.getString(R.string.expandable_tail_text)
        }

        return true
    }

    /**
     * start and end must lie within text, or subSequence throws. Both spans cover exactly the last
     * tailText.length characters, which is the tail, and the click span receives the full
     * untruncated text.
     */
    fun setTruncatedText(text: CharSequence, start: Int, end: Int) {
        movementMethod = LinkMovementMethod.getInstance()
        val truncatedText: CharSequence = TextUtils.concat(
            text.subSequence(start, end),
            delimiter,
            tailText
        )
        val spannableString = SpannableString(truncatedText)
        spannableString.setSpan(
            TruncatedClickSpan(
                this,
                text
            ),
            spannableString.length - tailText.length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableString.length - tailText.length, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setText(spannableString)
    }

    fun setTextWithTruncation(text: CharSequence) {
        if (!ensureDefaultTexts(text)) {
            return
        }
        text.length.let {
            // The text is cut only when cutting actually shortens it. Example: with truncateLength
            // 80, a 3-character delimiter and a 9-character tail, a 92-character text stays whole,
            // while a 93-character text becomes 80 + 3 + 9 = 92 characters.
            if (it > truncateLength + delimiter.length + tailText.length && truncate) {
                setTruncatedText(text, 0, truncateLength)
            } else {
                setText(text)
            }
        }
    }

    /**
     * Shows a dish description beside its image: [endPadding] pixels stay free at the view's end,
     * and the text is truncated with its tail as usual.
     */
    fun setDescriptionText(text: CharSequence, endPadding: Float) {
        // Only the end padding is replaced; start, top and bottom keep their current values.
        setPaddingRelative(paddingStart, paddingTop, endPadding.toInt(), paddingBottom)
        setTextWithTruncation(text)
    }

    companion object {

        fun setTruncatedTextWrapper(view: ZTruncatedTextView, text: CharSequence, truncate: Boolean, bufferChars: Int) {
            view.setTextWithTruncation(text)
        }

        fun setExpandableText(view: ZTruncatedTextView, data: ZTextData?, maxLines: Int, delimiter: String, tail: String, bufferChars: Int = 6, updateFontId: Int = R.font.okra_medium, showFullTextOnClick: Boolean = true) {
            view.run {
                // A null data, a null maxLines or Int.MIN_VALUE all fall back to the maxLines
                // argument.
                data?.maxLines.let {
                    this.maxLines = if (it == Int.MIN_VALUE || it == null) maxLines else it
                }

                // The data's styling is applied before the runnable is queued, so the runnable
                // sees the text already set.
                setZTextDataDefault(data)

                // post queues the runnable on the UI thread, so the cut happens after this call
                // returns, not during it.
                post(
                    TruncatedTextRunnable(
                        this,
                        data,
                        updateFontId,
                        showFullTextOnClick,
                        bufferChars,
                        delimiter,
                        tail
                    )
                )
            }
        }
    }

    /**
     * Keeps its own cache, separate from the one in ZTextView, with the same behavior: misses are
     * stored as null and retried.
     */
    override fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf<Int, View?>()
        }

        return viewCache.run {
            var view = this?.get(id)

            if (view == null) {
                view = findViewById(id)
                this?.put(id, view)
            }

            view
        }
    }

    /**
     * Shows [data]'s text followed by its suffix button's text as a tappable tail that hands the
     * button's click action to [onSuffixClick]. When [availableWidth] (pixels, 0 or less for
     * unknown) can't hold both, the text is cut and [delimiter] put before the tail.
     */
    fun setText(data: TextData?, availableWidth: Float, onSuffixClick: (ActionItemData?) -> Unit) {
        val text = data?.text
        // An empty or null text hides the view entirely. A later call with text shows the view
        // again.
        if (text.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setTextDataDefault(data)
        val suffix = data.suffixButton
        val tail = suffix?.text
        if (tail.isNullOrEmpty()) {
            setText(text)
            return
        }
        // When everything fits, a single space separates text and tail. This matches the "$text
        // $tail" string that is measured on the next line.
        var body: CharSequence = "$text "
        // availableWidth of 0 or less skips measuring, so text and tail are shown whole. Example:
        // at width 300, if the full line measures 340, room is 300 minus the width of the
        // delimiter plus tail; breakText counts how many leading characters fit in that room.
        if (availableWidth > 0 && paint.measureText("$text $tail") > availableWidth) {
            val room = availableWidth - paint.measureText(delimiter + tail)
            val fit = if (room > 0) paint.breakText(text, true, room, null) else 0
            // If there is no room, fit is 0 and the body is just the delimiter. trimEnd drops
            // spaces left before the delimiter by the cut.
            body = TextUtils.concat(text.substring(0, fit.coerceIn(0, text.length)).trimEnd(), delimiter)
        }
        val spannable = SpannableString(TextUtils.concat(body, tail))
        // The tail always sits at the end, so its start is found from the combined length rather
        // than from the body.
        val start = spannable.length - tail.length
        spannable.setSpan(SuffixClickSpan(suffix, onSuffixClick), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // When the suffix color can't be resolved, no color span is added.
        context.getColorFromData(suffix.color)?.let {
            spannable.setSpan(ForegroundColorSpan(it), start, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannable)
    }

    /** The tail's tap: fires the suffix button's click action. */
    private class SuffixClickSpan(
        val button: ButtonData,
        val fire: (ActionItemData?) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = fire(button.clickAction)

        /**
         * super is not called, so the tail gets neither an underline nor the default link color.
         * It keeps the text color unless the ForegroundColorSpan above sets one.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
}

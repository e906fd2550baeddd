package app.spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Handles text wrapped in "<i>": the range is set in italics. The typeface argument keeps the
 * constructor in line with the other tag parsers.
 */
class ItalicParser(val typeface: Int) : TagParser {

    override fun getTag(): String = "<i>"

    override fun applyUnderline(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        ssb.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}

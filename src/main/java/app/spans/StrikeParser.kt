package app.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan

/**
 * Handles text wrapped in "<s>": the range is struck through. The typeface argument keeps the
 * constructor in line with the other tag parsers.
 */
class StrikeParser(val typeface: Int) : TagParser {

    override fun getTag(): String = "<s>"

    override fun applyUnderline(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        ssb.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}

package app.spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Handles text wrapped in "<b>": the range gets a StyleSpan of the given typeface style
 * (1 = Typeface.BOLD).
 */
class BoldParser(private val typeface: Int) : TagParser {

    override fun getTag(): String = "<b>"

    override fun applyUnderline(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder {
        ssb.setSpan(StyleSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }
}

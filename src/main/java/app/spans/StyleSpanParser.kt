/*
 * Replaces each <tag|text> marker in a copy of the input with its inner text in bold. It rescans
 * from the start after each replacement, because offsets shift. The tag part isn't used here,
 * while RichTextFormatter's context path reads it as weight and size.
 */
package app.spans

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.zomato.commons.logging.ZCrashLogger
import java.util.regex.Pattern

class StyleSpanParser : SpanParser {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(stringBuilder)
        var matcher = STYLE_TAG_PATTERN.matcher(ssb)
        while (matcher.find()) {
            matcher.group(2)
            var start = -1
            var end = -1
            try {
                start = matcher.start(4)
                end = matcher.end(4)
            } catch (e: IllegalStateException) {
                ZCrashLogger.logException(e)
            }
            // The replacement and bold span happen only when group 4's bounds were read.
            if (start != -1 && end != -1) {
                val textSubsequence = ssb.subSequence(start, end)
                // For example, "a<x|Hi>" matches from 1 to 7 and becomes "aHi", and bold covers 1
                // to 3.
                ssb.replace(matcher.start(), matcher.end(), textSubsequence)

                ssb.setSpan(
                    StyleSpan(Typeface.BOLD),
                    matcher.start(),
                    matcher.start() + textSubsequence.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            matcher = STYLE_TAG_PATTERN.matcher(ssb)
        }
        return ssb
    }

    companion object {
        /**
         * Group 2 is the tag and group 4 the text. The lazy quantifiers stop at the first | and
         * the first > after it.
         */
        val STYLE_TAG_PATTERN: Pattern = Pattern.compile("(\\<)(.+?)(\\|)(.+?)(\\>)")
        /**
         * Splits a tag such as "bold-600" into its weight and size parts.
         */
        val SEPARATOR_REGEX = "-".toRegex()
    }
}

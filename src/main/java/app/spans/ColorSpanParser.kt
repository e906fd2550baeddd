/*
 * Replaces each {color|text} marker in a copy of the input with its inner text, colored with the
 * resource color found by name. Every replacement changes the text's offsets, so the loop builds a
 * new matcher and rescans from the start until no marker is left. The builder passed in is not
 * edited.
 */
package app.spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger
import java.util.regex.Pattern

class ColorSpanParser : SpanParser {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        val result = SpannableStringBuilder(stringBuilder)
        var colorMatcher = COLOR_TAG_PATTERN.matcher(result)

        while (colorMatcher.find()) {
            val color = colorMatcher.group(2)
            var start = -1
            var end = -1
            try {
                start = colorMatcher.start(4)
                end = colorMatcher.end(4)
            } catch (e: IllegalStateException) {
                ZCrashLogger.logException(e)
            }

            // The replacement and span setup run only when group 4's bounds were read.
            if (start != -1 && end != -1) {
                val textSubsequence = result.subSequence(start, end)
                // For example, "a{red|hi}b" matches from 1 to 9 and becomes "ahib", and the span
                // covers 1 to 3, which is "hi".
                result.replace(colorMatcher.start(), colorMatcher.end(), textSubsequence)
                val colorSpan = ForegroundColorSpan(ResourceHelper.getColorByName(color))
                result.setSpan(
                    colorSpan,
                    colorMatcher.start(),
                    colorMatcher.start() + textSubsequence.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            colorMatcher = COLOR_TAG_PATTERN.matcher(result)
        }
        return result
    }

    companion object {
        /**
         * Group 2 is the color name and group 4 the text; the lazy quantifiers stop at the first |
         * and the first } after it.
         */
        val COLOR_TAG_PATTERN: Pattern = Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})")
    }
}

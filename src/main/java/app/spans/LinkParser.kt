/*
 * Turns each [text](link) marker into its text with a clickable LinkSpan that holds the link.
 * Unlike the other span parsers, it edits the given builder in place and returns that same
 * instance. After each replacement it starts a new matcher, because the earlier offsets no longer
 * hold.
 */
package app.spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.zomato.commons.logging.ZCrashLogger
import java.util.regex.Pattern

class LinkParser : SpanParser {

    override fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder {
        var linkMatcher = LINK_PATTERN.matcher(stringBuilder)

        while ((linkMatcher.find())) {
            val link = linkMatcher.group(4)
            var start = -1
            var end = -1
            try {
                start = linkMatcher.start(2)
                end = linkMatcher.end(2)
            } catch (e: IllegalStateException) {
                ZCrashLogger.logException(e)
            }

            if (start != -1 && end != -1) {
                val textSubsequence = stringBuilder.subSequence(start, end)
                // For example, "a[go](x)" matches from 1 to 8 and becomes "ago", and the span
                // covers 1 to 3 with link "x".
                stringBuilder.replace(linkMatcher.start(), linkMatcher.end(), textSubsequence)
                val linkClickableSpan = LinkSpan(link)
                stringBuilder.setSpan(
                    linkClickableSpan,
                    linkMatcher.start(),
                    linkMatcher.start() + textSubsequence.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            linkMatcher = LINK_PATTERN.matcher(stringBuilder)
        }
        return stringBuilder
    }

    private companion object {
        /**
         * Group 2 is the shown text and group 4 the link target.
         */
        private val LINK_PATTERN = Pattern.compile("(\\[)(.+?)(]\\()(.+?)(\\))")
    }
}

package app.spans

import android.text.SpannableStringBuilder

/**
 * Rewrites markup in the builder and returns the styled result.
 */
interface SpanParser {
    fun apply(stringBuilder: SpannableStringBuilder): SpannableStringBuilder
}

package app.spans

import android.text.SpannableStringBuilder

/**
 * A paired markup tag (such as "<b>") that RichTextFormatter strips from the text; the parser then
 * styles the range the tag pair enclosed.
 */
interface TagParser {
    fun getTag(): String

    fun applyUnderline(ssb: SpannableStringBuilder, start: Int, end: Int): SpannableStringBuilder
}

/*
 * Truncates each insertion at its first surrogate, non-spacing mark or other-symbol character and
 * keeps only the characters before it. As an object, it is a single instance with no state.
 */
package app.snippet.types

import android.text.InputFilter
import android.text.Spanned

object StrictControlCharInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            val type = Character.getType(source[i]).toInt()

            // Cut the input before the first surrogate, non-spacing mark or other symbol
            if (type == Character.SURROGATE.toInt()
                || type == Character.NON_SPACING_MARK.toInt()
                || type == Character.OTHER_SYMBOL.toInt()) {
                // Inserting "ab" followed by a matching character keeps "ab". A match at the first
                // position inserts nothing.
                return source.subSequence(0, i).toString()
            }
        }
        // null keeps the insertion unchanged when no character matches.
        return null
    }
}

package app.snippet.types

import android.text.InputFilter
import android.text.Spanned

/**
 * Rejects any edit whose result would hold more than one dot, fail to parse as a Float, or fall
 * outside minValue..maxValue inclusive.
 */
class DecimalRangeInputFilter(
        val minValue: Float = 0f,
        val maxValue: Float
) : InputFilter {

    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            destStart: Int,
            destEnd: Int
    ): CharSequence? {
        try {
            // Replaces destStart..destEnd of dest with the edited part of source, so the text
            // checked is the text that would result.
            val input = (dest?.toString() ?: "").replaceRange(destStart, destEnd, source?.subSequence(start, end) ?: "")
            // An emptied field is allowed, so the user can clear it and type a new value.
            if (input.isEmpty()) return null

            var dots = 0
            for (i in input.indices) {
                if (input[i] == '.') dots++
            }
            // "1.2.3" is refused here before parsing.
            if (dots > 1) return ""

            // An empty or lone "." result throws NumberFormatException and is refused.
            val value = input.toFloat()

            if (value < minValue || value > maxValue) {
                return ""
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return ""
        }
        // Null tells the framework to accept the edit unchanged.
        return null
    }
}

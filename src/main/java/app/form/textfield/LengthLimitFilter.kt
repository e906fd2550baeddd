package app.form.textfield

import android.text.InputFilter
import android.text.Spanned

internal class LengthLimitFilter(
    private val maxLength: Int,
    private val listener: CharLimitListener?,
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Room left once the replaced range is removed. For example, maxLength 10, dest length 8,
        // replacing 2 chars gives keep = 4.
        val keep = maxLength - (dest.length - (dend - dstart))

        return when {
            keep <= 0 -> {
                // Nothing is inserted. The listener is not called when the edit starts at position
                // 0.
                if (dend > 0 && dstart > 0) {
                    listener?.onLimitReached()
                }
                ""
            }

            // Null accepts the source unchanged.
            keep >= end - start -> null
            else -> { // Limit insertion to the available space or return an empty string
                var insertionEnd = keep + start // Get the end index for insertion

                // Handle surrogate pairs to avoid breaking emoji characters
                if (Character.isHighSurrogate(source[insertionEnd - 1])) {
                    --insertionEnd
                    // If dropping the high surrogate leaves nothing, insert nothing and skip the
                    // listener.
                    if (insertionEnd == start) {
                        return ""
                    }
                }
                listener?.onLimitReached()
                return source.subSequence(start, insertionEnd)
            }
        }
    }
}

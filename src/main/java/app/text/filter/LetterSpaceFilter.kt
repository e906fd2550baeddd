/*
 * An InputFilter that lets only letters and space characters into a text field, stepping by code
 * point so that surrogate pairs stay whole. A first scan decides whether any character must go,
 * and only then is the text rebuilt.
 */
package app.text.filter

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned

class LetterSpaceFilter : InputFilter {
    /**
     * Returning null accepts the source unchanged, and as an example, typing "ab1 c" returns "ab
     * c".
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        var shouldModifyInput = false

        var i = start
        val n = end
        while (i < n) {
            val cp = Character.codePointAt(source ?: "", i)
            if (!(Character.isLetter(cp) || Character.isSpaceChar(cp))) {
                shouldModifyInput = true
                break
            }
            i += Character.charCount(cp)
        }
        if (!shouldModifyInput) {
            // keep original
            return null
        }
        val isSpanned = source is Spanned
        val sb = StringBuilder()
        // Rebuilds the text by code point, keeping only letters and space characters.
        var index = start
        while (index < end) {
            val cp = Character.codePointAt(source ?: "", index)
            if (Character.isLetter(cp) || Character.isSpaceChar(cp)) {
                sb.appendCodePoint(cp)
            }
            index += Character.charCount(cp)
        }

        if (sb == source) {
            return null // keep original
        }
        // A Spanned source gets a SpannableString back, and other sources get a plain String.
        return when {
            isSpanned -> SpannableString(sb)
            else -> sb.toString()
        }
    }
}

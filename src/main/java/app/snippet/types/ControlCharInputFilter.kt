/*
 * Rejects an entire insertion into editable text when any inserted character has general-category
 * value 19 or 28, and also when the source is null.
 */
package app.snippet.types

import android.text.InputFilter
import android.text.Spanned

class ControlCharInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source != null) {
            for (i in start until end) {
                val type = Character.getType(source[i]).toInt()
                // One match empties the whole insertion, not only that character.
                if (type == 19 || type == 28) {
                    return ""
                }
            }
        }else{
            return ""
        }
        // null tells Android to keep the source text unchanged.
        return null
    }
}

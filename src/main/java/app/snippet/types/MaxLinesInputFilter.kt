/*
 * Limits editable text to lineCounter.maxLines lines. It keeps a running count in the shared
 * LineCounter: each edit subtracts the newlines it replaces and adds the ones it inserts.
 */
package app.snippet.types

import android.text.InputFilter
import android.text.Spanned

class MaxLinesInputFilter(val lineCounter: LineCounter) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Each newline in the replaced range no longer counts.
        if (dest != null) {
            for (i in dstart until dend) {
                if (dest[i] == '\n') {
                    lineCounter.currentLines--
                }
            }
        }
        // On a newline that would pass maxLines, the insertion is cut just before it. With
        // maxLines 2 and currentLines 2, inserting "a\nb" keeps only "a".
        for (i in start until end) {
            if (source[i] == '\n') {
                lineCounter.currentLines++
                if (lineCounter.currentLines > lineCounter.maxLines) {
                    lineCounter.currentLines--
                    return source.subSequence(0, i).toString()
                }
            }
        }
        // null keeps the whole insertion.
        return null
    }
}

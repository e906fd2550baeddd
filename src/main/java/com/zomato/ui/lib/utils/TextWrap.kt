package com.zomato.ui.lib.utils

import android.text.StaticLayout
import android.text.TextPaint

/**
 * Breaks the text into the lines it takes when drawn with the paint in the given width (pixels),
 * as a text view would lay it out.
 */
fun wrapTextToLines(text: CharSequence, width: Float, paint: TextPaint): List<String> {
    if (text.isEmpty()) return emptyList()
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, maxOf(width.toInt(), 1)).build()
    return (0 until layout.lineCount).map {
        text.subSequence(layout.getLineStart(it), layout.getLineEnd(it)).toString()
    }
}

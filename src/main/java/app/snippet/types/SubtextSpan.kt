package app.snippet.types

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets a part of a text in its own typeface, colour and text size (px), as used for icon-font
 * glyphs and small prefixes inside a longer text.
 */
class SubtextSpan(
    private val typeface: Typeface?,
    private val color: Int,
    private val textSize: Float
) : MetricAffectingSpan() {

    constructor(typeface: Typeface?, color: Int, textSize: Int) : this(typeface, color, textSize.toFloat())

    override fun updateDrawState(tp: TextPaint) {
        applyTo(tp)
        tp.color = color
    }

    override fun updateMeasureState(tp: TextPaint) {
        applyTo(tp)
    }

    private fun applyTo(tp: TextPaint) {
        if (typeface != null) {
            tp.typeface = typeface
        }
        if (textSize > 0) {
            tp.textSize = textSize
        }
    }
}

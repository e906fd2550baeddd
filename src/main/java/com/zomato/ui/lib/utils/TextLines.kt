package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.util.TypedValue

/**
 * The float that a dimension resource holds as it is written (for example items per screen,
 * 2.3), not scaled to pixels.
 */
fun getFloatFromDimen(context: Context, dimenRes: Int): Float {
    val value = TypedValue()
    context.resources.getValue(dimenRes, value, true)
    return value.float
}

/**
 * The most lines that any of the texts takes in a card of the given width less the padding, in
 * the typeface and size given (pixels); a maxLines other than Int.MIN_VALUE caps it. Cards of a
 * rail take this so that they share one height.
 */
fun getMaxLinesForTexts(
    context: Context,
    texts: List<String>,
    maxLines: Int,
    horizontalPadding: Float,
    typeface: Typeface,
    textSize: Float,
    cardWidth: Float
): Int {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        this.typeface = typeface
        this.textSize = textSize
        density = context.resources.displayMetrics.density
    }
    val lines = texts.maxOfOrNull { wrapTextToLines(it, cardWidth - horizontalPadding, paint).size } ?: 0
    return if (maxLines == Int.MIN_VALUE) lines else minOf(lines, maxLines)
}

/**
 * The most lines that a recommended item's name takes in a rail card that is the given fraction
 * of the screen's width, less the padding.
 */
fun getMaxLinesForRecommendedTexts(
    context: Context,
    texts: List<String>,
    screenWidthFraction: Float,
    horizontalPadding: Float,
    typeface: Typeface,
    textSize: Float
): Int {
    val cardWidth = context.resources.displayMetrics.widthPixels * screenWidthFraction
    return getMaxLinesForTexts(context, texts, Int.MIN_VALUE, horizontalPadding, typeface, textSize, cardWidth)
}

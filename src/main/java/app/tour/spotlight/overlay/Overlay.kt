/*
 * Contract for a drawn highlight shape: its stroke width, drawing onto a canvas, an animated
 * entrance with a completion callback, and a reset.
 */
package app.tour.spotlight.overlay

import android.graphics.Canvas
import android.graphics.Paint

interface Overlay {
    val strokeWidth: Float

    fun drawOn(canvas: Canvas, targetPaint: Paint): Boolean
    fun animateIn(onDone: () -> Unit)
    fun reset()
}

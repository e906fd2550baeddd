package ui.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * One ring of a RippleBackground: a circle filling the view, drawn with the shared paint and kept
 * inside the bounds by half the stroke width. The background scales and fades it.
 */
class RippleView(context: Context, private val strokeWidth: Float, private val paint: Paint) : View(context) {

    init {
        // Each ring starts hidden until the background starts its animation.
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        val radius = Math.min(width, height) / 2f
        canvas.drawCircle(radius, radius, radius - strokeWidth / 2f, paint)
    }
}

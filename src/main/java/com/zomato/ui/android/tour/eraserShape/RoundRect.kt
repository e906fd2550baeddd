/*
 * Draws a rounded-rectangle spotlight hole that opens sideways from the target's anchor x out to
 * its bounds. After reset, it closes back to the anchor while filling with the overlay colour.
 * left and right both start at the anchor and move apart by step on each drawOn call, over about
 * duration / 16 frames. reset makes step zero or negative, so the edges move together instead.
 * drawOn returns whether the edges still differ from their end positions, and animateIn stores a
 * callback that runs once when the reveal ends.
 */
package com.zomato.ui.android.tour.eraserShape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.ColorUtils
import app.tour.spotlight.overlay.Overlay
import app.tour.spotlight.target.Target2 as Target

class RoundRect(
    private val duration: Long,
    private val target: Target,
    private val rectRadius: Float,
    private val color: Int
) : Overlay {

    /**
     * Transparent at first; only the hiding branch raises its alpha.
     */
    private var paint: Paint = Paint().also {
        it.color = ColorUtils.setAlphaComponent(color, 0)
    }

    private var alpha = 0
    private var alphaStep = 0

    /**
     * Distance moved per frame: anchor x 200, bounds.left 100 and duration 160 give 10 frames of
     * 10 px each.
     */
    private var step = (getCenterX() - target.bounds.left) / (duration / 16)

    private var hiding = false
    private var left = getCenterX()
    private var right = getCenterX()
    private var hideAnimEndListener: () -> Unit = {}
    private var revealAnimEndListener: () -> Unit = {}

    override fun reset() {
        // With left at or beyond bounds.left on the anchor's left, the step is zero or negative,
        // so the edges close toward the anchor: left 100, centre 200 and 10 frames give -10.
        step = (left - getCenterX()) / (duration / 16)
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()
        hiding = true
    }

    override val strokeWidth: Float get() {
        return (target.bounds.bottom - target.bounds.top) / 2f
    }

    override fun drawOn(canvas: Canvas, erasePaint: Paint): Boolean {
        val bounds = target.bounds
        if (hiding) {
            // Collapse the hole towards the centre while fading the overlay colour in
            val currentColor = paint.color
            alpha += alphaStep
            if (alpha > 255) {
                alpha = 255
            }
            paint.color = ColorUtils.setAlphaComponent(currentColor, alpha)

            left -= step
            right += step
            // Clamp so an overshooting step never carries an edge past the anchor.
            if (left > getCenterX()) {
                left = getCenterX()
            }
            if (right < getCenterX()) {
                right = getCenterX()
            }
            // The rectangle is widened by 16 px on every side beyond the edges and the target's
            // top and bottom.
            canvas.drawRoundRect(
                    RectF(
                            left - 16,
                            bounds.top - 16f,
                            right + 16,
                            bounds.bottom + 16f
                    ),
                    rectRadius,
                    rectRadius,
                    erasePaint
            )
            canvas.drawRoundRect(
                    RectF(
                            left - 16,
                            bounds.top - 16f,
                            right + 16,
                            bounds.bottom + 16f
                    ),
                    rectRadius,
                    rectRadius,
                    paint
            )

            if (left == bounds.left.toFloat() || right == bounds.right.toFloat()) {
                hideAnimEndListener.invoke()
                hideAnimEndListener = {}
            }

            return left != getCenterX() || right != getCenterX()
        } else {
            left -= step
            right += step
            // Clamp at the target bounds so the last frame lands exactly on them, letting the
            // equality checks below match.
            if (left < bounds.left.toFloat()) {
                left = bounds.left.toFloat()
            }
            if (right > bounds.right.toFloat()) {
                right = bounds.right.toFloat()
            }
            canvas.drawRoundRect(
                    RectF(
                            left - 16,
                            bounds.top - 16f,
                            right + 16,
                            bounds.bottom + 16f
                    ),
                    rectRadius,
                    rectRadius,
                    erasePaint
            )

            if (left == bounds.left.toFloat() || right == bounds.right.toFloat()) {
                revealAnimEndListener.invoke()
                revealAnimEndListener = {}
            }
            return left != bounds.left.toFloat() || right != bounds.right.toFloat()
        }
    }

    override fun animateIn(listener: () -> Unit) {
        revealAnimEndListener = listener
    }

    private fun getCenterX(): Float {
        return target.anchor.x
    }
}

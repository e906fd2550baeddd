/*
 * Draws a circular spotlight hole for a tour target. The hole grows frame by frame to its full
 * radius, then after reset it shrinks back to zero while filling with the overlay colour. Each
 * drawOn call moves the radius by a fixed step, sized so the animation spans about duration / 16
 * frames, and returns whether more frames are needed. animateIn stores a callback that runs once
 * when the reveal finishes.
 */
package com.zomato.ui.android.tour.eraserShape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.ColorUtils
import app.tour.spotlight.overlay.Overlay
import app.tour.spotlight.target.Target2 as Target

class Circle(
    private val duration: Long,
    private val target: Target,
    private val color: Int
) : Overlay {

    private var radius = 0f
    /**
     * Starts fully transparent, so during the reveal only the erase pass shows; the hiding branch
     * raises its alpha.
     */
    private var paint: Paint = Paint().also {
        it.color = ColorUtils.setAlphaComponent(color, 0)
    }

    private var hiding = false
    private var alpha = 0
    private var alphaStep = 0
    /**
     * Growth per frame: a 35 px final radius with duration 320 gives 320 / 16 = 20 frames and a
     * step of 1.75.
     */
    private var radiusStep = getRadius() / (duration / 16)
    private var hideAnimEndListener: () -> Unit = {}
    private var revealAnimEndListener: () -> Unit = {}

    override fun reset() {
        //Start disappearing animation
        radiusStep = (0 - radius) / (duration / 16)
        // Integer division, so a colour alpha of 255 over 20 frames gives 12 per frame; drawOn
        // caps the running sum at 255.
        alphaStep = (Color.alpha(color) / (duration / 16)).toInt()
        hiding = true
    }

    override fun drawOn(canvas: Canvas, erasePaint: Paint): Boolean {
        if (getRadius() == 0f) return false

        return if (hiding) {
            // Shrink the hole while fading the overlay colour in
            val currentColor = paint.color
            alpha += alphaStep
            if (alpha > 255) {
                alpha = 255
            }
            paint.color = ColorUtils.setAlphaComponent(currentColor, alpha)

            if (radius + radiusStep < 0) {
                radius = 0f
            } else {
                radius += radiusStep
            }
            canvas.drawCircle(getCenterX(), getCenterY(), radius, erasePaint)
            canvas.drawCircle(getCenterX(), getCenterY(), radius, paint)

            if (radius == 0f) {
                hideAnimEndListener.invoke()
                hideAnimEndListener = {}
            }
            // True while the hole is still shrinking, false once it reaches zero.
            radius != 0f
        } else {

            if (radius + radiusStep > getRadius()) {
                radius = getRadius()
            } else {
                radius += radiusStep
            }
            canvas.drawCircle(getCenterX(), getCenterY(), radius, erasePaint)

            if (radius == getRadius()) {
                revealAnimEndListener.invoke()
                revealAnimEndListener = {}
            }
            radius != getRadius()
        }
    }

    override fun animateIn(listener: () -> Unit) {
        revealAnimEndListener = listener
    }

    private fun getCenterX(): Float {
        return target.anchor.x
    }

    private fun getCenterY(): Float {
        return target.anchor.y
    }

    /**
     * Average of the half-width and half-height: bounds of 100 by 40 give (20 + 50) / 2 = 35.
     */
    private fun getRadius(): Float {
        val smallRadius = Math.min(target.bounds.width() / 2, target.bounds.height() / 2)
        val bigRadius = Math.max(target.bounds.width() / 2, target.bounds.height() / 2)
        return ((smallRadius + bigRadius) / 2).toFloat()
    }

    override val strokeWidth: Float get() {
        return getRadius()
    }
}

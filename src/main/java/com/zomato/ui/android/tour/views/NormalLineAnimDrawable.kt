package com.zomato.ui.android.tour.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import app.tour.spotlight.model.FloatRect

/**
 * Draws the tour's hint line: from the start corner (left, top) of each point's rect to its end
 * corner (right, bottom), one rect after another, growing over lineAnimDuration, with a dot of
 * circleRadius where the line starts. The listener hears the end of the animation.
 */
class NormalLineAnimDrawable(private val paint: Paint, private val circleRadius: Float) : Drawable() {

    private var points: List<FloatRect> = emptyList()
    private var duration: Long = 300L
    private var listener: Animator.AnimatorListener? = null
    private var fraction = 0f
    private val path = Path()
    private val partPath = Path()

    fun setLineAnimDuration(duration: Long) {
        this.duration = duration
    }

    fun setPoints(points: List<FloatRect>) {
        this.points = points
        path.reset()
        points.forEachIndexed { index, rect ->
            if (index == 0) path.moveTo(rect.left, rect.top) else path.lineTo(rect.left, rect.top)
            path.lineTo(rect.right, rect.bottom)
        }
        invalidateSelf()
    }

    fun setmListner(listener: Animator.AnimatorListener?) {
        this.listener = listener
    }

    fun startLineAnim() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = this@NormalLineAnimDrawable.duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidateSelf()
            }
            listener?.let { addListener(it) }
            start()
        }
    }

    override fun draw(canvas: Canvas) {
        val first = points.firstOrNull() ?: return
        val style = paint.style
        paint.style = Paint.Style.FILL
        canvas.drawCircle(first.left, first.top, circleRadius / 4, paint)
        paint.style = Paint.Style.STROKE
        val measure = PathMeasure(path, false)
        partPath.reset()
        var remaining = measure.length * fraction
        do {
            val length = measure.length
            measure.getSegment(0f, minOf(remaining, length), partPath, true)
            remaining -= length
        } while (remaining > 0 && measure.nextContour())
        canvas.drawPath(partPath, paint)
        paint.style = style
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

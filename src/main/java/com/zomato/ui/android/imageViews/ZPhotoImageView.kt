package com.zomato.ui.android.imageViews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * A photo that fits the view and can be zoomed (pinch, or setZoom; 1 is the fitted size, at most
 * MAX_ZOOM) and, while zoomed, dragged within its edges.
 */
open class ZPhotoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val drawMatrix = Matrix()
    private val bounds = RectF()
    private var zoom = 1f
    private var focusX = 0f
    private var focusY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val dragDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (zoom <= 1f) return false
            offsetX -= distanceX
            offsetY -= distanceY
            applyMatrix()
            return true
        }
    })

    // False while the ImageView constructor runs (it may set a drawable before these fields exist).
    private var ready = false

    init {
        scaleType = ScaleType.MATRIX
        ready = true
        applyMatrix()
    }

    /** Zooms about the view's center; 1 shows the whole photo fitted to the view. */
    fun setZoom(scale: Float) {
        zoom = scale.coerceIn(1f, MAX_ZOOM)
        focusX = width / 2f
        focusY = height / 2f
        offsetX = 0f
        offsetY = 0f
        applyMatrix()
    }

    private fun zoomBy(factor: Float, fx: Float, fy: Float) {
        offsetX += (focusX - fx) * (1f - zoom)
        offsetY += (focusY - fy) * (1f - zoom)
        zoom = (zoom * factor).coerceIn(1f, MAX_ZOOM)
        focusX = fx
        focusY = fy
        applyMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        dragDetector.onTouchEvent(event)
        // While zoomed the photo keeps the gesture, so a pager around it does not swipe away.
        parent?.requestDisallowInterceptTouchEvent(zoom > 1f)
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyMatrix()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        applyMatrix()
    }

    private fun applyMatrix() {
        if (!ready) return
        val d = drawable ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        val dw = d.intrinsicWidth.toFloat()
        val dh = d.intrinsicHeight.toFloat()
        if (vw <= 0f || vh <= 0f || dw <= 0f || dh <= 0f) return
        val fit = minOf(vw / dw, vh / dh)
        drawMatrix.reset()
        drawMatrix.postScale(fit, fit)
        drawMatrix.postTranslate((vw - dw * fit) / 2f, (vh - dh * fit) / 2f)
        drawMatrix.postScale(zoom, zoom, focusX, focusY)
        // Keeps the zoomed photo over the view: no gap at an edge the photo could cover.
        bounds.set(0f, 0f, dw, dh)
        drawMatrix.mapRect(bounds)
        offsetX = clampOffset(offsetX, bounds.left, bounds.right, vw)
        offsetY = clampOffset(offsetY, bounds.top, bounds.bottom, vh)
        drawMatrix.postTranslate(offsetX, offsetY)
        imageMatrix = drawMatrix
    }

    private fun clampOffset(offset: Float, start: Float, end: Float, size: Float): Float {
        if (end - start <= size) return (size - (end - start)) / 2f - start
        return offset.coerceIn(size - end, -start)
    }

    companion object {
        const val MAX_ZOOM = 4f
    }
}

/*
 * Draws a filled circle with an outline behind the text of a ZTextView and forces the view into a
 * square so the circle fits. The colors and the stroke width are read on each draw. The setters
 * only assign them, so a change shows at the next redraw.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

class ZCircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    internal var solidColor: Int = 0
    internal var strokeColor: Int = 0
    private var strokeWidth: Float = 0.toFloat()
    override fun draw(canvas: Canvas) {
        val backgroundPaint = Paint()
        backgroundPaint.color = solidColor
        backgroundPaint.flags = Paint.ANTI_ALIAS_FLAG
        val strokePaint = Paint()
        strokePaint.color = strokeColor
        strokePaint.flags = Paint.ANTI_ALIAS_FLAG
        var mHeight = height
        val mWidth = width
        // mHeight becomes the larger side. A 60x80 view gives 80 and a radius of 40, and a view
        // that is already square keeps its size.
        if (mHeight <= mWidth) {
            mHeight = mWidth
        }
        val radius = mHeight / 2
        // TextView's setHeight and setWidth fix the view's pixel size, so from the next layout the
        // view is a square of the larger side.
        if (height != mHeight || width != mHeight) {
            height = mHeight
            width = mHeight
        }
        // The outer circle is drawn in the stroke color, then a background circle inset by
        // strokeWidth is drawn over it, leaving a ring strokeWidth wide.
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), strokePaint)
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat() - strokeWidth, backgroundPaint)
        super.draw(canvas)
    }

    fun setSolidColor(color: String) {
        this.solidColor = Color.parseColor(color)
    }

    fun setStrokeColor(color: String) {
        this.strokeColor = Color.parseColor(color)
    }

    /**
     * Takes dp and stores pixels, so 2 at density 3 gives 6.
     */
    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth * context.resources.displayMetrics.density
    }

    fun setSolidColor(color: Int) {
        this.solidColor = color
    }

    fun setStrokeColor(color: Int) {
        this.strokeColor = color
    }
}

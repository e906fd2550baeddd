/*
 * Draws one star whose left part, up to `fraction` of the view's width, is in filledColor and
 * whose rest is in defaultColor. Each onDraw builds a star path from the padded size and paints it
 * into one bitmap. It paints a two-colour split into a second bitmap. It then draws the split onto
 * the view and the star over it with DST_IN, so only the star-shaped part of the split stays.
 * fill() and empty() set fraction to 1 or 0 and ask for a redraw.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R

class RatingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var pathBitmap: Bitmap? = null
    private var fillBitmap: Bitmap? = null
    private var pathCanvas: Canvas? = null
    private var fillCanvas: Canvas? = null
    /**
     * Share of the width drawn in filledColor, read on the next onDraw; 0.5 on an 80 px wide view
     * fills the left 40 px.
     */
    var fraction = 0.0
    internal var layerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    private var fillPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path: Path? = Path()
    var filledColor: Int = 0
    var defaultColor: Int = 0

    /**
     * Colours come from XML only when attributes are given; a view made in code keeps 0 for both
     * until the properties are set.
     */
    init {
        if (attrs != null) {
            var a = context.obtainStyledAttributes(attrs, R.styleable.RatingItem, 0, 0)
            try {
                filledColor = a.getColor(R.styleable.RatingItem_fillColor, ContextCompat.getColor(getContext(), R.color.z_red))
                defaultColor = a.getColor(R.styleable.RatingItem_defaultColor, ContextCompat.getColor(getContext(), R.color.sushi_grey_400))
            } finally {
                a.recycle()
            }
        }
    }

    fun fill() {
        this.fraction = 1.0
        this.invalidate()
    }

    fun empty() {
        this.fraction = 0.0
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint?.style = Paint.Style.FILL_AND_STROKE
        fillPaint?.isAntiAlias = true
        fillPaint?.pathEffect = CornerPathEffect(6.5f)
        // The star size is the smaller of the padded width and height. With height 100: side ≈
        // 32.5, consRadius ≈ 105.1, r ≈ 40.2, r2 ≈ 12.4 and r3 ≈ 38.2, so the side points sit
        // about 50.6 px either side of startingX at y = top + 38.2.
        val height = Math.min(width - paddingLeft - paddingRight, this.height - paddingTop - paddingBottom)
        val consRadius: Double = height / Math.cos(Math.toRadians(18.0))
        val side: Double = Math.tan(Math.toRadians(18.0)) * height
        val r: Double = consRadius / (2 + Math.cos(Math.toRadians(72.0)) + Math.cos(Math.toRadians(72.0)))
        val r2: Double = r * Math.cos(Math.toRadians(72.0))
        val r3: Double = r * Math.sin(Math.toRadians(72.0))
        val startingX = (width - paddingLeft - paddingRight) / 2
        val startingY = paddingTop
        path?.reset()
        // Points are joined in the order top, bottom right, left, right, bottom left, so the lines
        // cross and form a five-point outline rather than a pentagon.
        path?.moveTo(startingX.toFloat(), startingY.toFloat())
        path?.lineTo((startingX + side).toInt().toFloat(), (startingY + height).toInt().toFloat())
        path?.lineTo((startingX - r2 - r3).toInt().toFloat(), (startingY + r3).toInt().toFloat())
        path?.lineTo((startingX + r2 + r3).toInt().toFloat(), (startingY + r3).toInt().toFloat())
        path?.lineTo((startingX - side).toInt().toFloat(), (startingY + height).toInt().toFloat())
        path?.lineTo(startingX.toFloat(), startingY.toFloat())
        path?.close()
        val rectF = RectF()
        path?.computeBounds(rectF, true)
        // Both bitmaps match the view size and are created again whenever that size changes.
        if (pathBitmap?.width != width || pathBitmap?.height != this.height) {
            pathBitmap = Bitmap.createBitmap(width, this.height, Bitmap.Config.ARGB_8888)
            pathCanvas = Canvas(pathBitmap!!)
        }
        fillPaint?.color = defaultColor
        pathCanvas?.drawPath(path!!, fillPaint!!)
        fillPaint?.color = filledColor
        if (fillBitmap?.width != width || fillBitmap?.height != this.height) {
            fillBitmap = Bitmap.createBitmap(width, this.height, Bitmap.Config.ARGB_8888)
            fillCanvas = Canvas(fillBitmap!!)
        }
        // draw Filled path now
        val filledRatio = Math.floor(fraction * fillBitmap!!.width).toInt()
        val rect = Rect(0, 0, filledRatio, fillBitmap!!.height)
        val unfilledRect = Rect(filledRatio, 0, fillBitmap!!.width, fillBitmap!!.height)
        fillCanvas?.drawRect(rect, fillPaint!!)
        fillPaint?.color = defaultColor
        fillCanvas?.drawRect(unfilledRect, fillPaint!!)
        // Draw the fill, then the star mask using the DST_IN blending mode
        setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
        canvas.drawBitmap(fillBitmap!!, 0f, 0f, layerPaint)
        // use DEST_IN as mode to get common pixels from destination
        layerPaint.xfermode = xfermode
        // DST_IN keeps the split colours only where the star bitmap has pixels, cutting the square
        // split down to the star shape.
        canvas.drawBitmap(pathBitmap!!, 0f, 0f, layerPaint)
        // release the xfermode
        layerPaint.xfermode = null
    }

    companion object
}

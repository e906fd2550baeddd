/*
 * Draws one star image over a coloured square whose left part, up to `fraction` of the width, is
 * in filledColor. onLayout sizes and caches the work bitmaps and the star scaled to three quarters
 * of the view. onDraw then repaints the square, tints the scaled star and draws the result onto
 * the view. The decoded star is kept on AppBridgeHolder with the density it was decoded for, so
 * views share one copy. onDraw relies on onLayout having made the bitmaps first.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.R

class RatingItemV2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var paint: Paint? = null
    var fraction = 0.0
    private var bounds: RectF? = null
    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var canvasBitmap: Bitmap? = null
    private var starCanvas: Canvas? = null
    private var scaledStarBitmap: Bitmap? = null
    private var starImage: Bitmap? = null
    var filledColor: Int = 0
    var defaultColor: Int = 0
    internal var layerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * starColor tints the star when fraction is not 0, and starUnfilledColor tints it when
     * fraction is exactly 0; -1, the default, leaves the star untinted.
     */
    var starColor : Int = -1
    var starUnfilledColor : Int = -1

    init {
        val ctx = getContext()
        if (attrs != null) {
            val a = ctx.obtainStyledAttributes(attrs, R.styleable.RatingItemV2, 0, 0)
            try {
                filledColor = a.getColor(R.styleable.RatingItemV2_filledStarColor, ContextCompat.getColor(getContext(), R.color.z_red))
                defaultColor = a.getColor(R.styleable.RatingItemV2_defaultStarColor, ContextCompat.getColor(getContext(), R.color.sushi_grey_300))
            } finally {
                a.recycle()
            }
        }
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.let {
            it.style = Paint.Style.FILL_AND_STROKE
            it.isAntiAlias = true
            it.pathEffect = CornerPathEffect(1f)
        }

        val path = Path()
        // the decoded star is shared; it is decoded again only for a new non-zero density
        val density: Float? = 0f
        if (AppBridgeHolder.defaultBitmap != null) {
            if (density != 0f && density != null && AppBridgeHolder.density != density) {
                AppBridgeHolder.defaultBitmap = null
                AppBridgeHolder.defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                AppBridgeHolder.density = density
            }
        } else {
            AppBridgeHolder.defaultBitmap = null
            AppBridgeHolder.defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
            AppBridgeHolder.density = density
        }
        starImage = AppBridgeHolder.defaultBitmap

    }

    /**
     * tinting the bitmap
     *
     * @param bitmap - starBitmap
     * @param color  - new color
     */
    fun tint(bitmap: Bitmap, color: Int): Bitmap? {
        // -1 means no tint and returns the same bitmap; as an int it is also opaque white, so
        // white cannot be applied as a tint. Otherwise SRC_IN replaces each pixel's colour with
        // the given colour while keeping its alpha, on a new bitmap made on every call.
        if (color == -1) return bitmap
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Exceptions here, such as a null bitmap when no changed layout has happened yet, go to
        // the bridge's reportError instead of being thrown.
        try {
            paint?.color = defaultColor
            bounds?.let { maskCanvas?.drawRect(it, paint!!) }

            paint?.color = filledColor
            // The split column is floor(fraction × width). At width 40 and fraction 0.5, the whole
            // bitmap is first painted defaultColor, then columns 0 to 19 are painted filledColor.
            val filledRatio = Math.floor(fraction * canvasBitmap!!.width).toInt()
            val rect = Rect(0, 0, filledRatio, canvasBitmap!!.height)
            val unfilledRect = Rect(0, 0, canvasBitmap!!.width, canvasBitmap!!.height)

            paint?.color = defaultColor
            starCanvas?.drawRect(unfilledRect, paint!!)

            paint?.color = filledColor
            starCanvas?.drawRect(rect, paint!!)

            paint?.color = filledColor

            // The star is placed at a ninth of the width and height; a 40 px view gets a 30 px
            // star running from x ≈ 4.4 to 34.4.
            var bitmap = tint(scaledStarBitmap!!, if (fraction==0.0) starUnfilledColor else starColor)
            starCanvas?.drawBitmap(bitmap!!, width / 9f, height / 9f, paint!!)
        }
        catch (e : Exception){
            AppBridgeHolder.bridge?.reportError(e)
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
        canvas.drawBitmap(canvasBitmap!!, 0f, 0f, layerPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Bounds and the shared star are refreshed only when the laid-out size differs from
            // the stored bounds, so a move without a resize keeps them.
            if (bounds == null || (right - left != bounds?.width()?.toInt() ) || (bottom - top !=  bounds?.height()?.toInt())) {
                bounds = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
                // the decoded star is shared; it is decoded again only for a new non-zero density
                val density: Float? = resources.displayMetrics.density
                if (AppBridgeHolder.defaultBitmap != null) {
                    if (density != 0f && density != null && AppBridgeHolder.density != density) {
                        AppBridgeHolder.defaultBitmap = null
                        AppBridgeHolder.defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                        AppBridgeHolder.density = density
                    }
                } else {
                    AppBridgeHolder.defaultBitmap = null
                    AppBridgeHolder.defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                    AppBridgeHolder.density = density
                }
                starImage = AppBridgeHolder.defaultBitmap
            }
            if (maskBitmap == null || maskBitmap!!.width != this.width || maskBitmap!!.height != this.height) {
                maskBitmap = null
                maskBitmap = Bitmap.createBitmap(
                    bounds?.width()?.toInt() ?: 0,
                    bounds?.height()?.toInt() ?: 0,
                    Bitmap.Config.ARGB_8888
                )
            }
            if (maskCanvas == null || maskCanvas!!.width != this.width || maskCanvas!!.height != this.height) {
                maskCanvas = null
                maskCanvas = Canvas(maskBitmap!!)
            }
            if (scaledStarBitmap==null || scaledStarBitmap!!.width != this.width || scaledStarBitmap!!.height != this.height) {
                scaledStarBitmap = null
                // Integer division makes the star three quarters of each side, e.g. 40 × 40 gives
                // 30 × 30. starImage must already hold the decoded star from the block above.
                scaledStarBitmap = Bitmap.createScaledBitmap(
                    starImage!!,
                    width - width / 4,
                    height - height / 4, false
                )
            }
            if (canvasBitmap==null || canvasBitmap!!.width != this.width || canvasBitmap!!.height != this.height) {
                canvasBitmap = null
                canvasBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            }
            // maskBitmap is made before maskCanvas, and canvasBitmap before starCanvas, because
            // each canvas wraps the bitmap current at that moment. A canvas left over from an
            // older size fails its size check and is rebuilt onto the new bitmap.
            if (starCanvas==null || starCanvas!!.width != this.width || starCanvas!!.height != this.height) {
                starCanvas = null
                starCanvas = Canvas(canvasBitmap!!)
            }
        }
    }

    companion object {}
}

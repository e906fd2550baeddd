/*
 * Draws a QR scanner overlay: a blurred full-view layer with a rounded hole cut over the framing
 * rectangle, and an optional pulsing laser line across the middle of that rectangle. The rectangle
 * is rebuilt from the view size on every size change and at the start of every draw. Its width
 * comes from a ratio, it is clamped to the view, centred, and then grown or shrunk by
 * viewFinderOffset. The laser animates by having onDraw schedule its own delayed invalidate while
 * the laser is enabled, stepping through alphaPulse on each frame. The setters only change paints
 * and flags and never invalidate.
 */
package app.qrscanner.listeners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.utils.ResourceHelper

class OverlayView @JvmOverloads internal constructor(context: Context) : View(context) {

    private val laserColor = ContextCompat.getColor(context, R.color.sushi_red)
    private val maskColor = ContextCompat.getColor(context, R.color.sushi_black)
    private val borderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val borderStrokeWidth = 4
    private val widthRatio = 0.625f
    private val heightRatio = 1.0f
    /**
     * Pixels subtracted from the view size when the computed frame would be larger than the view.
     */
    private val minMargin = 50
    private val squareWidthRatio = 0.625f

    private val framingRectRoundRadius: Int = ContextCompat.getColor(context, R.color.transparent)
    private var framingRect = RectF()
    private val laserPaint = Paint()
    private val maskPaint = Paint()


    // borderPaint managed through various setters
    private var borderPaint = Paint()

    /**
     * Pixels added on each side of the framing rectangle in the laser's delayed invalidate region.
     */
    private val invalidatePadding = 10
    /**
     * Added to left and top and subtracted from right and bottom. The default of -7 therefore
     * grows the rectangle by 7 px on every side, and a positive value shrinks it.
     */
    private var viewFinderOffset = -7

    /** If true, the framingRect will be a square at the center of the view.  */
    private var squareViewFinder = false

    /** Controls laser visibility  */
    private var laserEnabled = false

    /** Alpha values cycled through for the laser pulse animation */
    private val alphaPulse = intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)
    /**
     * Starts at 1, so the first laser frame uses alpha 64, not 0.
     */
    private var pulseIndex = 1

    /** How long the laser animation waits between the pulse  */
    private val pulseDelay = 80L

    init {

        laserPaint.color = laserColor
        laserPaint.style = Paint.Style.FILL
        maskPaint.color = maskColor

        borderPaint = Paint()
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderStrokeWidth.toFloat()
        borderPaint.isAntiAlias = true
        borderPaint.strokeJoin = Paint.Join.ROUND
        // Rounds the border's corners by the sushi_spacing_pico dimension.
        borderPaint.pathEffect = CornerPathEffect(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat())
    }

    /**
     * Updates the framing rectangle from the current view size.
     */
    @Synchronized
    fun updateFramingRect() {
        // Read before the locals below shadow width and height; the clamps use this.width and
        // this.height for the same reason.
        val viewResolution = Point(width, height)

        val width: Int
        val height: Int

        if (squareViewFinder) {
            // Both ratios are 0.625 and heightRatio is 1, so square and non-square modes give the
            // same frame with these values. On a 1080x1920 view the frame is 675x675.
            width = (viewResolution.x * squareWidthRatio).toInt()
            height = width
        } else {
            width = (viewResolution.x * widthRatio).toInt()
            height = (heightRatio * width).toInt()
        }

        // Prevent the frame from exceeding the borders
        val finalWidth = when {
            // A 0.625 ratio keeps the width inside the view, but in landscape the height can
            // overflow. On a 1920x800 view the height is 1200, which is greater than 800, so the
            // height becomes 750.
            width > this.width -> this.width - minMargin
            else -> width
        }
        val finalHeight = when {
            height > this.height -> this.height - minMargin
            else -> height
        }


        // Integer division centres the frame and rounds any odd remainder down. On a 1080x1920
        // view with a 675 px frame, this gives left 202 and top 622, and the default offset turns
        // that into a rectangle of 195, 615, 884, 1304.
        val leftOffset = (viewResolution.x - finalWidth) / 2
        val topOffset = (viewResolution.y - finalHeight) / 2

        framingRect = RectF(
                (leftOffset + viewFinderOffset).toFloat(), (topOffset + viewFinderOffset).toFloat(),
                (leftOffset + finalWidth - viewFinderOffset).toFloat(), (topOffset + finalHeight - viewFinderOffset).toFloat())
    }

    fun getFramingRect(): RectF {
        return framingRect
    }


    override fun onDraw(canvas: Canvas?) {
        if (canvas == null)
            return

        updateFramingRect()

        val width = canvas.width
        val height = canvas.height

        val framingRect = getFramingRect()

        val roundRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        val RADIUS = 1f

        // The blur runs on every draw, including laser frames every 80 ms. A new full-canvas
        // bitmap is scaled by RADIUS (1, so its size stays the same) and blurred with radius 15
        // into outputBitMap. Each RenderScript object is destroyed right after copyTo.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val bitmap1 = Bitmap.createScaledBitmap(bitmap, Math.round(RADIUS * bitmap.width), Math.round(RADIUS * bitmap.height), false)

        var outputBitMap = Bitmap.createBitmap(bitmap1)
        val renderscript = RenderScript.create(context)
        val scriptOld = ScriptIntrinsicBlur.create(renderscript, Element.U8_4(renderscript))
        val inAlloc = Allocation.createFromBitmap(renderscript, bitmap1)
        val outAlloc = Allocation.createFromBitmap(renderscript, outputBitMap)
        scriptOld.setRadius(15F)
        scriptOld.setInput(inAlloc)
        scriptOld.forEach(outAlloc)
        outAlloc.copyTo(outputBitMap)
        inAlloc.destroy()
        outAlloc.destroy()
        scriptOld.destroy()
        renderscript.destroy()

        val canvas1 = Canvas(outputBitMap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ResourceHelper.getColor(R.color.transparent)
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 10f
        // The whole bitmap is first filled with the transparent colour. CLEAR mode then erases the
        // rounded framing rectangle, which makes the hole.
        canvas1.drawPaint(paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val r = RectF(framingRect.left, framingRect.top, framingRect.right, framingRect.bottom)
        canvas1.drawRoundRect(r, roundRadius, roundRadius, paint)

        // The xfermode is reset before the outline, so the outline draws normally. A stroke width
        // of 0 gives a hairline.
        paint.color = ResourceHelper.getColor(R.color.transparent)
        paint.xfermode = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0f
        canvas1.drawRoundRect(r, roundRadius, roundRadius, paint)

        // The paint passed here has xfermode null, so the overlay is drawn onto the canvas
        // normally.
        canvas.drawBitmap(outputBitMap, 0f, 0f, paint)


        if (laserEnabled) {

            val framingRect = getFramingRect()
            laserPaint.alpha = alphaPulse[pulseIndex]
            // The index wraps modulo 8, so alpha cycles through 64, 128, 192, 255, 192, 128, 64, 0
            // and then repeats.
            pulseIndex = (pulseIndex + 1) % alphaPulse.size

            val middle = framingRect.height() / 2 + framingRect.top
            // Draws a 3 px band from middle-1 to middle+2, inset 2 px on the left and 1 px on the
            // right.
            canvas.drawRect(framingRect.left + 2, middle - 1, framingRect.right - 1, middle + 2, laserPaint)

            // Only the padded framing area is redrawn after 80 ms. Because that redraw runs onDraw
            // again, the pulse keeps going until setLaserEnabled(false).
            postInvalidateDelayed(pulseDelay,
                    (framingRect.left - invalidatePadding).toInt(),
                    (framingRect.top - invalidatePadding).toInt(),
                    (framingRect.right + invalidatePadding).toInt(),
                    (framingRect.bottom + invalidatePadding).toInt())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The new size takes effect in the rectangle before the next draw.
        updateFramingRect()
    }


//region Setters

    fun setSquareViewFinder(squareViewFinder: Boolean) {
        this.squareViewFinder = squareViewFinder
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
    }

    fun setBorderStrokeWidth(strokeWidth: Int) {
        borderPaint.strokeWidth = strokeWidth.toFloat()
    }

    fun setBorderAlpha(alpha: Float) {
        // Maps 0 to 1 onto 0 to 255 and truncates, so 0.5 gives 127.
        borderPaint.alpha = (255 * alpha).toInt()
    }

    @SuppressWarnings("SameParameterValue")
    fun setBorderCornerRounded(isBorderCornerRounded: Boolean) {
        if (isBorderCornerRounded) {
            // ROUND joins round the stroke corners, and BEVEL joins cut them flat.
            borderPaint.strokeJoin = Paint.Join.ROUND
        } else {
            borderPaint.strokeJoin = Paint.Join.BEVEL
        }
    }

    fun setBorderCornerRadius(borderCornerRadius: Int) {
        borderPaint.pathEffect = CornerPathEffect(borderCornerRadius.toFloat())
    }

    fun setBorderLineLength(borderLineLength: Int) {
    }


    fun setLaserColor(@ColorInt laserColor: Int) {
        laserPaint.color = laserColor
    }

    fun setLaserEnabled(laserEnabled: Boolean) {
        this.laserEnabled = laserEnabled
    }

    fun setMaskColor(@ColorInt maskColor: Int) {
        maskPaint.color = maskColor
    }

    fun setViewFinderOffset(viewFinderOffset: Int) {
        // Applied at the next updateFramingRect, which at the latest is the next draw.
        this.viewFinderOffset = viewFinderOffset
    }

//endregion

}

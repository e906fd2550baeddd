/*
 * Scratch-card view: a mask bitmap the size of the view is filled with a vertical gradient plus an
 * overlay image, and finger strokes drawn with a CLEAR paint erase it. Touch events build a
 * smoothed path that commitStroke burns into the mask. updateRevealProgress then copies the mask
 * on a background coroutine, measures the share of zero bytes and posts the result to the main
 * thread for the RevealListener. The mask exists only after onSizeChanged, and the overlay
 * drawable is painted into it only there, so an overlay set later does not show until the size
 * changes again.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.zimageloader.ZImageLoader
import common.ui.tools.threading.CoroutineUtils
import java.nio.ByteBuffer

class ZScratchViewV2 : View {
    /**
     * Held apart from View's own context; initScratch uses it with attrs and defStyleAttr, so each
     * constructor assigns them before calling it.
     */
    private val context: Context
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        this.context = context
        initScratch()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        this.attrs = attrs
        initScratch()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initScratch()
    }

    private var overlayDrawable: BitmapDrawable? = null

    var revealListener: RevealListener? = null
    var erasePaint: Paint? = null
        private set

    /**
     * Fraction of zero bytes last measured in the mask, from 0 to 1; isRevealed compares it with
     * 0.40.
     */
    var revealProgress = 0f
    /**
     * Read by main-thread callers and changed by background coroutines; increments and decrements
     * run under the view's monitor.
     */
    @Volatile
    private var pendingTasks = 0

    /**
     * Recomputed on each read as left, top, right and bottom of the whole view.
     */
    private val viewBounds: IntArray
        get() =
            intArrayOf(
                0,
                0,
                width,
                height
            )

    fun updateRevealProgress() {
        // Returns early once revealed or while no listener is set, so no measurement runs without
        // someone to report to.
        if (isRevealed() || revealListener == null) {
            return
        }
        val cropBounds: IntArray = viewBounds
        val left = cropBounds[0]
        val top = cropBounds[1]
        val width = cropBounds[2] - left
        val height = cropBounds[3] - top

        // When more than one task is already counted, this update is dropped; a later stroke
        // triggers another.
        if(pendingTasks > 1){
            Log.d("Captcha","Count greater than 1")
            return
        }

        synchronized(this@ZScratchViewV2) { pendingTasks++ }

        CoroutineUtils.bg {
            // maskBitmap is read once into a local, so a later reassignment does not change the
            // bitmap used here.
            val midBitmap = maskBitmap
            val bitmap =
                if (midBitmap != null) Bitmap.createBitmap(midBitmap, left, top, width, height) else null
            // share of fully cleared bytes in the masked area
            val pixels: Float = bitmap?.run {
                val bytes = ByteBuffer.allocate(height * rowBytes).also {
                    copyPixelsToBuffer(it)
                }.array()
                // For a 100x100 ARGB_8888 mask the buffer holds 40,000 bytes, and 16,000 zero
                // bytes give 0.40, which counts as revealed.
                bytes.count {
                    it == 0.toByte()
                }.toFloat() / bytes.size
            } ?: 0f

            // The counter drops before the UI post, so a new measurement may start while this
            // result is still queued.
            synchronized(this@ZScratchViewV2) { pendingTasks-- }

            // show UI
            Handler(context.mainLooper).post {
                // Runs on the main thread, so these checks and callbacks happen one at a time.
                // After the first post that reaches 0.40, later posts see isRevealed and report
                // nothing, so onRevealed fires once unless revealProgress is lowered from outside.
                if (!isRevealed()) {
                    val oldRevealed = revealProgress
                    revealProgress = pixels
                    if (oldRevealed != pixels) {
                        revealListener?.onProgressChanged(this, pixels)
                    }
                    if (isRevealed()) {
                        revealListener?.onRevealed(this)
                    }
                }
            }
        }
    }

    fun isRevealed(): Boolean = revealProgress >= 0.40

    var scratchBitmap: Bitmap? = null
        private set

    private var firstTouch: Boolean = true

    fun clearCenter() {
        // Clear a rectangle centred in the view bounds
        val cropBounds: IntArray = viewBounds
        val rectLeft = cropBounds[0]
        val rectTop = cropBounds[1]
        val rectRight = cropBounds[2]
        val rectBottom = cropBounds[3]

        val width = rectRight - rectLeft
        val height = rectBottom - rectTop
        val overlayWidth = width / 2
        val overlayHeight = height / 2

        // The half-size offsets cancel: for a 300x200 view the rectangle runs from (0,0) to
        // (300,200), so the whole mask is cleared.
        val rectLeft2 = rectLeft + width / 2 - overlayWidth
        val rectTop2 = rectTop + height / 2 - overlayHeight
        val rectRight2 = rectLeft2 + width
        val rectBottom2 = rectTop2 + height

        val paint = Paint().apply {
            xfermode = PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
            )
        }
        maskCanvas?.drawRect(
            rectLeft2.toFloat(),
            rectTop2.toFloat(),
            rectRight2.toFloat(),
            rectBottom2.toFloat(),
            paint
        )
        // Re-measures so the listener learns of the cleared area.
        updateRevealProgress()
        invalidate()
    }

    // canvas for erasing the white overlay
    private var maskCanvas: Canvas? = null

    // circle around the last touch point
    private var circlePath: Path? = null

    private var lastX = 0f
    private var lastY = 0f

    // path on which motion comes from screen to erase the white overlay
    private var strokePath: Path? = null

    private var maskBitmap: Bitmap? = null

    private var bitmapPaint: Paint? = null

    // This is the paint with which the white overlay is drawn.
    private var gradientPaint: Paint? = null

    // width and height of the overlay.
    var overlayWidth: Float = 0f
    var overlayHeight: Float = 0f

    // Whether scratching is allowed or not
    var scratchAllowed: Boolean = true
    val view: View?
        get() = null

    val color: Int?
        get() = erasePaint?.color

    fun initScratch() {
        circlePath = Path()
        erasePaint = Paint().also {
            it.isAntiAlias = true
            it.isDither = true
            it.color = 0xFFFF0000.toInt()
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.BEVEL
            it.strokeCap = Paint.Cap.ROUND
            it.xfermode = PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
            )
        }
        // A value of 6 becomes an erase stroke 144 pixels wide through setStrokeWidth.
        setStrokeWidth(6)

        gradientPaint = Paint()
        strokePath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)

        val styledAttrs: TypedArray =
            context
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.ZScratchView,
                    defStyleAttr,
                    0
                )
        val overlayResId: Int =
            styledAttrs.getResourceId(R.styleable.ZScratchView_overlay_image,
                R.drawable.disabled_star)
        // Missing size attributes fall back to 1000 pixels per side.
        overlayWidth = styledAttrs.getDimension(R.styleable.ZScratchView_overlay_width, 1000F)
        overlayHeight = styledAttrs.getDimension(R.styleable.ZScratchView_overlay_height, 1000F)
        styledAttrs.recycle()

        val original: Bitmap? = BitmapFactory.decodeResource(resources, overlayResId)

        // The decoded resource is scaled to the overlay size here and again, to the same size,
        // inside setScratchBitmap.
        val scratchBitmap: Bitmap = Bitmap.createScaledBitmap(
            original!!, overlayWidth.toInt(), overlayHeight.toInt(), false
        )
        setScratchBitmap(scratchBitmap)
    }


    fun commitStroke() {
        // Closes the current segment at the last touch point before the path is drawn into the
        // mask with the CLEAR paint.
        strokePath?.lineTo(lastX, lastY)

        val strokePath = strokePath
        val erasePaint = erasePaint

        if (strokePath != null && erasePaint != null) {
            maskCanvas?.drawPath(strokePath, erasePaint)
        }

        // The path restarts at the last point, so the next move continues the stroke without a gap
        // while onDraw paints only the uncommitted part.
        circlePath?.reset()
        strokePath?.reset()
        strokePath?.moveTo(lastX, lastY)
        updateRevealProgress()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The mask bitmap, holding all committed erasures, is drawn at the origin, then any path
        // not yet committed.
        maskBitmap?.let { canvas.drawBitmap(it, 0F, 0F, bitmapPaint) }
        strokePath?.let { strokePath ->
            erasePaint?.let { canvas.drawPath(strokePath, it) }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new size replaces the mask, so earlier scratches are lost and the gradient and overlay
        // are painted again.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        maskBitmap?.apply { maskCanvas = Canvas(this) }
        val bounds = Rect(0, 0, width, height)
        overlayDrawable?.bounds = bounds

        val blue_600: Int = ContextCompat.getColor(context, R.color.sushi_blue_600)
        val blue_800: Int = ContextCompat.getColor(context, R.color.sushi_blue_600)

        gradientPaint?.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                height.toFloat(),
                blue_600,
                blue_800,
                Shader.TileMode.MIRROR
            )

        // Gradient first, then the overlay drawable over it; both are what the erase paint
        // removes.
        maskCanvas?.let { canvas ->
            gradientPaint?.let { canvas.drawRect(bounds, it) }
            overlayDrawable?.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scratchAllowed) {
            // Returns true even when scratching is off, so the view still takes the gesture while
            // ignoring it.
            return true
        }

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                strokePath?.reset()
                strokePath?.moveTo(x, y)
                lastX = x
                lastY = y
                invalidate()
                // Keeps parents such as scroll containers from taking over the gesture
                // mid-scratch.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(x - lastX)
                val dy = Math.abs(y - lastY)

                // Moves under 4 pixels on both axes are ignored. Otherwise a quadratic segment
                // runs to the midpoint of the old and new points, with the old point as control,
                // which smooths the line.
                if (dx >= 4F || dy >= 4F) {
                    strokePath?.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                    lastX = x
                    lastY = y
                    commitStroke()
                }

                circlePath?.reset()
                circlePath?.addCircle(lastX, lastY, 30F, Path.Direction.CW)

                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Lifting the finger commits whatever remains of the stroke and triggers a
                // progress update.
                commitStroke()
                invalidate()
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        // onScratchStarted fires once per view, on the first event of any action that passes the
        // scratchAllowed check.
        if (firstTouch) {
            firstTouch = false
            revealListener?.onScratchStarted()
        }
        return true
    }

    fun setScratchBitmap(bitmap: Bitmap?) {
        val customTileMode: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ZScratchView, defStyleAttr, 0)

        // The tile_mode attribute picks MIRROR or REPEAT; any other value, or none, means CLAMP.
        val selectedMode = customTileMode.getString(R.styleable.ZScratchView_tile_mode) ?: "CLAMP"
        customTileMode.recycle()
        // A null bitmap leaves scratchBitmap null.
        scratchBitmap = bitmap?.let {
            Bitmap.createScaledBitmap(
                it,
                overlayWidth.toInt(),
                overlayHeight.toInt(),
                false
            )
        }

        overlayDrawable = BitmapDrawable(resources, scratchBitmap)
        val tileMode = when (selectedMode) {
            "MIRROR" -> Shader.TileMode.MIRROR
            "REPEAT" -> Shader.TileMode.REPEAT
            else -> Shader.TileMode.CLAMP
        }
        overlayDrawable?.setTileModeXY(tileMode, tileMode)
    }

    /**
     * 24*strokeWidth is actual stroke width
     */
    fun setStrokeWidth(strokeWidth: Int) {
        erasePaint?.strokeWidth = strokeWidth * 24F
    }

    fun setScratchBitmap(imageData: ImageData?) {
        // Only a non-null url starts a load; otherwise nothing changes.
        imageData?.url?.let { setScratchBitmap(it) }
    }

    private fun setScratchBitmap(url: String) {
        // Counted before the coroutine starts and released in finally, so a failed load still
        // frees its slot; an exception there skips the UI post.
        synchronized(this@ZScratchViewV2) { pendingTasks++ }
        CoroutineUtils.bg {
            val bitmap = try {
                ZImageLoader.loadBitmap(url)
            } finally {
                synchronized(this@ZScratchViewV2) { pendingTasks-- }
            }

            // show UI
            Handler(context.mainLooper).post {
                // Applied on the main thread through the Bitmap overload.
                setScratchBitmap(bitmap)
            }
        }
    }

    /**
     * All three callbacks run on the main thread: progress and reveal through the posted handler,
     * start from onTouchEvent.
     */
    interface RevealListener {
        fun onProgressChanged(scratchViewV2: ZScratchViewV2, progress: Float)
        fun onScratchStarted()
        fun onRevealed(scratchViewV2: ZScratchViewV2)
    }

    companion object {}
}

package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import app.core.state.AppBridgeHolder
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * A DefaultTimeBar that paints its own track, buffered span and marker ticks beneath the stock
 * bar, and routes scrubbing to a video controls view model.
 */
class ZExoSeekbar constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {
    /**
     * Marker times, in the same units as SeekbarData.duration, which updateMarkerPositions
     * converts to pixels.
     */
    data class MarkerData(var positions: LongArray)
    /**
     * Playback snapshot: position, buffered and duration are forwarded to DefaultTimeBar, and
     * buffered also sets bufferedX.
     */
    data class SeekbarData(var position: Long, var buffered: Long, var duration: Long)

    private var seekbarData: SeekbarData? = null
    private var markerData: MarkerData? = null
    /**
     * Pixel x of each marker's left edge. It stays null until both data objects and a layout are
     * present.
     */
    private var markerPositions: ArrayList<Float>? = null
    /**
     * Track length in pixels after both insets are removed; set in onLayout.
     */
    private var usableWidth = 0
    private var startX = 0f
    private var barTop = 0f
    private var endX = 0f
    /**
     * Right edge of the buffered span in pixels, recomputed only in setSeekbarData.
     */
    private var bufferedX = 0f

    /**
     * Each default falls back to 0 px, or to a fixed platform color, when no bridge is set.
     */
    private val defaultBarHeight = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_micro) ?: 0
    private val defaultMarkerHeight = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_micro) ?: 0
    private val defaultMarkerWidth = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_micro) ?: 0
    private val horizontalPadding = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_macro) ?: 0
    private val markerColor = AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_yellow_500) ?: Color.YELLOW
    private val bufferedColor = AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_white) ?: Color.WHITE
    private val unplayedColor = AppBridgeHolder.bridge?.getOptionalColor(R.color.sushi_pink_400) ?: Color.RED

    /**
     * The paints start without colors; init gives them colors from the attributes or from these
     * defaults.
     */
    private var actualBarHeight = defaultBarHeight.toFloat()
    private var markerHeight = defaultMarkerHeight
    private var markerWidth = defaultMarkerWidth
    private var unplayedPaint: Paint = Paint()
    private var bufferedPaint: Paint = Paint()
    private var markerPaint: Paint = Paint()

    var interaction: SeekbarInteraction? = null

    interface SeekbarInteraction {
        fun onScrubEnd()
    }

    /**
     * Called from onLayout, setMarkerData and setSeekbarData, because any of the three may arrive
     * last.
     */
    fun updateMarkerPositions() {
        // The early return keeps the first computed list, so later layout or data changes do not
        // rebuild it.
        seekbarData?.let { data ->
            markerData?.let { marker ->
                if (markerPositions != null) return

                // This needs a laid-out view. A startX of 0, meaning no start inset at all, also
                // skips the computation.
                if (usableWidth != 0 && startX != 0f && data.duration >= 0) {
                    markerPositions = arrayListOf()
                    marker.positions.forEach {
                        // Example: with startX 8, usableWidth 984 and duration 60000, a marker at
                        // 30000 maps to 30000 * 984 / 60000 + 8 = 500.
                        markerPositions?.add((it * usableWidth).toFloat() / data.duration + startX)
                    }
                }
            }
        }
    }

    /**
     * Attributes are read inside try so the TypedArray is recycled even if a lookup throws.
     */
    init {
        val ta = context?.theme?.obtainStyledAttributes(attrs, R.styleable.ZExoSeekbar, 0, 0)
        if (ta != null) {
            try {
                actualBarHeight = ta.getDimensionPixelSize(
                    R.styleable.ZExoSeekbar_actualBarHeight,
                    defaultBarHeight
                ).toFloat()
                markerHeight = ta.getDimensionPixelSize(
                    R.styleable.ZExoSeekbar_markerHeight,
                    defaultMarkerHeight
                )
                markerWidth = ta.getDimensionPixelSize(
                    R.styleable.ZExoSeekbar_markerHeight,
                    defaultMarkerWidth
                )
                markerPaint.color = ta.getColor(R.styleable.ZExoSeekbar_markerColor, markerColor)
                unplayedPaint.color =
                    ta.getColor(R.styleable.ZExoSeekbar_actualUnplayedColor, unplayedColor)
                bufferedPaint.color =
                    ta.getColor(R.styleable.ZExoSeekbar_actualBufferedColor, bufferedColor)
            } finally {
                ta.recycle()
            }
        }
        // The scrub callbacks drive the player through the interaction object.
        addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                // The casts in these callbacks require interaction to be a
                // VideoAllControlsType1VM. Any other implementation throws ClassCastException,
                // while null skips the work.
                val data = interaction as VideoAllControlsType1VM?
                data?.apply {
                    // Reports the current seekbarState, keeps the controls shown, and stops
                    // auto-hide and progress updates while the finger is down.
                    getOnProgressListener()?.invoke(seekbarState)
                    isControlsVisible = true
                    cancelAutoHide()
                    cancelProgressUpdate()
                }
            }

            // Seeks on every move so the shown frame follows the finger.
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                interaction?.run {
                    (this as VideoAllControlsType1VM).seekTo(position)
                }
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // A canceled scrub skips the final player seek but still calls onScrubEnd.
                if (!canceled) {
                    interaction?.run {
                        (this as VideoAllControlsType1VM).playerHelper?.seekTo(position)
                    }
                }
                interaction?.apply {
                    onScrubEnd()
                }
            }
        })
    }

    /**
     * Draw order matters: the unplayed track first, then the buffered span over it, then the
     * markers, and finally DefaultTimeBar's own drawing on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.drawRect(
            startX,
            barTop,
            endX,
            barTop + actualBarHeight,
            unplayedPaint
        )

        // Skipped when nothing is buffered, or when bufferedX is NaN.
        if (bufferedX > startX) {
            canvas?.drawRect(
                startX,
                barTop,
                bufferedX,
                barTop + actualBarHeight,
                bufferedPaint
            )
        }
        // Each marker is markerWidth wide and markerHeight tall, starting at barTop.
        markerPositions?.forEachIndexed { _, value ->
            canvas?.drawRect(value, barTop, value + markerWidth, barTop + markerHeight, markerPaint)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bar is inset by the view padding plus horizontalPadding on each side. usableWidth
        // below removes both insets, so marker and buffered pixels stay between startX and endX.
        startX = paddingStart + horizontalPadding.toFloat()
        endX = width.toFloat() - paddingEnd - horizontalPadding
        // Centers the bar vertically; for a height of 40 and a bar height of 4, barTop is 18.
        barTop = (height - actualBarHeight) / 2
        usableWidth = width - paddingStart - paddingEnd - 2 * horizontalPadding
        // Layout is the first point where usableWidth and startX are known, so markers whose data
        // arrived earlier can be placed here.
        updateMarkerPositions()
    }

    /**
     * A null argument is ignored and the previous markers stay.
     */
    fun setMarkerData(data: MarkerData?) {
        data?.let {
            markerData = data
            updateMarkerPositions()
        }
    }

    fun setScrubInteraction(interaction: SeekbarInteraction?) {
        this.interaction = interaction
    }

    /**
     * Null is ignored. If this runs before layout, bufferedX is computed with a usableWidth and
     * startX of 0 and stays that way until the next call.
     */
    fun setSeekbarData(data: SeekbarData?) {
        data?.let {
            this.seekbarData = it
            // These DefaultTimeBar setters drive its own progress and scrubber drawing.
            setPosition(data.position)
            setBufferedPosition(data.buffered)
            setDuration(data.duration)
            // Same time-to-pixel mapping as the markers, including the startX offset. A duration
            // of zero gives Infinity or NaN, and either one fails the bufferedX > startX check in
            // onDraw.
            bufferedX = (it.buffered * usableWidth).toFloat() / it.duration + startX
            updateMarkerPositions()
        }
    }
}

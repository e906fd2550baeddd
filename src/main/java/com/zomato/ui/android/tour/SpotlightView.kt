/*
 * Full-screen overlay that runs a guided tour: it paints a mask color, draws a circle or
 * rounded-rectangle eraser around each step's target, and places a title, subtitle and next button
 * beside it with an animated line. Steps are consumed from stepQueue; showNextStep polls one,
 * picks the eraser shape, and in the block passed to eraser.animateIn rebuilds and positions the
 * text views. Taps, the next button and the back key lead into advance or dismiss, which fade the
 * content out, notify the listeners with stepIndex, and then either show the next step or remove
 * the view. disableTouch is set on each transition to swallow taps until something clears it
 * again.
 */
package com.zomato.ui.android.tour

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.tour.eraserShape.Circle
import com.zomato.ui.android.tour.eraserShape.RoundRect
import com.zomato.ui.android.tour.models.EraserType
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.tour.views.NormalLineAnimDrawable
import com.zomato.ui.android.utils.fonts.FontWrapper

import app.tour.spotlight.NextTouchListener
import app.tour.spotlight.model.FloatRect
import app.tour.spotlight.model.SpotlightConfig
import app.tour.spotlight.model.TourStep
import app.tour.spotlight.overlay.Overlay
import app.tour.spotlight.target.Target2 as SpotlightTarget
import app.tour.spotlight.target.ViewTarget
import app.tour.spotlight.util.TourUtils
import app.delayclick.DelayedClickListener
import app.utils.ResourceHelper

import java.util.LinkedList
import java.util.Queue

/**
 * Back-key and touch events reaching this view are consumed by the overrides below rather than
 * passed on to what lies underneath.
 */
class SpotlightView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    var hintText: NitroTextView? = null
    var counterText: NitroTextView? = null
    var skipText: NitroTextView? = null
    private var lineView: View? = null
    private var detailsLayout: LinearLayout? = null
    var titleText: NitroTextView? = null
    var subtitleText: NitroTextView? = null
    var nextButton: NitroIconFontTextView? = null
    private var lineAnimDrawable: NormalLineAnimDrawable? = null
    var overlayParams: LayoutParams? = null
    var detailsParams: LinearLayout.LayoutParams? = null
    var hintParams: LinearLayout.LayoutParams? = null
    var counterParams: LinearLayout.LayoutParams? = null
    var skipParams: LinearLayout.LayoutParams? = null

    private var fullScreenParams: LayoutParams? = null
    private var frameParams: LayoutParams? = null
    private var titleParams: LinearLayout.LayoutParams? = null
    private var subtitleParams: LinearLayout.LayoutParams? = null
    private var buttonParams: LinearLayout.LayoutParams? = null
    var unusedFrameParams: LayoutParams? = null

    // Handed to eraser.drawOn in onDraw; linePaint goes to the line drawable instead.
    var clearPaint: Paint = Paint()
    var linePaint: Paint = Paint()

    var config = SpotlightConfig()
    // Remaining steps in order; showNextStep polls the head, so a step leaves the queue once it is
    // displayed, and an empty queue means the current step is the last.
    var stepQueue: Queue<TourStep> = LinkedList()
    private var currentStep: TourStep? = null
    // An empty ViewTarget and matching Circle eraser let onDraw and the center checks run before
    // the first step is polled; showNextStep replaces both.
    private var currentTarget: SpotlightTarget = ViewTarget(null)
    private var eraser: Overlay = Circle(0L, currentTarget, 0)
    var skipListener: (index: Int) -> Unit = SpotlightViewSkipListenerClosure
    var nextListener: (index: Int, nextTouch: NextTouch) -> Unit = SpotlightViewNextListenerClosure
    var finishListener: () -> Unit = SpotlightViewFinishListenerClosure
    var removeViewFromActivity: () -> Unit = SpotlightViewRemoveViewFromActivityClosure
    // Set on every transition (advance, back key, showNextStep, each handled tap) so further taps
    // are ignored; SpotlightViewFadeInParentClosure sets it back to false.
    var disableTouch = false
    var isDismissing = false
    // Blocks background taps in onTouchEvent; the back key does not check it.
    var isLocked = false
    // Index passed to the listeners; advance and dismiss pass the current value and then increment
    // it, so the first step reports 0.
    var stepIndex = initialIndex
    var pendingCount = 0

    var currentTag = ""
    var titleKey: String? = null
    var descriptionKey: String? = null

    var navText: NitroTextView? = null
    var container: LinearLayout? = null
    var iconView: ImageView? = null

    // Sums the laid-out heights of the title, subtitle and next-button text at the given width,
    // plus the button margin and twice its padding, giving the vertical space the details block
    // needs; the sum is truncated to Int.
    fun measureContentWidth(width: Int): Int {
        val heightRemaining =
            TourUtils.measureTextHeight(
                titleText?.text.toString(),
                config.titleSize,
                width
            ) +
                    TourUtils.measureTextHeight(
                        subtitleText?.text.toString(),
                        config.subtitleSize,
                        width
                    ) +
                    TourUtils.measureTextHeight(
                        nextButton?.text.toString(),
                        config.nextButtonSize,
                        width
                    ) +
                    ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_margin) +
                    ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_padding) * 2
        return heightRemaining.toInt()
    }

    // Adds 50% headroom to the content height, e.g. 200 px of content gives 300 px; used to offset
    // the hint point from the target.
    private fun scaledTextHeight(width: Int): Float = measureContentWidth(width) * 1.5f

    // Reports the current index with how the user advanced, fades out the text block and the line,
    // and resets the eraser.
    fun advance(touch: NextTouch) {
        disableTouch = true
        nextListener(stepIndex++, touch)
        detailsLayout?.startAnimation(
            TourUtils.createFadeAnim(
                1f,
                0f,
                config.baseFadeDuration
            )
        )
        // Only the line's fade carries the end listener, so showNextStep runs once per advance,
        // after this fade ends.
        lineView?.startAnimation(
            TourUtils.createFadeAnim(
                1f,
                0f,
                config.baseFadeDuration,
                endListener = { showNextStep() }
            )
        )
        eraser.reset()
    }

    // Fades the whole overlay out; when invokeListeners is true the step is reported as advanced
    // and then finished before the view hides itself and is removed.
    fun dismiss(invokeListeners: Boolean, nextTouch: NextTouch = NextTouch.BUTTON) {
        startAnimation(
            TourUtils.createFadeAnim(
                1f,
                0f,
                config.baseFadeDuration,
                endListener = {
                    if (invokeListeners) {
                        nextListener(stepIndex++, nextTouch)
                        finishListener()
                    }
                    visibility = View.GONE
                    removeViewFromActivity()
                })
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The back key is always consumed so the host cannot act on it; it only ends the tour when
        // config.canSkip is set, reporting the skip with the current index and dismissing without
        // the next or finish callbacks.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (config.canSkip) {
                disableTouch = true
                skipListener(stepIndex)
                dismiss(false)
            }
            return true // return 'true' so app can't do anything
        }
        return super.dispatchKeyEvent(event)
    }

    // A center exactly on the horizontal midline counts as below, whereas isTargetRightOfCenter
    // needs a strictly greater x.
    private fun isTargetBelowCenter(): Boolean {
        return currentTarget.center.y >= height / 2
    }

    private fun isTargetRightOfCenter(): Boolean = currentTarget.center.x > width / 2

    fun showNextStep() {
        // With no steps left, completion is reported and the view removed right away, without the
        // fade that dismiss performs.
        if (stepQueue.isEmpty()) {
            finishListener()
            removeViewFromActivity()
            return
        }

        // Poll tour from the queue
        val step = stepQueue.poll() ?: return
        currentStep = step

        currentTarget = step.target
        // Blocks taps while the eraser animates and the views are rebuilt.
        disableTouch = true

        val targetWidth = currentTarget.width
        val targetHeight = currentTarget.height
        // Determine current eraserType
        eraser = when {
            currentStep?.eraserType == EraserType.RECTANGLE -> {
                RoundRect(
                    config.baseFadeDuration,
                    currentTarget,
                    currentStep?.eraserRadius ?: (targetWidth / 8f),
                    config.maskColor
                )
            }
            currentStep?.eraserType == EraserType.CIRCLE -> {
                Circle(
                    config.baseFadeDuration,
                    currentTarget,
                    config.maskColor
                )
            }
            targetWidth != 0 && targetHeight != 0 -> {
                if (targetWidth > targetHeight) {
                    // ratio of width and height of the target
                    if (targetWidth.toFloat() / targetHeight <= 1.1f) {
                        Circle(
                            config.baseFadeDuration,
                            currentTarget,
                            config.maskColor
                        )
                    } else {
                        RoundRect(
                            config.baseFadeDuration,
                            currentTarget,
                            targetHeight / 8f,
                            config.maskColor
                        )
                    }
                } else {
                    if (targetHeight.toFloat() / targetWidth <= 1.1f) {
                        Circle(
                            config.baseFadeDuration,
                            currentTarget,
                            config.maskColor
                        )
                    } else {
                        RoundRect(
                            config.baseFadeDuration,
                            currentTarget,
                            targetWidth / 8f,
                            config.maskColor
                        )
                    }
                }
            }
            else -> {
                Circle(
                    config.baseFadeDuration,
                    currentTarget,
                    config.maskColor
                )
            }
        }

        // All positioning happens inside this block, using the new target and eraser.
        eraser.animateIn {
            // The previous step's views are detached before buildViews replaces the references;
            // afterwards the old views could no longer be reached to remove them.
            removeView(detailsLayout)
            removeView(lineView)
            buildViews()

            // Handle clicks
            nextButton?.setOnClickListener(DelayedClickListener(NextTouchListener(this@SpotlightView)))

            // The hint point sits at the target's horizontal middle (left equals right). For a
            // lower-half target its bottom is above the target's top by the full scaled content
            // height; for an upper-half target it is below the target's bottom by half of it. The
            // width argument is the space on the side where the text goes: left of the midpoint
            // when the target is right of center, right of it otherwise.
            val hintLocation: FloatRect = if (isTargetBelowCenter()) {
                FloatRect(left = (currentTarget.right - currentTarget.width / 2).toFloat(),
                    top = (currentTarget.center.y - eraser.strokeWidth).toFloat(),
                    right = (currentTarget.right - currentTarget.width / 2).toFloat(),
                    bottom = currentTarget.top - if (isTargetRightOfCenter()) {
                        scaledTextHeight(
                            (width - (width - (currentTarget.right - currentTarget.width / 2))).toInt()
                        )
                    } else {
                        scaledTextHeight(
                            (width - (currentTarget.right - currentTarget.width / 2)).toInt()
                        )
                    })
            } else {
                FloatRect(left = (currentTarget.right - currentTarget.width / 2).toFloat(),
                    top = (currentTarget.center.y + eraser.strokeWidth).toFloat(),
                    right = (currentTarget.right - currentTarget.width / 2).toFloat(),
                    bottom = currentTarget.bottom + if (isTargetRightOfCenter()) {
                        scaledTextHeight(
                            (width - (width - (currentTarget.right - currentTarget.width / 2))).toInt()
                        ) / 2
                    } else {
                        scaledTextHeight(
                            (width - (currentTarget.right - currentTarget.width / 2)).toInt()
                        ) / 2
                    })
            }

            // Right of center, the details block spans from the left edge up to the hint point,
            // with text and button aligned to the end, next to the target; left of center, it
            // starts at the hint point and spans to the right edge.
            if (isTargetRightOfCenter()) {
                (width - (width - hintLocation.right)).also { frameParams?.width = it.toInt() }
                titleParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                subtitleParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
                titleText?.gravity = Gravity.END
                subtitleText?.gravity = Gravity.END
                buttonParams?.gravity = Gravity.END
                // Vertically the block starts half a tour_circle_radius and half a title line
                // above the hint point's bottom.
                detailsLayout?.y = hintLocation.bottom - ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) / 2 - TourUtils.measureTextHeight(titleText?.text.toString(), config.titleSize, frameParams?.width ?: 0) / 2
            } else {
                (width - hintLocation.right).also { frameParams?.width = it.toInt() }
                detailsLayout?.x = hintLocation.right
                detailsLayout?.y = hintLocation.bottom - ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) / 2 - TourUtils.measureTextHeight(titleText?.text.toString(), config.titleSize, frameParams?.width ?: 0) / 2
            }

            // Horizontal distance of the target center from the middle of this view.
            val centreXOffset = Math.abs(currentTarget.center.x - (width / 2))

            // return true if the final x position of hint view would be within 32dp of centre
            // otherwise false
            val doesHintOverlap =
                centreXOffset <= TourUtils.dpToPx(32)

            // Near-centered targets get a centered block instead: with xOff positive the block
            // keeps full width and shifts right by xOff; otherwise it starts at 0 and shrinks by
            // twice the offset. E.g. width 1080, center x 500: xOff -40, width 1000, x 0, so the
            // block's middle is at 500, under the target.
            if (doesHintOverlap) {
                val xOff = currentTarget.center.x - width / 2
                frameParams?.width =
                    if (xOff > 0) width else width + 2 * (currentTarget.center.x - width / 2)
                frameParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                titleText?.gravity = Gravity.CENTER_HORIZONTAL
                subtitleText?.gravity = Gravity.CENTER_HORIZONTAL
                titleParams?.gravity = Gravity.CENTER_HORIZONTAL
                subtitleParams?.gravity = Gravity.CENTER_HORIZONTAL
                buttonParams?.gravity = Gravity.CENTER_HORIZONTAL
                buttonParams?.bottomMargin =
                    ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_margin) / 2
                detailsLayout?.x =
                    if (xOff > 0) (currentTarget.center.x - width / 2).toFloat() else 0f
                // Below center the block is lifted above the hint point by its own content height,
                // two circle radii and 16 dp; otherwise it sits just under the hint point.
                if (isTargetBelowCenter()) {
                    detailsLayout?.y = hintLocation.bottom - measureContentWidth(frameParams?.width ?: 0) - (ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius)) * 2 - TourUtils.dpToPx(
                        16
                    )
                } else {
                    detailsLayout?.y =
                        hintLocation.bottom + ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) + TourUtils.dpToPx(
                            4
                        )
                }
            }

            titleText?.text = currentStep?.title
            subtitleText?.text = currentStep?.subtitle

            // The step's color field is used as a string resource id for the button label. When
            // that label equals R.string.next the button also shows the forward icon at 7 px below
            // the button's text size; any other label is shown as plain text padded with spaces.
            if (context.getString(currentStep?.color?:0) == context.getString(R.string.next)) {
                nextButton?.setIconText(
                    StringBuilder()
                        .append(" ")
                        .append(context.getString(currentStep?.color?:0)).toString(),
                    arrayOf(ResourceHelper.getString(R.string.icon_font_forward)),
                    null, floatArrayOf((nextButton?.textSize ?: 0f) - 7)
                )
            } else {
                nextButton?.text =
                    StringBuilder().append(" ").append(context.getString(currentStep?.color?:0)).append(" ").toString()
            }
            // Add views
            addView(lineView, fullScreenParams)
            addView(detailsLayout, frameParams)
            detailsLayout?.addView(titleText, titleParams)
            detailsLayout?.addView(subtitleText, subtitleParams)
            detailsLayout?.addView(nextButton, buttonParams)

            // The line drawable is given hintLocation as its only point; its listener receives
            // this view and the same point.
            lineAnimDrawable =
                    NormalLineAnimDrawable(
                        linePaint, config.circleRadius
                    )
                        .apply {
                            setLineAnimDuration(config.lineAnimDuration)
                            setPoints(arrayListOf(hintLocation))
                            setmListner(SpotlightViewStartPathAnimInlinedApplyLambda1(this@SpotlightView, hintLocation))
                        }
            lineView?.background = lineAnimDrawable
            lineAnimDrawable?.startLineAnim()
        }
    }

    // Creates fresh views and layout params for each step; the three text views start as GONE.
    fun buildViews() {
        fullScreenParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                )
        frameParams =
                LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                )
        titleParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        subtitleParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
        buttonParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )

        // The button gets the full margin left, right and bottom and half of it on top; title and
        // subtitle share horizontal margins, and the subtitle gets a quarter of that value above
        // it.
        val nextButtonMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_next_button_margin)
        buttonParams?.setMargins(nextButtonMargin, nextButtonMargin / 2,
            nextButtonMargin,
            nextButtonMargin)

        val textPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_title_subtitle_margin)
        titleParams?.leftMargin = textPadding
        titleParams?.rightMargin = textPadding
        subtitleParams?.topMargin = textPadding / 4
        subtitleParams?.leftMargin = textPadding
        subtitleParams?.rightMargin = textPadding

        lineView = View(context)
        detailsLayout = LinearLayout(context)
        titleText = NitroTextView(context)
        subtitleText = NitroTextView(context)
        nextButton = NitroIconFontTextView(context)

        detailsLayout?.orientation = LinearLayout.VERTICAL

        titleText?.apply {
            setNitroTextViewType(5)
            isAllCaps = false
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.titleSize)
            setTextColor(config.titleColor)
            visibility = View.GONE
        }

        subtitleText?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.subtitleSize)
            setTextColor(config.subtitleColor)
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            isAllCaps = false
            visibility = View.GONE
        }

        nextButton?.apply {
            setNitroTextViewType(13)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            isAllCaps = false
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            setTextColor(config.nextButtonColor)
            background =
                    context.getDrawable(R.drawable.tour_button_background)
            val paddingSize = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_next_button_padding)
            // Horizontal padding is 1.5 times the vertical, e.g. 8 px vertical gives 12 px
            // horizontal.
            val padding = (paddingSize * 1.5).toInt()
            setPadding(padding, paddingSize, padding, paddingSize)
            isAllCaps = false
            isSingleLine = true
            visibility = View.GONE
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The mask color fills the whole canvas first, then the eraser draws with clearPaint;
        // while drawOn returns true another frame is requested, so drawing repeats until it
        // returns false.
        canvas?.drawColor(config.maskColor)
        if (canvas != null && eraser.drawOn(canvas, clearPaint)) invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch is consumed; only ACTION_UP acts, and only when neither disableTouch nor
        // isLocked is set.
        if (disableTouch) return true

        if (isLocked) return true

        if (event != null && event.action == MotionEvent.ACTION_UP) {
            disableTouch = true
            // On the last step a background tap dismisses with listeners, so nextListener and
            // finishListener run; otherwise it advances.
            if (stepQueue.isEmpty()) {
                dismiss(true, NextTouch.BACKGROUND)
            } else {
                advance(NextTouch.BACKGROUND)
            }
        }

        return true
    }

    companion object {
        const val initialIndex = 0
    }
}

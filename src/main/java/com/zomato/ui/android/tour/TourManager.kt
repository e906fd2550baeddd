/*
 * Builds a full-screen spotlight overlay and attaches it to a window, to walk the user through a
 * queue of highlighted views. Callers chain calls in order: configure, then addStep for each
 * target, then any listeners, then start. configure holds the activity weakly and copies the
 * config with the current status bar height. start checks each target's window position, then
 * builds a SpotlightView with a skip button, an intro container, an icon and paints. It hands the
 * view the shared step queue and the listeners, adds it to the decor view and fades it in.
 * removeViewFromActivity is also given to the view as a callback, so the view can detach itself
 * and drop the activity reference.
 */
package com.zomato.ui.android.tour

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.utils.ResourceHelper
import app.delayclick.DelayedClickListener
import app.tour.spotlight.FadeOutIntroListener
import app.tour.spotlight.NextTouchListener
import app.tour.spotlight.SkipClickListener
import app.tour.spotlight.model.SpotlightConfig
import app.tour.spotlight.model.TourStep
import app.tour.spotlight.target.ViewTarget
import app.tour.spotlight.util.TourUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.tour.models.EraserType
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

/**
 * Keeps the step queue, the config and the listeners between configure, addStep and start; each
 * call to start builds a new SpotlightView.
 */
class TourManager {

    var spotlightView: SpotlightView? = null

    private var spotlightConfig: SpotlightConfig? = null

    var window: Window? = null

    /**
     * Held weakly so this manager does not keep the activity alive; get() yields null after the
     * activity is collected or after removeViewFromActivity clears it, and start then returns
     * false.
     */
    private var activityRef: WeakReference<Activity?> = WeakReference(null)

    /**
     * FIFO queue created on first use; start passes this same instance to the view as stepQueue,
     * so the view and getStepsList share one queue.
     */
    private val list: Queue<TourStep> by lazy {
        LinkedList<TourStep>()
    }

    private var defaultTitle: String = ""

    // Internal Listeners
    private var nextListener: (position: Int, nextTouch: NextTouch) -> Unit = { _, _ -> }
    /**
     * Read when start runs; assigning it after start does not reach the view already built.
     */
    var skipListener: (position: Int) -> Unit = { }
    private var finishListener: () -> Unit = { }
    /**
     * String resource id that start writes into the last step's color field, replacing the
     * R.string.next label that addStep sets.
     */
    var doneLabelRes: Int = R.string.done


    /**
     * Helper function to configure the SpotlightView.
     *
     * @param config Configuration data object.
     */
    fun configure(activity: Activity, config: SpotlightConfig): TourManager {
        // TODO why WeakReference?
        this.activityRef = WeakReference(activity)
        // Measured once, at configure time; start uses it as the skip button's y offset.
        val statusBarHeight = ViewUtils.getStatusBarHeight()
        // Rebuilds the config from the listed fields, so the status bar height measured here
        // replaces the caller's value.
        this.spotlightConfig = with(config) {
            SpotlightConfig(
                canSkip = canSkip,
                takeFocus = takeFocus,
                maskColor = maskColor,
                lineColor = lineColor,
                titleColor = titleColor,
                subtitleColor = subtitleColor,
                nextButtonColor = nextButtonColor,
                animFactor = animFactor,
                introFadeDuration = introFadeDuration,
                baseFadeDuration = baseFadeDuration,
                detailsFadeAnimDuration = detailsFadeAnimDuration,
                skipButtonFadeAnimDuration = skipButtonFadeAnimDuration,
                lineAnimDuration = lineAnimDuration,
                titleSize = titleSize,
                subtitleSize = subtitleSize,
                nextButtonSize = nextButtonSize,
                lineStroke = lineStroke,
                circleRadius = circleRadius,
                statusBarHeight = statusBarHeight
            )
        }
        return this
    }

    /**
     * Removes the spotlight view from the activity window.
     */
    fun removeViewFromActivity() {
        (window?.decorView as? ViewGroup)?.removeView(spotlightView)
        // Only the weak reference is cleared; spotlightView, window and the step queue stay set,
        // and start returns false until configure is called again.
        activityRef.clear()
    }

    /**
     * Adds a step that highlights the given view with a title and a subtitle.
     *
     * @param view A view to show
     */
    fun addStep(
        view: View,
        title: String,
        subtitle: String,
        type: EraserType = EraserType.DECIDE,
        radius: Float? = 0f
    ): TourManager {
        // color holds a string resource id, the next-button label; every added step gets
        // R.string.next until start relabels the last one.
        list.add(
            TourStep(
                ViewTarget(view),
                title = title,
                subtitle = subtitle,
                color = R.string.next,
                eraserType = type,
                eraserRadius = radius
            )
        )
        // Returning this lets calls chain, as in addStep(a, ...).addStep(b, ...).start().
        return this
    }

    /**
     * The listener for when the steps have finished.
     *
     * @param finishListener The callback invoked when the steps have finished.
     */
    fun setFinishListener(finishListener: () -> Unit): TourManager {
        // Takes effect only for a later start, which copies it onto the view.
        this.finishListener = finishListener
        return this
    }
    //TODO this can be optimised, we just need to make sure the target is laid out and laid out with layoutParams
    @SuppressLint("ResourceType")
    fun start(): Boolean {
        // Runs before any check that can return false, so the last step is relabelled even if
        // start fails; with three steps only the third gets doneLabelRes.
        if (list.isNotEmpty()) {
            list.last().color = doneLabelRes
        }

        // catching if configure is not called before calling start
        val activity = activityRef.get() ?: return false
        // getLocationInWindow fills in window coordinates; a step with a null view also leaves
        // them at 0,0. Start therefore fails before building anything if any target sits at the
        // window origin or has no view.
        for (step in list) {

            val targetXY = intArrayOf(0, 0)
            step.target.view?.getLocationInWindow(targetXY)
            if (targetXY[0] == 0 && targetXY[1] == 0) {
                return false
            }
        }
        // TODO this should not be done
        spotlightView = SpotlightView(
            ContextThemeWrapper(
                activity, R.style.AppTheme
            )
        )
        // Local copies let the rest of the method use non-null values.
        val spotlightView = spotlightView ?: return false
        val config = spotlightConfig ?: return false
        // setWillNotDraw(false) lets this view group run its own drawing; the hardware layer gives
        // the CLEAR-mode paint an offscreen buffer, so erased areas show the content underneath.
        spotlightView.setWillNotDraw(false)
        spotlightView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Stays invisible until the fade-in is started near the end of this method.
        spotlightView.setVisibility(View.INVISIBLE)

        spotlightView.config = config
        spotlightView.stepQueue = list
        spotlightView.stepIndex = 0

        if (config.takeFocus) {
            // Focus in touch mode lets the overlay take key events ahead of the views beneath it.
            spotlightView.setFocusableInTouchMode(true)
            spotlightView.setFocusable(true)
            spotlightView.requestFocus()
        }

        // Skip Button
        spotlightView.navText = NitroTextView(spotlightView.context).apply {
            setNitroTextViewType(13)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
            isAllCaps = false
            y = config.statusBarHeight.toFloat()
            setTextColor(config.nextButtonColor)
            setText(context.getString(R.string.skip))
            background = context.getDrawable(R.drawable.tour_button_background)
            val skipButtonPadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.tour_skip_button_padding)
            // Horizontal padding is 1.5 times the vertical: a padding of 8 px gives 12 px left and
            // right and 8 px top and bottom.
            setPadding(
                (skipButtonPadding * 1.5).toInt(), skipButtonPadding, (skipButtonPadding * 1.5).toInt(), skipButtonPadding
            )
            setOnClickListener(SkipClickListener(spotlightView))
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            visibility = View.GONE
        }

        // Frame params used when the skip button is added to the overlay: wrap size, pinned
        // top-end, with equal margins.
        spotlightView.unusedFrameParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val skipButtonMargin =
            ResourceHelper.getDimensionPixelOffset(R.dimen.tour_skip_button_margin)
        spotlightView.unusedFrameParams?.apply {
            setMargins(
                skipButtonMargin, skipButtonMargin, skipButtonMargin, skipButtonMargin
            )
            gravity = Gravity.TOP or Gravity.END
        }

        // Params for hintText, the last child of the container.
        spotlightView.hintParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val spotlightViewHintParams = (spotlightView.hintParams as LinearLayout.LayoutParams)
        spotlightViewHintParams.apply {
            weight = 1f
            gravity = Gravity.CENTER_HORIZONTAL
            val nextButtonMargin =
                ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_next_button_margin)
            setMargins(nextButtonMargin, nextButtonMargin, nextButtonMargin, nextButtonMargin)
        }

        // One third of the screen height from system display metrics, used as both width and
        // height of the icon; a 2400 px tall display gives 800 by 800.
        val imageViewParamsWidth = Resources.getSystem().displayMetrics.heightPixels / 3
        spotlightView.detailsParams =
            LinearLayout.LayoutParams(imageViewParamsWidth, imageViewParamsWidth)
        (spotlightView.detailsParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            gravity = Gravity.CENTER_HORIZONTAL
        }
        //  Wrapper view
        spotlightView.overlayParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.CENTER }
        // Intro
        spotlightView.hintText = NitroTextView(spotlightView.context).apply {
            setNitroTextViewType(13)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator
            )
            isAllCaps = false
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            text = spotlightView.currentTag
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.nextButtonSize)
            setTextColor(config.nextButtonColor)
            background = context.getDrawable(R.drawable.tour_button_background)
            val introPadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_next_button_padding)
            setPadding(
                (introPadding * 1.5f).toInt(), introPadding, (introPadding * 1.5f).toInt(), introPadding
            )
        }

        spotlightView.iconView = ImageView(spotlightView.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            val introImageViewPadding =
                ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_image_view_padding)
            setPadding(
                introImageViewPadding, introImageViewPadding, introImageViewPadding, introImageViewPadding
            )
        }

        spotlightView.counterParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (spotlightView.counterParams as LinearLayout.LayoutParams).apply {
            weight = 1f
            gravity = Gravity.CENTER_HORIZONTAL
            val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            setMargins(margin, margin, margin, margin)
        }

        // Weight 0.5 gives skipText half the share of any spare height that each weight 1 child
        // gets.
        spotlightView.skipParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (spotlightView.skipParams as LinearLayout.LayoutParams).apply {
            weight = 0.5f
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            marginStart = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone) * 2
            marginEnd = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone) * 2
        }

        // counterText shows titleKey and skipText shows descriptionKey when the isDismissing
        // branch fills them; both start GONE.
        spotlightView.counterText = NitroTextView(spotlightView.context)
        spotlightView.skipText = NitroTextView(spotlightView.context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        spotlightView.counterText?.apply {
            setNitroTextViewType(5)
            isAllCaps = false
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.titleSize)
            setTextColor(config.titleColor)
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            visibility = View.GONE
        }

        spotlightView.skipText?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.subtitleSize)
            setTextColor(config.subtitleColor)
            isAllCaps = false
            typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            visibility = View.GONE
        }
        // Children stack top to bottom in this order: counterText, iconView, skipText, hintText.
        spotlightView.container = LinearLayout(spotlightView.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(spotlightView.counterText, spotlightView.counterParams)
            addView(spotlightView.iconView, spotlightView.detailsParams)
            addView(spotlightView.skipText, spotlightView.skipParams)
            addView(spotlightView.hintText, spotlightView.hintParams)
        }

        // Runs after every view and params object above is assigned. nextButton is not created in
        // this method, so the listener below attaches to whatever the view holds then, and ?.
        // skips it when null.
        spotlightView.buildViews()

        spotlightView.hintText?.setOnClickListener(DelayedClickListener(FadeOutIntroListener(spotlightView)))
        spotlightView.nextButton?.setOnClickListener(DelayedClickListener(NextTouchListener(spotlightView)))

        // CLEAR mode turns the pixels it draws transparent, cutting holes in the mask;
        // anti-aliasing softens the hole edges.
        val paintClear = Paint()
        paintClear.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
        paintClear.setFlags(Paint.ANTI_ALIAS_FLAG)
        spotlightView.clearPaint = (paintClear)

        val linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.style = (Paint.Style.STROKE)
        linePaint.strokeJoin = (Paint.Join.ROUND)
        // [line, gap] * n (count)
        linePaint.pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = config.lineStroke.toFloat()
        linePaint.color = config.lineColor
        spotlightView.linePaint = linePaint

        // set spotlight listeners
        spotlightView.nextListener = nextListener
        // Listener values are copied here, so later changes to this manager's fields do not reach
        // the current view; nothing in this class reassigns nextListener, so its no-op default is
        // passed.
        spotlightView.skipListener = skipListener
        spotlightView.finishListener = finishListener
        // Lets the view detach itself through this manager, which also clears the activity
        // reference.
        spotlightView.removeViewFromActivity = {
            removeViewFromActivity()
        }

        // attach to the activity
        if (window == null) {
            // A window assigned beforehand is kept; only a null window falls back to the
            // activity's window.
            window = activity.window
        }
        // If the decor view is not a ViewGroup, start returns false with spotlightView already
        // assigned but never attached.
        val rootView = (window?.decorView as? ViewGroup)

        if (rootView != null) {
            rootView.addView(spotlightView)
            // With isDismissing set, the view is locked, and the intro container is filled from
            // pendingCount, currentTag and the keys and then added; otherwise showNextStep
            // presents the first queued step.
            if (spotlightView.isDismissing) {
                spotlightView.isLocked = true
                spotlightView.iconView?.setImageDrawable(
                    spotlightView.context.getDrawable(spotlightView.pendingCount)
                )
                spotlightView.hintText?.text = spotlightView.currentTag
                // Each text is made visible only when its key is non-null; a null key leaves that
                // view GONE.
                spotlightView.titleKey?.let {
                    spotlightView.counterText
                        ?.setText(it)
                    spotlightView.counterText?.visibility = View.VISIBLE
                }
                spotlightView.descriptionKey?.let {
                    spotlightView.skipText?.setText(it)
                    spotlightView.skipText?.visibility = View.VISIBLE
                }
                spotlightView.addView(spotlightView.container, spotlightView.overlayParams)
            } else {
                spotlightView.showNextStep()
            }
            // Set on both paths, after the content has been added.
            spotlightView.disableTouch = true
            // Add the skip button if skipping is allowed
            if (spotlightView.config.canSkip) {
                // Added only when the config allows skipping, then faded from transparent to
                // opaque over skipButtonFadeAnimDuration.
                spotlightView.addView(spotlightView.navText, spotlightView.unusedFrameParams)
                spotlightView.navText?.startAnimation(
                    TourUtils.createFadeAnim(
                        0f, 1f, spotlightView.config.skipButtonFadeAnimDuration
                    )
                )
                spotlightView.navText?.visibility = View.VISIBLE
            }

            // Fade the root view in
            spotlightView.startAnimation(
                TourUtils.createFadeAnim(
                    0f,
                    1f,
                    spotlightView.config.baseFadeDuration,
                    endListener = SpotlightViewFadeInParentClosure(spotlightView)
                )
            )
            // Made visible right after its fade-in starts, so it appears from transparent;
            // SpotlightViewFadeInParentClosure runs when the fade ends.
            spotlightView.setVisibility(View.VISIBLE)
            return true
        }
        return false
    }

    /**
     * @return A queue with steps for the SpotlightView.
     */
    fun getStepsList(): Queue<TourStep> {
        // Returns the live queue, not a copy; steps added or removed through it change the tour
        // the view is running.
        return list
    }
}

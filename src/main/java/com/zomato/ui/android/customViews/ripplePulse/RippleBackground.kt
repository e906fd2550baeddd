/*
 * Draws a pulsing ripple behind its content from a set of centred RippleView circles that
 * repeatedly grow and fade. loadAttributes, run by the constructors that take attributes, reads
 * the styled attributes, builds one shared paint, adds the ripple views and puts all their
 * animators into a single AnimatorSet. start and stop then run or end that set, guarded by
 * rippleAnimationRunning. Built with only a Context, it has no ripple views and no set, so start
 * and stop do nothing.
 */
package com.zomato.ui.android.customViews.ripplePulse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import ui.ripple.RippleView
import com.zomato.ui.android.R

class RippleBackground : RelativeLayout {

    private var color: Int = 0
    private var strokeWidth: Float = 0.toFloat()
    private var radius: Float = 0.toFloat()
    private var duration: Int = 0
    private var rippleAmount: Int = 0
    private var scale: Float = 0.toFloat()
    private var delay: Int = 0
    private var type: Int = 0
    /**
     * Only loadAttributes reads this, so changing it later leaves the built animators as they are;
     * CONFIG_TYPE_DELAYED staggers the ripples, and any other value runs them in step.
     */
    @JvmField
    var configType: Int = 0
    private lateinit var paint: Paint
    /**
     * Stays null without attributes or in edit mode, which is why start and stop check it.
     */
    var animatorSet : AnimatorSet? = null
    private lateinit var animators: ArrayList<Animator>
    private lateinit var layoutParams: RelativeLayout.LayoutParams

    fun loadAttributes(context: Context, attrs: AttributeSet) {

        // Layout previews get no ripples: nothing is read or added, and animatorSet stays null.
        if (isInEditMode) {
            return
        }

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)

        color = typedArray.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(getContext(), R.color.rippleColor))
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, resources.getDimension(R.dimen.rippleStrokeWidth))
        radius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, resources.getDimension(R.dimen.rippleRadius))
        duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, DEFAULT_DURATION)
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, DEFAULT_RIPPLE_AMOUNT)
        scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE)
        type = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0)
        configType = typedArray.getInt(R.styleable.RippleBackground_rb_config_type, 0)

        typedArray.recycle()

        // Integer division gives the step between ripples: the defaults of 3000 ms over 6 ripples
        // give 500 ms.
        delay = duration / rippleAmount

        paint = Paint()
        paint.isAntiAlias = true

        // Type 0 draws filled circles and zeroes the stroke so it adds nothing to the size; any
        // other type draws outlines.
        if (type == 0) {
            strokeWidth = 0f
            paint.style = Paint.Style.FILL
        } else {
            paint.style = Paint.Style.STROKE
        }

        paint.color = color

        // Each side holds the radius plus the stroke, doubled: a 20 px radius with a 2 px stroke
        // gives a 44 px square.
        val rippleWidth = ((radius + strokeWidth) * 2).toInt()
        layoutParams = RelativeLayout.LayoutParams(rippleWidth, rippleWidth)
        // The same params object goes to every ripple view, so all share one size and sit stacked
        // in the centre.
        layoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)

        animatorSet = AnimatorSet()
        // The set passes this interpolator on to each child animator, so every cycle eases in and
        // out.
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()
        animators = ArrayList()

        for (i in 0 until rippleAmount) {
            val rippleView = RippleView(getContext(), strokeWidth, paint)
            addView(rippleView, layoutParams)
            rippleViews.add(rippleView)
            // Ripple i waits i steps before its first cycle, then grows from 1 to scale while
            // fading from opaque to clear; with a 500 ms step, ripple 2 starts at 1000 ms. The
            // start delay only offsets the first cycle, so the stagger persists across repeats.
            if (configType == CONFIG_TYPE_DELAYED) {
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                scaleXAnimator.startDelay = delay * i.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators.add(scaleXAnimator)

                val scaleYAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = delay * i.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators.add(scaleYAnimator)

                val alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = i.toLong() * delay
                alphaAnimator.duration = duration.toLong()
                animators.add(alphaAnimator)
            } else {
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 0.0f, 1f, 2f, 3f, scale)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                scaleXAnimator.startDelay = delay.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators.add(scaleXAnimator)

                val scaleYAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 0.0f, 1f, 2f, 3f, scale)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = delay.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators.add(scaleYAnimator)

                val alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 0.5f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = delay.toLong()
                alphaAnimator.duration = duration.toLong()
                animators.add(alphaAnimator)
            }
        }
        animatorSet?.playTogether(animators)
    }

    val rippleViews = ArrayList<RippleView>()
    /**
     * Stops a second start from restarting a set that is already running.
     */
    var rippleAnimationRunning = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    fun start() {
        if (!rippleAnimationRunning) {
            for (rippleView in rippleViews) {
                rippleView.visibility = View.VISIBLE
            }
            if (animatorSet != null) {
                animatorSet?.start()
                rippleAnimationRunning = true
            }
        }
    }

    fun stop() {
        if (rippleAnimationRunning) {
            if (animatorSet != null) {
                // end() sets each animator to its final value, so alpha lands on 0 and the ripples
                // disappear while their visibility stays VISIBLE.
                animatorSet?.end()
                rippleAnimationRunning = false
            }
        }
    }

    companion object {
        private const val DEFAULT_RIPPLE_AMOUNT = 6
        private const val DEFAULT_DURATION = 3000
        private const val DEFAULT_SCALE = 6.0f
        private const val CONFIG_TYPE_DELAYED = 1
    }

    /**
     * The name the order cards use for [start].
     */
    fun startAnimating() = start()
}

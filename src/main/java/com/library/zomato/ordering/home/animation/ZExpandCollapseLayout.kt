/*
 * Is a LinearLayout header that follows scroll deltas by shifting itself vertically between 0 and
 * minus its height. It animates fully shown or hidden once enough scroll builds up. In
 * onScrollDelta, a latched direction makes the header move by half of each delta directly.
 * Otherwise the accumulated distance triggers a 450 ms show or hide. startAnimation's listeners
 * keep translationOffset and isAnimating in step with the animation, and restore, collapse and
 * resetTranslation read those values. measuredHeight is refreshed from height on measure, on each
 * scroll and on collapse.
 */
package com.library.zomato.ordering.home.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.LinearLayout
import app.ui.animation.ViewAnimations
import motion.interpolator.view.animation.RestoreInterpolator

class ZExpandCollapseLayout : LinearLayout {
    constructor(context: Context) : this(context, null, 0) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(ctx, attrs, defStyleAttr) {
    }

    /**
     * Holds the scroll summed since the last reset or sign reversal. A positive sum pushes toward
     * hiding and a negative sum toward showing.
     */
    private var scrollDistance = 0
    /**
     * Null means no latch. True means each delta moves the header directly until a limit or an
     * animation clears it.
     */
    private var scrollDirection: Boolean? = null

    /**
     * Tracks translationY. The animator's update listener also writes it, so later steps start
     * from wherever an animation stopped.
     */
    private var translationOffset: Int = 0
    private var measuredHeight: Int = 0
    var isAnimating: Boolean = false
        private set
    /** How far the header slides up when collapsed: its height at the last layout. */
    val collapsibleHeight: Int get() = measuredHeight
    /** The header's offset now, from 0 (shown) to -collapsibleHeight (collapsed). */
    val currentOffset: Int get() = translationOffset
    /**
     * Holds the last animator started; a reversal, restore or reset cancels it.
     */
    private var animator: ObjectAnimator? = null
    enum class AnimType {
        RESTORE,
        HIDE,
        SHOW,
        NONE
    }
    /**
     * Lets restore avoid cancelling its own running restore. The end listener sets it back to
     * NONE.
     */
    private var animType: AnimType = AnimType.NONE

    fun onScrollDelta(yDelta: Int, isDown: Boolean) {
        // A change of scroll sign drops the summed distance and cancels any running animation. For
        // example, a sum of 300 followed by yDelta -10 resets to 0 before the -10 is added.
        if ((yDelta > 0 && scrollDistance < 0) || (yDelta < 0 && scrollDistance > 0)) {
            scrollDistance = 0
            animator?.cancel()
            if (yDelta > 0 && scrollDistance <= measuredHeight * 2) {
            }
        }
        // Once true, the latch ignores isDown until something sets it back to null.
        if (scrollDirection != true) {
            scrollDirection = isDown
        }
        scrollDistance += yDelta
        measuredHeight = this@ZExpandCollapseLayout.height
        if (scrollDirection == true && !isAnimating) {
            // Example: offset 0 and yDelta 40 give -20. With a height of 100, the offset clamps at
            // -100.
            translationOffset = -yDelta / 2 + translationOffset
            // Reaching either limit clears the latch, so the next call reads isDown afresh.
            if (translationOffset > 0) {
                translationOffset = 0
                scrollDirection = null
            } else if (translationOffset < -measuredHeight) {
                translationOffset = -measuredHeight
                scrollDirection = null
            }
            translationY = translationOffset.toFloat()
            return
        }
        // Shows the header once upward scroll exceeds one height. For example, a 100 px header
        // needs a sum below -100.
        if (scrollDistance < -measuredHeight
            && translationOffset != 0 && !isAnimating
        ) {
            animType = AnimType.SHOW
            startAnimation(translationOffset, 450L, 0, null)
            scrollDistance = 0
            scrollDirection = null
        } else {
            // Hiding needs twice the height in downward scroll, for example 200 for a 100 px
            // header. It always animates from 0.
            if (scrollDistance >= measuredHeight * 2 && translationOffset != -measuredHeight
                && !isAnimating
            ) {
                animType = AnimType.HIDE
                startAnimation(0, 450L, -measuredHeight, null)
                scrollDistance = 0
                scrollDirection = null
            }
        }
    }

    fun startAnimation(from: Int, duration: Long, to: Int, interpolator: Interpolator?) {
        animator = ViewAnimations.animateTranslationY(this, duration, interpolator, from.toFloat(), to.toFloat()) as ObjectAnimator
        val size = animator?.listeners?.size ?: 0
        // Listeners are added only when the returned animator has none, so an animator that
        // already has listeners keeps just those.
        if (size == 0) {
            animator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    isAnimating = false
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    isAnimating = false
                    animType = AnimType.NONE
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    isAnimating = true
                }
            })
            animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator?) {
                    val value = (animation as? ObjectAnimator)?.animatedValue as? Float
                    // If the animated value is not a Float, the offset jumps straight to the
                    // target.
                    translationOffset = value?.toInt() ?: to
                }
            })
        }
        animator?.start()
    }

    fun restore() {
        // Cancels any other animation first, so a restore overrides a show or hide. A restore
        // already in progress is left running.
        if (animType != AnimType.RESTORE) {
            animator?.cancel()
            isAnimating = false
        }
        if (Math.abs(translationOffset) != 0 && !isAnimating) {
            animType = AnimType.RESTORE
            // The restore starts from the current offset.
            startAnimation(translationOffset, 150L, 0, RestoreInterpolator())
            scrollDirection = null
            scrollDistance = 0
        }

    }

    /** Slides the header out of view, unless it is already collapsed or moving. */
    fun collapse() {
        measuredHeight = height
        if (translationOffset != -measuredHeight && !isAnimating) {
            animType = AnimType.HIDE
            // Starts from the current offset, unlike the scroll-driven hide, which starts at 0.
            startAnimation(translationOffset, 450L, -measuredHeight, null)
            scrollDistance = 0
            scrollDirection = null
        }
    }

    fun resetTranslation() {
        // Only a partly or fully hidden header is reset. It snaps to 0 without animation and
        // clears all scroll state.
        if (translationOffset < 0) {
            animator?.cancel()
            translationOffset = 0
            scrollDistance = 0
            scrollDirection = null
            isAnimating = false
            translationY = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reads height, which still holds the size from the last layout, not the value just
        // measured.
        measuredHeight = this.height
    }
}

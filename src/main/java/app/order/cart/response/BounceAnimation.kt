/*
 * Plays a bounce on a view. startAnimation builds a downward TranslateAnimation and a delayed
 * return, play starts the first, and onAnimationEnd alternates the two until maxCycles down-up
 * cycles finish. The running, movingDown and cycleCount fields hold the shared state, and
 * stopBounce clears them and detaches the listeners.
 */
package app.order.cart.response

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import app.utils.ResourceHelper
import com.library.zomato.ordering.R

class BounceAnimation : Animation(), Animation.AnimationListener {

    private var imageView: View? = null
    private var movingDown: Boolean = true
    private var inAnimation: TranslateAnimation? = null
    private var outAnimation: TranslateAnimation? = null
    private var running: Boolean = false
    private var cycleCount: Int = 0

    private val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    /**
     * The offset is in pixels, since this TranslateAnimation constructor takes absolute deltas.
     */
    private val distance = 20.0f
    private val maxCycles = 2
    private val moveDuration = 900L
    private val pauseDuration = 500L

    /**
     * Takes the view to bounce and builds the two phases: down by [distance], then back up after
     * a pause.
     */
    fun startAnimation(view: View) {
        // Detaches any earlier pair so that its end events cannot drive the chain.
        stopBounce()
        imageView = view
        outAnimation = TranslateAnimation(0f, 0f, 0f, distance).apply {
            duration = moveDuration
            setAnimationListener(this@BounceAnimation)
        }
        inAnimation = TranslateAnimation(0f, 0f, distance, 0f).apply {
            duration = moveDuration
            startOffset = pauseDuration
            setAnimationListener(this@BounceAnimation)
        }
    }

    /**
     * Starts the down phase on the view given to startAnimation; onAnimationEnd chains the rest.
     */
    fun play() {
        // Does nothing until startAnimation has supplied a view. After stopBounce, startAnimation
        // must run again, because the listeners have been detached.
        val view = imageView ?: return
        running = true
        movingDown = true
        cycleCount = 0
        view.startAnimation(outAnimation)
    }

    fun isRunning(): Boolean = running

    // Resetting also stops a running bounce
    override fun reset() {
        super.reset()
        stopBounce()
    }

    fun stopBounce() {
        inAnimation?.setAnimationListener(null)
        outAnimation?.setAnimationListener(null)
        inAnimation?.cancel()
        outAnimation?.cancel()
        movingDown = false
        running = false
        cycleCount = 0
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Ignores end events once the bounce has stopped.
        if (!running) return
        // Trace with maxCycles 2: down, up, down (cycleCount becomes 1), up. The second rise ends
        // with cycleCount 1 and stops, giving two bounces of about 900 + 500 + 900 ms each.
        if (!movingDown && cycleCount == maxCycles - 1) {
            stopBounce()
        } else {
            if (movingDown) {
                outAnimation?.cancel()
                imageView?.startAnimation(inAnimation)
                movingDown = false
            } else {
                inAnimation?.cancel()
                imageView?.startAnimation(outAnimation)
                movingDown = true
                cycleCount++
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animation?) = Unit
}

/*
 * Moves an AnimHandler on to its next item and reposts itself through anim.handler() after
 * durationInBetween. It holds the handler only weakly, so the loop stops quietly once the handler
 * is collected. isAnimationRunning records whether another step was posted.
 */
package app.switcher

import com.zomato.ui.lib.molecules.AnimHandler
import java.lang.ref.WeakReference

class AnimRunnable<T>(val animRef: WeakReference<AnimHandler<T>>) :
    Runnable {
    override fun run() {
        val anim: AnimHandler<T>? = animRef.get()
        if (anim != null) {
            val runnable: Runnable = this
            // The index wraps around: a currentIndex of 2 with an itemCount of 3 gives 0.
            val randomIndex: Int =
                (anim.currentIndex + 1) % anim.itemCount()
            if (anim.switcherContainer != null && anim.switcherContainer!!.data != null) anim.showItem(
                randomIndex)
            // Keep posting itself while the container still has data to animate
            if (anim.switcherContainer != null && anim.switcherContainer!!.data != null) {
                anim.switcherContainer?.isAnimationRunning = true
                anim.handler().postDelayed(runnable, anim.animDuration.durationInBetween)
            } else anim.switcherContainer?.isAnimationRunning = false
        }
    }
}

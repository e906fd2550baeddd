/*
 * Posts a check to the handler of the thread that built the notifier. The check reports idle at
 * once when the list is not animating. Otherwise it waits on the item animator's finished
 * listener, which posts the same check again. The loop repeats until no animation is running, so
 * idleCallback fires only after a check finds the list still.
 */
package ui.rv.snap

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

/**
 * After [scheduleCheck], waits until the {@code recyclerView} has finished its item animations and then notifies
 * [idleCallback].
 */
class AnimationIdleNotifier(private val recyclerView: RecyclerView) {

    interface IdleCallback {
        fun onIdle()
    }

    var idleCallback: IdleCallback? = null

    private val handler = Handler()

    private val pendingCheck = object : Runnable {
        override fun run() {
            if (recyclerView.isAnimating) {
                // With no item animator set, the check ends here and idleCallback is not called.
                val itemAnimator = recyclerView.itemAnimator ?: return
                if (itemAnimator.isRunning) {
                    // This form of isRunning registers the listener to be called once the running
                    // animations end.
                    itemAnimator.isRunning(animatorFinishListener)
                } else {
                    // When the animator has already stopped, routing through the listener re-posts
                    // the check so the animating state is read again on a later pass.
                    animatorFinishListener?.onAnimationsFinished()
                }
            } else
                idleCallback?.onIdle()
        }
    }

    private val animatorFinishListener = object : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
        override fun onAnimationsFinished() {
            scheduleCheck()
        }
    }

    fun scheduleCheck() {
        handler.post(pendingCheck)
    }

}

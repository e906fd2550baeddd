/*
 * Starts playback of the wrapped animation view when run, so playback can be posted with a delay
 * to the view's queue.
 */
package app.timeline

import com.zomato.ui.lib.animation.ZLottieAnimationView

class LottiePlayRunnable(private val animationView: ZLottieAnimationView) : Runnable {
    override fun run() {
        animationView.playAnimation()
    }
}

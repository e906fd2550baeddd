/*
 * Animates the controls overlay and the rewind and forward icons. The overlay fades in 200 ms,
 * with its visibility switched at the ends of the fade, while each icon flashes in and out as its
 * width pulses up and back.
 */
package app.video.controls.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet

class ViewControlsAnimator(
    val overlay: View,
    val rewindIcon: View?,
    val forwardIcon: View?
) :
    ControlsAnimator {

    override fun fadeTo(alpha: Float) {
        overlay.animate().alpha(alpha)
            .setListener(object : AnimatorListenerAdapter() {
                // Only exact targets switch visibility: 0f hides the overlay as the fade ends, and
                // 1f shows it as the fade starts; any other alpha leaves visibility unchanged.
                override fun onAnimationEnd(animation: Animator) {
                    if (alpha == 0f)
                        overlay.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                    if (alpha == 1f)
                        overlay.visibility = View.VISIBLE
                }
            })
            .setDuration(200L).start()
    }

    override fun pulseRewind() {
        rewindIcon?.let { icon ->
            icon.clearAnimation()

            // Clearing first restarts the flash on repeated taps. The set fades from the current
            // alpha to 1 over 0-500 ms, then from 1 to 0 over 500-1000 ms, with visibility
            // listeners on each half; passing true shares one interpolator.
            val animationSet = AnimationSet(true).apply {
                val showAnim = AlphaAnimation(icon.alpha, 1F).apply {
                    duration = 500L
                    setAnimationListener(ShowViewOnStartListener(icon))
                }

                val hideAnim = AlphaAnimation(1F, 0F).apply {
                    startOffset = 500L
                    duration = 500L
                    setAnimationListener(HideViewOnEndListener(icon))
                }

                addAnimation(showAnim)
                addAnimation(hideAnim)
            }
            icon.startAnimation(animationSet)

            // At the same time, scaleX goes from 1 to 1.2 over 500 ms, and
            // PulseBackAnimatorListener then brings it back to 1.
            icon.apply {
                scaleX = 1F
                animate()
                    .scaleX(1.2f)
                    .setDuration(500L)
                    .setListener(PulseBackAnimatorListener(this))
                    .start()
            }
        }
    }

    /**
     * The same sequence as pulseRewind, applied to forwardIcon; a null icon does nothing.
     */
    override fun pulseForward() {
        forwardIcon?.let { icon ->
            icon.clearAnimation()

            val animationSet = AnimationSet(true).apply {
                val showAnim = AlphaAnimation(icon.alpha, 1F).apply {
                    duration = 500L
                    setAnimationListener(ShowViewOnStartListener(icon))
                }

                val hideAnim = AlphaAnimation(1F, 0F).apply {
                    startOffset = 500L
                    duration = 500L
                    setAnimationListener(HideViewOnEndListener(icon))
                }

                addAnimation(showAnim)
                addAnimation(hideAnim)
            }
            icon.startAnimation(animationSet)
            icon.apply {
                scaleX = 1F
                animate()
                    .scaleX(1.2f)
                    .setDuration(500L)
                    .setListener(PulseBackAnimatorListener(this))
                    .start()
            }
        }
    }
}

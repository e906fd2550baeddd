/*
 * Reveals the floating video by fading the given view in while sliding the floating video root
 * from off-screen left to the page-side margin, both over 500 ms. When the fade ends it runs the
 * caller's onEnd, or, only without one, may resume playback.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.utils.ResourceHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM
import com.application.zomato.R

class PipCollapseRunnable(
    private val activity: HomeActivity,
    private val view: View,
    private val onEnd: (() -> Unit)?,
    private val resumeVideo: Boolean
) : Runnable {
    override fun run() {
        activity.isVideoDismissed = false
        // Made visible at zero alpha so it can be measured and faded in without a flash.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // Uses the measured width once laid out, else a positive layout width; MATCH_PARENT or
        // WRAP_CONTENT give null, so the slide starts at 0.
        val collapsedWidth = view.width.let { width ->
            if (width > 0)
                width
            else
                view.layoutParams.width.takeIf { it > 0 }
        }
        // Example: width 300 and a page-side spacing of 16 animate x from -300 to 16.
        var alphaAnim =
            ValueAnimator.ofInt(-(collapsedWidth ?: 0), ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side))
        var alphaAnim1 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaAnim.duration = 500
        alphaAnim1.duration = 500
        alphaAnim.addUpdateListener {
            activity.binding.floatingVideoBinding.root.x = (it.animatedValue as Int).toFloat()
            activity.binding.floatingVideoBinding.root.requestLayout()
        }

        // Mirrors the fade's alpha onto the floating video root as well as the animated view.
        alphaAnim1.addUpdateListener {
            activity.binding.floatingVideoBinding.root.alpha = (it.animatedValue as Float)
            activity.binding.floatingVideoBinding.root.requestLayout()
        }
        alphaAnim1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A supplied onEnd replaces the resume logic entirely.
                if (onEnd != null) {
                    onEnd.invoke()
                } else if (resumeVideo && activity.floatingVideoVm != null) {
                    val viewModel: FullScreenVideoPlayer1VM? = activity.floatingVideoVm
                    // Resume only when the player reports state 3
                    if (viewModel != null && viewModel.playbackState == 3) {
                        viewModel.play()
                    }

                }
            }
        })
        // Both run together with equal durations; only the fade carries the end callback.
        alphaAnim.start()
        alphaAnim1.start()
    }
}

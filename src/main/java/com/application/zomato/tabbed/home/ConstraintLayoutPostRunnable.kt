/*
 * Slides the layout down by its own height over 150 ms with fast-out-slow-in easing, then hides
 * the activity's constraint container once the animation ends.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class ConstraintLayoutPostRunnable(private val layout: ConstraintLayout, private val activity: HomeActivity) : Runnable {
    override fun run() {
        // Height is read when the runnable runs, so it must be posted after layout; a zero height
        // means no movement.
        layout.animate().setInterpolator(FastOutSlowInInterpolator()).setDuration(150).translationY(layout.height.toFloat()).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Hiding happens only in the end callback, so the container stays visible for the
                // whole slide.
                activity.binding.constraintContainer.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}

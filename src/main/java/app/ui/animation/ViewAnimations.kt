/*
 * Builds ObjectAnimators that fade a View or move it vertically, and keeps shared interpolator
 * instances in the companion. Each factory sets the duration and returns the animator without
 * starting it, so the caller must start it or add it to a set. fadeOut can attach a listener that
 * sets the view to GONE when the animation ends.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class ViewAnimations {

    companion object {

        @JvmField
        val decelerateInterpolator = DecelerateInterpolator()

        @JvmField
        val accelerateInterpolator = AccelerateInterpolator()

        @JvmField
        val linearInterpolator = LinearInterpolator()

        /**
         * Sets a GONE or INVISIBLE view to VISIBLE first, because an alpha change alone would not
         * show it; alpha always restarts at 0.
         */
        fun fadeIn(view: View, duration: Long = 300): Animator {
            // If this view was previously hidden make sure it is now visible.
            if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            animator.duration = duration
            return animator
        }

        fun fadeOut(view: View, duration: Long = 300, hide: Boolean = false): Animator {
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            if (hide) {
                animator.addListener(HideOnEndListener(view))
            }
            animator.duration = duration
            return animator
        }

        fun animateTranslationY(
            view: View,
            duration: Long,
            interpolator: Interpolator?,
            vararg values: Float
        ): Animator {
            val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *values)
            animator.duration = duration
            // A null interpolator keeps the animator's default.
            interpolator?.let {
                animator.interpolator = interpolator
            }
            return animator
        }


        /**
         * Also hides the view on cancel, since Animator.cancel calls onAnimationEnd.
         */
        class HideOnEndListener(private val view: View) :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.GONE
            }
        }
    }
}

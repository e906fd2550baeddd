/*
 * Animator listener that flips a ProgressiveImageView's isReversed flag each time the animation
 * repeats and ignores start, end and cancel.
 */
package app.snippet.imagetext.v2type17

import android.animation.Animator

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

class ProgressiveImageAnimatorListener(
    private val view: ProgressiveImageView
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // Each repeat toggles the flag, so two repeats restore its value.
        view.isReversed = !view.isReversed
    }

    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}

/*
 * Listener that resets the pill to a fully visible, clickable state when the fade-in starts, and
 * marks it expanded when it ends.
 */
package app.pro.assistedbuying

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class PillFadeInListener(
    val pillHolder: AssistedBuyingPillHolder,
    pillView1ResetAnimator: ObjectAnimator,
    resetAnimator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        pillHolder.pillView2.visibility = View.VISIBLE
        pillHolder.pillView1.visibility = View.VISIBLE
        // This zeroes the item view's own alpha, which is separate from the background drawable
        // alpha; the inner views go back to 1.
        pillHolder.itemView.setAlpha(0.0f)
        pillHolder.pillView1.setAlpha(1.0f)
        pillHolder.pillView2.setAlpha(1.0f)
        pillHolder.titleView.setAlpha(1.0f)
        pillHolder.subtitleView.setAlpha(1.0f)
        pillHolder.pillView1.setClickable(true)
        pillHolder.pillView2.setClickable(true)
        // expanded stays false for the whole run, so readers see the pill as not yet expanded
        // mid-animation.
        pillHolder.expanded = false
    }

    override fun onAnimationEnd(animator: Animator) {
        pillHolder.expanded = true
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

/*
 * Listener for the collapse animation. On start it clears expanded and shows the shadow. On end it
 * hides the expanded pill, sets expanded to true and moves clickability from pillView2 to
 * pillView1.
 */
package app.pro.assistedbuying

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class PillCollapseListener(
    val pillHolder: AssistedBuyingPillHolder,
    resetPillBgDropAnimator: Animator,
    fadeOutAnimator: Animator,
    escapeOnTopAnimator: Animator,
    pillView1DropAnimator: Animator,
    pillBgDropAnimator: Animator,
    pillView1SlideAnimator: Animator,
    pillBgSlideAnimator: Animator,
    summaryPopupAnimator: Animator
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        pillHolder.expanded = false
        pillHolder.pillView1Bg.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {
        // GONE also frees pillView2's layout space, unlike INVISIBLE.
        pillHolder.pillView2.visibility = View.GONE
        pillHolder.expanded = true
        pillHolder.pillView1.setClickable(true)
        pillHolder.pillView2.setClickable(false)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

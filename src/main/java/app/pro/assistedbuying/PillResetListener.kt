/*
 * Listener that acts only when the reset animation starts. It shows the circle, clears the item
 * background and returns the pill to its collapsed state, with only the circle clickable. Its end,
 * cancel and repeat callbacks do nothing.
 */
package app.pro.assistedbuying

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class PillResetListener(
    val pillHolder: AssistedBuyingPillHolder,
    summaryPopupAnimator: ObjectAnimator,
    pillBgDropAnimator: ObjectAnimator,
    pillView1DropAnimator: ObjectAnimator,
    pillView1BgSliderAnimator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        pillHolder.pillView1.visibility = View.VISIBLE
        val itemBackground = pillHolder.itemView.getBackground()
        // This undoes createFadeAnimator, which ends at 255.
        itemBackground.setAlpha(0)
        pillHolder.expanded = false
        pillHolder.pillView1.setClickable(true)
        pillHolder.pillView2.setClickable(false)
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

package app.pro.assistedbuying

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Listens to the pill icon's background colour change on collapse. While it runs, the update
 * listener paints the icon with a plain colour; when it ends, the icon gets its round, bordered pill
 * shape back, filled with the colour the change reached.
 */
class PillColorListener(val pillHolder: AssistedBuyingPillHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        val endColor = (animator as? ValueAnimator)?.animatedValue as? Int
        pillHolder.applyPillColor(
            pillHolder.assistedBuyingData?.floatingPillWidget?.borderColor,
            pillHolder.pillView1,
            endColor
        )
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

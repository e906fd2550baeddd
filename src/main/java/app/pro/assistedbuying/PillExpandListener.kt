/*
 * Listener for the expand animation: it reveals the wide pill at the start and marks the holder
 * expanded at the end.
 */
package app.pro.assistedbuying

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

class PillExpandListener(
    val pillHolder: AssistedBuyingPillHolder,
    resetPillBgDropAnimatorSet: AnimatorSet,
    collapseAnimatorSet: AnimatorSet
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        pillHolder.pillView2.visibility = View.VISIBLE
        val widget = pillHolder.assistedBuyingData?.floatingPillWidget
        // Title and subtitle are shown only when floatingPillWidget has a non-null value for each;
        // a missing data object or widget hides both.
        if (widget?.title != null) {
            pillHolder.titleView.visibility = View.VISIBLE
        } else {
            pillHolder.titleView.visibility = View.GONE
        }
        val widget2 = pillHolder.assistedBuyingData?.floatingPillWidget
        if (widget2?.subtitle != null) {
            pillHolder.subtitleView.visibility = View.VISIBLE
        } else {
            pillHolder.subtitleView.visibility = View.GONE
        }
        // Only pillView2 is made clickable here; pillView1 keeps its current state.
        pillHolder.pillView2.setClickable(true)
    }

    override fun onAnimationEnd(animator: Animator) {
        pillHolder.expanded = true
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

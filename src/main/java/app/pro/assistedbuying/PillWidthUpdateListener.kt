/*
 * Applies each animated value as pillView2's width, so the animator must produce Int values or the
 * cast throws.
 */
package app.pro.assistedbuying

import android.animation.ValueAnimator

class PillWidthUpdateListener(val pillHolder: AssistedBuyingPillHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val lp = pillHolder.pillView2.getLayoutParams()
        if (lp != null) {
            // The width is skipped when the view has no layout params.
            val width = valueAnimator.animatedValue as Int
            lp.width = width
        }
        pillHolder.pillView2.setLayoutParams(lp)
    }
}

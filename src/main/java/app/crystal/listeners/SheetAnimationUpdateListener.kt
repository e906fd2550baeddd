/*
 * Sets the fragment's bottom-sheet peek height from each animation frame; the animator must
 * produce Int values, or the cast throws.
 */
package app.crystal.listeners

import android.animation.ValueAnimator
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment

class SheetAnimationUpdateListener(private val fragment: CrystalFragment, value: Int?, flags: Int, timeout: Long) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        fragment.bottomSheetBehavior?.setPeekHeight(animator.animatedValue as Int)
    }
}

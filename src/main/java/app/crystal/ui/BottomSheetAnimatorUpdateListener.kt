/*
 * Feeds each frame of a ValueAnimator into the peek height of the fragment's bottom sheet.
 */
package app.crystal.ui

import android.animation.ValueAnimator
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class BottomSheetAnimatorUpdateListener(
    val fragment: CrystalFragmentV2,
    targetValue: Int?,
    startValue: Int,
    duration: Long,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animated value must be an Int or the cast throws, and a missing behavior skips the
        // frame.
        fragment.bottomSheetBehavior?.peekHeight = animation.animatedValue as Int
    }
}

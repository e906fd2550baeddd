/*
 * Marks the fragment as animating from start to end. On end it finishes the order actions flow
 * before the flag clears.
 */
package app.crystal.ui

import android.animation.Animator
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class FragmentAnimatorListener(
    val fragment: CrystalFragmentV2,
    targetValue: Int?,
    startValue: Int,
    duration: Long,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // finishFlow runs while isAnimating is still true.
        fragment.orderActions?.finishFlow()
        fragment.isAnimating = false

    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}

/*
 * Writes each frame of an integer ValueAnimator into the view's indicatorOffsets at index and
 * invalidates the view so it redraws; a non-Int animated value throws ClassCastException.
 */
package f.b.b.a.a.a.c.r.shape

import android.animation.ValueAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2

class IndicatorAnimatorListener(
    private val index: Int,
    model: OverflowIndicatorModel,
    private val indicatorView: OverflowPagerIndicatorV2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        indicatorView.indicatorOffsets[index] = offset
        indicatorView.invalidate()
    }
}

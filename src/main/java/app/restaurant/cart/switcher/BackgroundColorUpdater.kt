/*
 * Sets a view's background to each value the animator produces. The animator must produce Int
 * colours, or the cast in onAnimationUpdate throws.
 */
package app.restaurant.cart.switcher

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl

class BackgroundColorUpdater(
    impl: ViewSwitcherResBottomContainerVHImpl,
    private val backgroundView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        backgroundView.setBackgroundColor(animation.animatedValue as Int)
    }
}

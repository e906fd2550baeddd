/*
 * Applies each frame of a PIP dismiss animation to the floating video root of the owner's
 * activity, requesting a layout on every update.
 */
package app.home.controls

import android.animation.ValueAnimator
import com.application.zomato.tabbed.home.HomeActivity

class PipAnimationListener(private val kind:Int, private val owner:PipDismissAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind 1 pairs with the float alpha animator, so the value is cast to Float; every other
        // kind expects Int positions.
        if (kind == 1) {
            HomeActivity.getBinding(owner.activity).floatingVideoBinding.root.alpha = animator.animatedValue as Float
            HomeActivity.getBinding(owner.activity).floatingVideoBinding.root.requestLayout()
            return
        }
        // Horizontal swipes move x and all other directions move y, matching how the owner picked
        // its start position.
        if (owner.direction in arrayOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.RIGHT)) {
            HomeActivity.getBinding(owner.activity).floatingVideoBinding.root.x =
                (animator.animatedValue as Int).toFloat()
        } else {
            HomeActivity.getBinding(owner.activity).floatingVideoBinding.root.y =
                (animator.animatedValue as Int).toFloat()
        }
        HomeActivity.getBinding(owner.activity).floatingVideoBinding.root.requestLayout()
    }
}

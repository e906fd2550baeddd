/*
 * Reacts to the end of an animator. It first runs the data's finish callback, then posts a delayed
 * call on the view that asks the helper to animate the bottom button and place-order container
 * with false.
 */
package app.dine.checkout.cart.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.zomato.ui.lib.atom.ZProgressBar

class BottomButtonAnimatorListener(val view: View, bar: ZProgressBar, val helper: DineActionAnimationHelper, val data: DineActionProgressData) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        data.animFinishLambda()
        // The helper call waits 100 ms, so it runs after the finish callback's own work has been
        // queued.
        view.postDelayed({
            helper.animateBottomButtonAndPlaceOrderContainer(false) {}
        }, 100L)
    }
}

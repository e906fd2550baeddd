/*
 * Hides the cart container when an animation ends, through the activity's binding. It does nothing
 * on start or repeat.
 */
package restaurant.listeners

import android.view.View
import android.view.animation.Animation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity

internal class CartAnimationListener(activity: ResMenuCartActivity) : Animation.AnimationListener {
    private val activity: ResMenuCartActivity

    init {
        this.activity = activity
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // A null binding or cart container skips the hide.
        activity.binding?.cartContainer?.setVisibility(
            View.GONE
        )
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

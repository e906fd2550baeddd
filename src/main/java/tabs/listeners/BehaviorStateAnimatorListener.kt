/*
 * Tracks the behavior's state across an animation: ANIMATING once it starts and HIDDEN once it
 * ends.
 */
package tabs.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.application.zomato.tabbed.fragment.CustomBehavior

internal class BehaviorStateAnimatorListener(private val behavior: CustomBehavior, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        behavior.state = CustomBehavior.CURRENT_STATE.ANIMATING
    }

    override fun onAnimationEnd(animation: Animator) {
        // This is also reached after a cancel, since Animator calls onAnimationEnd then too.
        behavior.state = CustomBehavior.CURRENT_STATE.HIDDEN
    }

}

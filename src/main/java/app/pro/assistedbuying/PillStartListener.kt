/*
 * Listener that only reports an assisted-buying view to TrackingHelper when its animation starts,
 * passing the holder's current data, which may be null.
 */
package app.pro.assistedbuying

import android.animation.Animator
import app.uikit.TrackingHelper

class PillStartListener(val pillHolder: AssistedBuyingPillHolder) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        TrackingHelper.instance.trackAssistedBuyingView(pillHolder.assistedBuyingData)
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

/*
 * Finishes the collapse of the floating video from its full view back to the small one. Whether
 * the animation ends or is cancelled, the same steps run. The small view becomes fully opaque,
 * playback switches with playVideoAt(1), the full view is hidden, and the activity's current
 * animator is cleared.
 */
package app.home.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

class PipCollapseAnimatorListener(
    val activity: HomeActivity,
    bounds: RectF,
    animationDurationMS: Float
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        HomeActivity.getBinding(activity).floatingVideoBinding.root.apply {
            alpha = 1F
        }
        activity.playVideoAt(1)
        HomeActivity.getBinding(activity).floatingVideoFullBinding.root.visibility = View.GONE

        activity.currentAnimator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        HomeActivity.getBinding(activity).floatingVideoBinding.root.apply {
            alpha = 1F
        }
        activity.playVideoAt(1)
        HomeActivity.getBinding(activity).floatingVideoFullBinding.root.visibility = View.GONE

        activity.currentAnimator = null
    }
}

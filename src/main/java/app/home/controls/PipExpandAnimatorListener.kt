/*
 * Completes the expansion of the floating video into its full view. A cancel sets a flag that
 * makes the following onAnimationEnd return early. Both paths switch playback with playVideoAt(2),
 * refresh audio focus when sound is off, and clear the activity's current animator.
 */
package app.home.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.RectF
import android.view.View
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class PipExpandAnimatorListener(
    val activity: HomeActivity,
    startBounds: RectF,
    val bounds: RectF,
    animationDurationMS: Float
) : AnimatorListenerAdapter() {

    /**
     * Set by onAnimationCancel and reset by the next onAnimationEnd, because Animator calls
     * onAnimationEnd after onAnimationCancel; this keeps the end work from running twice.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        // Only while the activity is paused does a cancel snap the full view to the target bounds
        // at scale 1, hide the small view and switch playback. Otherwise the views stay where the
        // cancel left them.
        if (activity.isPaused == true) {
            HomeActivity.getBinding(activity).floatingVideoFullBinding.root.visibility = View.VISIBLE
            HomeActivity.getBinding(activity).floatingVideoFullBinding.root.y = bounds.top
            HomeActivity.getBinding(activity).floatingVideoFullBinding.root.x = bounds.left
            HomeActivity.getBinding(activity).floatingVideoFullBinding.root.scaleY = 1F
            HomeActivity.getBinding(activity).floatingVideoFullBinding.root.scaleX = 1F

            HomeActivity.getBinding(activity).floatingVideoBinding.root.alpha = 0F
            activity.playVideoAt(2)
        }

        if(!VideoPreferences.isSoundEnabled)
            activity.floatingVideoVm?.refreshAudioFocus()

        activity.currentAnimator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        activity.playVideoAt(2)

        if(!VideoPreferences.isSoundEnabled)
            activity.floatingVideoVm?.refreshAudioFocus()

        activity.currentAnimator = null
    }
}

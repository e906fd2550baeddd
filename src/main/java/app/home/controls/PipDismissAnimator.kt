/*
 * Runs the swipe-away of the floating video by starting a 500 ms position animator and a 500 ms
 * fade together. Both report frames through PipAnimationListener. Cleanup happens only when the
 * fade ends: a collapse reports tracking, releases both players and drops their view models, while
 * a non-collapse only pauses them. Either way the view is then hidden.
 */
package app.home.controls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.core.state.AppBridgeHolder
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.lib.utils.getScreenHeight
import com.zomato.ui.lib.utils.getScreenWidth
import f.j.b.f.h.a.um

class PipDismissAnimator(val activity: HomeActivity, val collapse: Boolean, val direction: HomeActivity.SwipeDirection, val view: View, val status: HomeActivity.PIPDismissStatus) :
    Runnable {
    override fun run() {
        // Set before any animation starts, so the dismissed state holds even while the view is
        // still fading.
        activity.isVideoDismissed = true
        if (collapse) {
            activity.saveVideoDismissed()
        }
        // Before layout the measured size can be 0, so a positive layout-params size is used, else
        // 0.
        val viewWidth = when {
            direction in arrayOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.RIGHT) ->
                view.width.takeIf { it > 0 } ?: view.layoutParams.width.takeIf { it > 0 } ?: 0
            else -> view.height.takeIf { it > 0 } ?: view.layoutParams.height.takeIf { it > 0 } ?: 0
        }
        val viewHeightOrWidth = when {
            direction == HomeActivity.SwipeDirection.RIGHT -> getScreenWidth(activity)
            else -> viewWidth
        }
        // For example, LEFT with width 300 and x 40 ends at -300; RIGHT ends at the screen width;
        // BOTTOM at the screen height; TOP at minus the view height.
        val absolutePositionToCoverViewEntirely = when {
            direction == HomeActivity.SwipeDirection.BOTTOM -> activity.getScreenHeight()
            else -> viewHeightOrWidth
        }
        val currentPosition = when {
            direction in arrayOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.RIGHT) -> view.x
            else -> view.y
        }

        // LEFT and TOP move toward negative coordinates and RIGHT and BOTTOM toward positive ones.
        val animationPosition = when {
            direction in arrayOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.TOP) -> -1
            else -> 1
        }

        val finalPosition = animationPosition * absolutePositionToCoverViewEntirely
        val animatorX = ValueAnimator.ofInt(currentPosition.toInt(), finalPosition)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animatorX.duration = 500
        alpha.duration = 500
        // Kind 0 writes positions and kind 1 writes alpha; see PipAnimationListener.
        animatorX.addUpdateListener(PipAnimationListener(0, this))
        alpha.addUpdateListener(PipAnimationListener(1, this))
        // Only the fade's end triggers cleanup, which works because both animators share the same
        // duration.
        alpha.addListener(object:AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                if (collapse) {
                    // Tracking is sent only while both view models still exist; it carries the
                    // expanded state, playback seconds and dismiss status.
                    if (activity.floatingVideoVm != null && activity.fullVideoVm != null) {
                        val trackingHandler = AppBridgeHolder.bridge?.trackingHandler
                        trackingHandler?.let {
                            um.X3(
                                it, activity.mediaOverlay?.dismissButton, mapOf("var2" to activity.isPipExpanded.toString(), "var3" to activity.getPlaybackSeconds().toString(), "var4" to status.toString()), null, null, 12, null)
                        }
                    }
                    activity.floatingVideoVm?.releasePlayer()
                    activity.fullVideoVm?.releasePlayer()
                    // Nulling the view models after release means a later dismiss finds nothing
                    // left to release.
                    activity.floatingVideoVm = null
                    activity.fullVideoVm = null
                }
                else {
                    activity.floatingVideoVm?.pause()
                    activity.fullVideoVm?.pause()
                }
                view.visibility = View.GONE
            }
        })
        animatorX.start()
        alpha.start()
    }
}

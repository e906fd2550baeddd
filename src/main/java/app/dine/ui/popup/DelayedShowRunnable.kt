/*
 * Runs once the show delay posted by PopupManager.showPopup has passed: it shows the current popup
 * at the anchor, marks it shown and, when the duration is positive, posts its timed dismissal on
 * the same handler.
 */
package app.dine.ui.popup

import android.app.Activity
import android.view.Gravity
import android.view.View
import app.common.ActivityUtils
import java.lang.ref.WeakReference

class DelayedShowRunnable(
    val activityRef: WeakReference<Activity>,
    val anchor: View,
    val duration: Long
) : Runnable {
    override fun run() {
        // Does nothing when ActivityUtils reports the referenced activity invalid.
        if (!ActivityUtils.isActivityInvalid(activityRef.get())) {
            PopupManager.popup?.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
            PopupManager.shown = true
            // dismiss automatically once the duration has passed
            takeIf { duration > 0 }?.let {
                PopupManager.handler.postDelayed(PopupDismissRunnable, duration)
            }
        }
    }
}

/*
 * Routes taps on an FWHomeFragment's sticky helper by mode code. Modes 0 and 2 dismiss the helper
 * and open the cafeteria screen, and mode 2 also logs an auto-selection event with location
 * accuracy, distance and building name. Mode 3 only dismisses the helper. Mode 1 decrements a
 * Ref.IntRef counter that it shares with whoever created it. It then either dismisses the helper
 * and clears the view model's actionInProgress flag, or shakes the helper's content.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import f.b.analytics.FwAnalytics
import app.location.storage.LocationStorage
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.zomato.fawanalytics.base.FwEventName
import kotlin.jvm.internal.Ref

class FwHomeClickListener(
    val kind: Int,
    val owner: Any,
    val counter: Any?,
    val extra: Any?,
    val flag: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Dismiss the helper and open the cafeteria screen
                val helper = (owner as FWHomeFragment).stickyHelper
                helper?.dismiss()
                owner.launchCafeteriaScreen()
            }
            1 -> {
                // Count the taps down: shake the pointer until the count reaches zero,
                // then dismiss and clear the in-progress flag.
                val step = counter as Ref.IntRef
                // The IntRef is shared by reference, so every tap on this listener changes the
                // same count. Starting at 3, the first two taps shake and the third dismisses. A
                // count that starts at zero or below never equals zero here, so every tap shakes.
                step.element--
                if (step.element == 0) {
                    val helper = (owner as FWHomeFragment).stickyHelper
                    helper?.dismiss()
                    val vm = owner.viewModel
                    // actionInProgress is cleared only on the tap that brings the count to exactly
                    // zero.
                    vm.actionInProgress = false
                } else {
                    val helper = (owner as FWHomeFragment).stickyHelper
                    val pointer = helper?.contentLayout
                    pointer?.let {
                        // The keyframes swing the content sideways with shrinking amplitude, from
                        // 25 down to 6 pixels. The last keyframe is 0, so the view comes back to
                        // rest. The 400 ms duration covers all ten keyframes.
                        ObjectAnimator.ofFloat(it, "translationX",
                            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).apply {
                            duration = 400
                            start()
                        }
                    }
                }
            }
            2 -> {
                // Tapping auto-selection subtitle opens the cafeteria screen
                // and logs the auto-selection analytics event
                val helper = (owner as FWHomeFragment).stickyHelper
                helper?.dismiss()
                owner.launchCafeteriaScreen()
                owner.viewModel
                // A missing building gives an empty name, and missing accuracy or distance become
                // 0.0, so the event is still tracked without location data.
                val building = LocationStorage().loadSavedLocation().building
                val buildingName = building?.name ?: ""
                val searchAccuracy = PrivoLiaSDK.communicator.getAccuracy() ?: 0.0
                val searchDistance = PrivoLiaSDK.communicator.getDistance() ?: 0.0
                FwAnalytics.createEvent(FwEventName.CAFE_AUTO_SELECTION_CHANGE)
                    .track(FwAnalytics.createLocationProperties(searchAccuracy, searchDistance, buildingName))
            }
            3 -> {
                // Location permission prompt: dismisses the prompt helper
                val helper = (owner as FWHomeFragment).stickyHelper
                helper?.dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}

/*
 * Touch listener that dismisses an alert prompt only after a set number of finger lifts land
 * outside the dialog view. The count is a shared Ref.IntRef, so the code that creates this
 * listener chooses the count and can read it. Each outside lift lowers the count until it reaches
 * 1; the next outside lift logs a "dismiss" tap and closes the prompt.
 */
package app.location.prompt

import android.view.MotionEvent
import android.view.View
import android.view.Window
import app.location.LocationAnalytics
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.zomato.library.garsario.model.AlertData
import kotlin.jvm.internal.Ref

class OutsideTouchListener(
    private val dismissCounter: Ref.IntRef,
    window: Window?,
    private val dialogView: View,
    private val fragment: ConsumerLocationFragment,
    private val alertData: AlertData
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x
            val width = dialogView.width
            // Only touches outside the dialog's bounds count towards dismissal
            if ((x > width) || (event.x < 0f) || (event.y > dialogView.height) || (event.y < 0)) {
                // Example: with a count of 2, the first outside lift drops it to 1 and the second
                // dismisses. A count already at 1 dismisses on the first outside lift.
                if (dismissCounter.element == 1) {
                    LocationAnalytics.trackLocationHomePromptTapped(
                        alertData.type,
                        "dismiss",
                        alertData.title?.text ?: "",
                        ""
                    )
                    fragment.dismissPrompt()
                } else {
                    dismissCounter.element--
                }
            }
        }
        // Returning false leaves the event unconsumed, so normal touch handling still runs.
        return false
    }
}

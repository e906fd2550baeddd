/*
 * Handles a tap on the next button: it is ignored while touch is disabled, and otherwise touch is
 * locked and the view dismisses when its step queue is empty or advances to the next step.
 */
package app.tour.spotlight

import android.view.View
import app.delayclick.DelayedClickListener
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.android.tour.models.NextTouch

internal class NextTouchListener(private val spotlightView: SpotlightView) :
    DelayedClickListener.ClickCallback {
    override fun onClick(view: View?): Unit = with(spotlightView) {
        if (disableTouch) return
        disableTouch = true

        if (stepQueue.isEmpty()) dismiss(true, NextTouch.BUTTON)
        else advance(NextTouch.BUTTON)
    }
}

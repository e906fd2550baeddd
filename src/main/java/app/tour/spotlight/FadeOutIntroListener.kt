/*
 * Handles a tap that closes the tour intro: taps are ignored while touch is disabled, and
 * otherwise touch is locked, the next listener is notified and the container fades from opaque to
 * transparent, with the fade's end passed to an intro closure.
 */
package app.tour.spotlight

import android.view.View
import app.delayclick.DelayedClickListener
import app.tour.spotlight.util.TourUtils
import com.zomato.ui.android.tour.SpotlightView
import com.zomato.ui.android.tour.SpotlightViewFadeOutIntroAnimClosure
import com.zomato.ui.android.tour.models.NextTouch

internal class FadeOutIntroListener(private val spotlightView: SpotlightView) :
    DelayedClickListener.ClickCallback {
    override fun onClick(view: View?): Unit = with(spotlightView) {
        if (disableTouch) return
        disableTouch = true

        // Post-increment: the listener receives the old index, so at index 0 it gets 0 while the
        // view moves on to 1.
        nextListener(stepIndex++, NextTouch.BUTTON)

        val outAnim = TourUtils.createFadeAnim(
            1f, 0f, config.introFadeDuration, endListener = SpotlightViewFadeOutIntroAnimClosure(this, true)
        )
        container?.startAnimation(outAnim)
    }
}

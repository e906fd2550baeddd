/*
 * Handles the skip button: it disables touch without checking the current flag, reports the
 * current step index to the skip listener, then dismisses the view, passing false.
 */
package app.tour.spotlight

import android.view.View
import com.zomato.ui.android.tour.SpotlightView

internal class SkipClickListener(private val spotlightView: SpotlightView) : View.OnClickListener {

    override fun onClick(view: View) = with(spotlightView) {
        disableTouch = true

        skipListener(stepIndex)

        dismiss(false)
    }
}

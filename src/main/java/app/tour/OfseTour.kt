/*
 * Shows a one-step spotlight tour on an anchor view and logs one impression, with the same flow as
 * DeliveryInstructionTour, but it keeps its manager and window after show returns. Later calls
 * reuse the stored manager, since it is built only while null. Those calls do not start it again
 * once impressionSent is true.
 */
package app.tour

import android.app.Activity
import android.view.View
import android.view.Window
import app.analytics2.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.tour.spotlight.model.SpotlightConfig
import app.utils.Prefs
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.tours.O2OfseGuidedTourInitializeClosure
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.TourData

object OfseTour {
    var manager: TourManager? = null
    var window: Window? = null
    var impressionSent: Boolean = false

    fun show(activity: Activity, anchor: View, activityWindow: Window?, data: TourData) {
        if (manager == null) {
            manager = TourManager().apply {
                configure(activity, SpotlightConfig(false))
                setFinishListener(O2OfseGuidedTourInitializeClosure)
            }
        }
        window = activityWindow
        // Returning here skips the impression and the preference write, but the manager built
        // above stays stored.
        if (Prefs.getBoolean("ofse_intro_tour_shown", false)) {
            return
        }
        val title = data.title?.text.orEmpty()
        val description = data.subtitle1?.text.orEmpty()
        if (!impressionSent) {
            val uid = Prefs.getInt("uid", 0).toString()
            AnalyticsTracker.track(
                AnalyticsEvent.builder()
                    .setEventName("O2OFSETourImpression")
                    .setVariable1(uid)
                    .setVariable2("cart")
                    .build(),
                "",
            )
            // The window set on the manager is the one passed in during this call.
            manager?.window = window
            manager?.addStep(anchor, title, description)
            manager?.doneLabelRes = R.string.ok
            manager?.start()
            impressionSent = true
        }
        Prefs.putBoolean2("ofse_intro_tour_shown", true)
    }
}

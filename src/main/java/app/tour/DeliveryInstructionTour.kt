/*
 * Shows a one-step spotlight tour on an anchor view and logs one impression event, keeping the
 * manager, the window and an impressionSent flag in this object. Once a call has started the tour,
 * later calls start nothing, since impressionSent stays true.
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
import com.library.zomato.ordering.menucart.tours.O2DeliveryInstructionGuidedTourInitializeClosure
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.TourData

/**
 * Builds a tour manager for the calling activity and drops it, with the window, before show
 * returns.
 */
object DeliveryInstructionTour {
    var manager: TourManager? = null
    var window: Window? = null
    /**
     * Set only after start; no code in this object resets it.
     */
    var impressionSent: Boolean = false

    fun show(activity: Activity, anchor: View, activityWindow: Window?, data: TourData) {
        if (manager == null) {
            manager = TourManager().apply {
                configure(activity, SpotlightConfig(false))
                setFinishListener(O2DeliveryInstructionGuidedTourInitializeClosure)
            }
        }
        window = activityWindow
        // When the preference is already set, the manager and window are dropped at once, so no
        // TourManager outlives the call.
        if (Prefs.getBoolean("delivery_instruction_intro_tour_shown", false)) {
            manager = null
            window = null
            return
        }
        val title = data.title?.text.orEmpty()
        val description = data.subtitle1?.text.orEmpty()
        if (!impressionSent) {
            // The user id defaults to 0 when unset, so the impression is then logged with "0".
            val uid = Prefs.getInt("uid", 0).toString()
            AnalyticsTracker.track(
                AnalyticsEvent.builder()
                    .setEventName("O2DeliveryInstructionTourImpression")
                    .setVariable1(uid)
                    .setVariable2("cart")
                    .build(),
                "",
            )
            // Window is copied just before start, so the latest caller's window is used.
            manager?.window = window
            manager?.addStep(anchor, title, description)
            manager?.doneLabelRes = R.string.ok
            manager?.start()
            impressionSent = true
        }
        Prefs.putBoolean2("delivery_instruction_intro_tour_shown", true)
        manager = null
        window = null
    }
}

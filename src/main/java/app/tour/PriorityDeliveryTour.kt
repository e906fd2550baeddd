/*
 * Shows a one-step spotlight tour on an anchor view with the same flow as OtofTour, gated by its
 * own preference key and impressionSent flag, and logs no impression. The first call builds and
 * keeps the manager. The tour starts only while impressionSent is false and the preference is
 * unset, after which the preference is set to true.
 */
package app.tour

import android.app.Activity
import android.view.View
import android.view.Window
import app.tour.spotlight.model.SpotlightConfig
import app.utils.Prefs
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryGuidedTourInitializeClosure
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.TourData

object PriorityDeliveryTour {
    var manager: TourManager? = null
    var window: Window? = null
    var impressionSent: Boolean = false

    fun show(activity: Activity, anchor: View, activityWindow: Window?, data: TourData) {
        if (manager == null) {
            manager = TourManager().apply {
                configure(activity, SpotlightConfig(false))
                setFinishListener(PriorityDeliveryGuidedTourInitializeClosure)
            }
        }
        window = activityWindow
        if (Prefs.getBoolean("priority_delivery_tour_shown", false)) {
            return
        }
        val title = data.title?.text.orEmpty()
        val description = data.subtitle1?.text.orEmpty()
        // impressionSent flips only after start, so a call that returns early leaves it false.
        if (!impressionSent) {
            manager?.window = window
            manager?.addStep(anchor, title, description)
            manager?.doneLabelRes = R.string.ok
            manager?.start()
            impressionSent = true
        }
        Prefs.putBoolean2("priority_delivery_tour_shown", true)
    }
}

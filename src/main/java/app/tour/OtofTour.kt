/*
 * Shows a one-step spotlight tour on an anchor view at most once per process, sharing the flow of
 * OfseTour but sending no impression event. The manager is built on the first call and kept in the
 * object afterwards. The preference is written after any call that gets past the shown check.
 */
package app.tour

import android.app.Activity
import android.view.View
import android.view.Window
import app.tour.spotlight.model.SpotlightConfig
import app.utils.Prefs
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.tours.O2OtofGuidedTourInitializeClosure
import com.zomato.ui.android.tour.TourManager
import com.zomato.ui.android.tour.models.TourData

object OtofTour {
    var manager: TourManager? = null
    var window: Window? = null
    var impressionSent: Boolean = false

    fun show(activity: Activity, anchor: View, activityWindow: Window?, data: TourData) {
        if (manager == null) {
            manager = TourManager().apply {
                configure(activity, SpotlightConfig(false))
                setFinishListener(O2OtofGuidedTourInitializeClosure)
            }
        }
        window = activityWindow
        // A set preference returns before title and description are read, so nothing starts.
        if (Prefs.getBoolean("otof_intro_tour_shown", false)) {
            return
        }
        val title = data.title?.text.orEmpty()
        val description = data.subtitle1?.text.orEmpty()
        if (!impressionSent) {
            manager?.window = window
            manager?.addStep(anchor, title, description)
            manager?.doneLabelRes = R.string.ok
            manager?.start()
            impressionSent = true
        }
        Prefs.putBoolean2("otof_intro_tour_shown", true)
    }
}

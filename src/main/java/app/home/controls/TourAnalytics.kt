/*
 * Holds the event and label strings for guided-tour analytics and sends page events with pageName
 * as action and pageOrderKey as category. The companion's guidedTour flag is read from Prefs once,
 * when the class is first used. Later Prefs changes reach it only by assignment.
 */
package app.home.controls

import app.analytics.AnalyticsTracker
import app.analytics2.SimpleEvent
import app.utils.Prefs

class TourAnalytics {
    val tourEndEvent: String = "tour_did_end"
    val skipButtonEvent: String = "tour_skip_button_tapped"
    val backgroundTapEvent: String = "tour_background_tapped"
    val nextButtonEvent: String = "tour_next_button_tapped"
    val passiveSource: String = "passive"
    val buttonTapType: String = "button_tap"
    val pageName: String = "tour_home_page"
    val pageOrderKey: String = "PAGE_ORDER"

    fun sendPageEvent(builder: SimpleEvent.SimpleEventBuilder) = sendPageEvent(this, builder)

    companion object {
        var guidedTour = Prefs.getBoolean("guided_tour", false)
        val isGuidedTour: Boolean get() = guidedTour
        fun sendPageEvent(tour: TourAnalytics, builder: SimpleEvent.SimpleEventBuilder) {
            builder.action = tour.pageName
            builder.category = tour.pageOrderKey
            AnalyticsTracker.trackUserLifecycle(builder.build())
        }
    }

}

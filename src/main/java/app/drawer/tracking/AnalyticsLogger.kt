/*
 * Builds an AnalyticsEvent from an event name plus up to six string variables and hands it to
 * AnalyticsTracker with an empty tag; the second method fixes the event name for side-menu feature
 * taps.
 */
package app.drawer.tracking

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent

object AnalyticsLogger {
    /**
     * Variables not passed default to empty strings, but an explicit null is forwarded to the
     * builder unchanged.
     */
    fun trackEvent(eventName: String, variable1: String? = "", variable2: String? = "", variable3: String? = "", variable4: String? = "", variable5: String? = "", variable6: String? = "") {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.variable1 = variable1
        builder.variable2 = variable2
        builder.variable3 = variable3
        builder.variable4 = variable4
        builder.variable5 = variable5
        builder.variable6 = variable6
        AnalyticsTracker.trackEventWithTag(
            builder.build(),
            ""
        )
    }

    fun trackFeaturesTapped(option: String, tabSelected: String, sunTabSelected: String) {
        // Fills variable1 to variable3 in that order; variable4 to variable6 stay empty strings.
        trackEvent("SideMenuFeaturesTapped", option, tabSelected, sunTabSelected)
    }
}

/*
 * Builds an analytics event from a name and up to eight string variables, then hands it to
 * AnalyticsTracker.
 */
package tracking.events

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent

object TrackingHelper {
    fun trackEvent(
        eventName: String? = "",
        variable1: String? = "",
        variable2: String? = "",
        variable3: String? = "",
        variable4: String? = "",
        variable5: String? = "",
        variable6: String? = "",
        variable7: String? = "",
        variable8: String? = ""
    ) {
        // Variables 1 to 6 go into named builder fields, while 7 and 8 are set through putVariable
        // by index. Omitted arguments default to empty strings, but an explicit null is passed
        // through as null.
        val basicInfoBuilder = AnalyticsEvent.builder()
        basicInfoBuilder.eventName = eventName
        basicInfoBuilder.variable1 = variable1
        basicInfoBuilder.variable2 = variable2
        basicInfoBuilder.variable3 = variable3
        basicInfoBuilder.variable4 = variable4
        basicInfoBuilder.variable5 = variable5
        basicInfoBuilder.variable6 = variable6
        basicInfoBuilder.putVariable(7, variable7)
        basicInfoBuilder.putVariable(8, variable8)
        AnalyticsTracker.trackEvent(basicInfoBuilder.build(), "")
    }

    fun trackOnlyAvailablePopupTap(
        eventLabel: String?,
        resId: String?,
        resType: String?,
        resPos: String?
    ) {
        // Sends a fixed event name with variable1 set to null and resId, resType and resPos in
        // variables 2 to 4; variables 5 to 8 keep their empty defaults.
        trackEvent(
            eventName = "O2CrystalOnlyAvailableOnOPPopupTapped",
            variable1 = null,
            variable2 = resId,
            variable3 = resType,
            variable4 = resPos)
    }
}

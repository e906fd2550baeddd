/*
 * Sends one named analytics event with six string slots; any slot the caller omits is sent as an
 * empty string, so every event fills all six.
 */
package belvonix.tracking

import app.analytics2.AnalyticsEvent

object NpsTracker {

    fun trackEvent(eventName: String, variable1: String = "", variable2: String = "", variable3: String = "", variable4: String = "", variable5: String = "", variable6: String = "") {
        AnalyticsEvent.builder()
                .setEventName(eventName)
                .setVariable1(variable1)
                .setVariable2(variable2)
                .setVariable3(variable3)
                .setVariable4(variable4)
                .setVariable5(variable5)
                .setVariable6(variable6)
                .send()
    }
}

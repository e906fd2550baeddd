/*
 * Builds an analytics event from a name and numbered string slots, then sends it. trackItemAdded
 * fills the first four slots for an added item and leaves the rest at their empty-string defaults.
 */
package app.healthy.analytics

import app.analytics2.AnalyticsEvent

object HealthyAnalytics {

    fun sendEvent(
        eventName: String,
        variable1: String = "",
        variable2: String = "",
        variable3: String = "",
        variable4: String = "",
        variable5: String? = "",
        variable6: String? = "",
        variable8: String? = "",
        variable14: String? = "",
        variable15: String? = "",
        variable16: String? = ""
    ) {
        val builder = AnalyticsEvent.builder()
        builder.eventName = eventName
        builder.variable1 = variable1
        builder.variable2 = variable2
        builder.variable3 = variable3
        builder.variable4 = variable4
        builder.variable5 = variable5
        builder.variable6 = variable6
        // Slots 8 and 14–16 have no named builder property, so they are set by index through
        // putVariable. Slots 1–6 use named properties.
        builder.putVariable(8, variable8)
        builder.putVariable(14, variable14)
        builder.putVariable(15, variable15)
        builder.putVariable(16, variable16)
        builder.send()
    }

    fun trackItemAdded(
        itemId: String, resId: String,
        isBasicPortion: Boolean,
        commaSeparatedCustomizationIds: String
    ) {
        // The basic-portion flag becomes "1" or "0" in slot 3. For example, a non-basic item sends
        // itemId, resId, "0", then the customisation ids.
        sendEvent(
            "Zhealthy_item_added", itemId, resId,
            if (isBasicPortion) "1" else "0",
            commaSeparatedCustomizationIds
        )
    }
}

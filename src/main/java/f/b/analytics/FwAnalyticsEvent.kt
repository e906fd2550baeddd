package f.b.analytics

import com.zomato.fawanalytics.base.FwEventProperties.*

class FwAnalyticsEvent {

    // Fields, as the Java callers set them.
    @JvmField
    var eventName: String = ""
    @JvmField
    var sendToFirebase: Boolean = false
    @JvmField
    var sendToCleverTap: Boolean = false
    var properties: MutableList<FwEventProperty?>? = mutableListOf()

    // Appends SDK version and user id after the given properties, replaces this event's list, then
    // dispatches immediately.
    fun addDefaultProperties(properties: List<FwEventProperty?>) {
        val finalProperties =  properties.toMutableList()
        finalProperties.addAll(listOf(
            FwEventProperty.createNamed(SDK_VERSION_NAME.propertyName,
                FwAnalytics.provider?.getSdkVersion() ?: ""), FwEventProperty.createNamed(
                FW_USER_ID.propertyName, FwAnalytics.provider?.getUserId())))
        // Clearing first empties the old list object too, so any caller still holding it sees it
        // empty.
        this.properties?.clear()
        this.properties = finalProperties.toMutableList()
        dispatchEvent(this)
    }

    fun withName(name: String, sendToFirebase: Boolean, sendToCleverTap: Boolean): FwAnalyticsEvent {
        eventName = name
        this.sendToFirebase = sendToFirebase
        this.sendToCleverTap = sendToCleverTap
        return this
    }

    /** Sends the event with the given properties (and the default ones after them). */
    fun track(properties: List<FwEventProperty?>) = addDefaultProperties(properties)

    companion object {
        /** A new event, to be named and sent by the caller. */
        @JvmStatic
        fun builder(): FwAnalyticsEvent = FwAnalyticsEvent()

        /** A new, unnamed event each time it is read; withName names it. */
        @JvmStatic
        val DEFAULT: FwAnalyticsEvent
            get() = FwAnalyticsEvent()
    }
}

package app.analytics5

import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.zomato.commons.common.CleverTapEvent

object CleverTapTracker  {
    /** The tracker itself, under the name that Java callers use. */
    @JvmField
    val instance: CleverTapTracker = this


    var cleverTap: CleverTapAPI? = null
    /**
     * Null until set; it is sent as null in every event before then.
     */
    var appVersion: String? = null
    val deviceModel: String = Build.MODEL
    val osVersion: String = Build.VERSION.RELEASE
    val appName: String = "Example App"
    val osName: String = "Android"


    /**
     * Adds the app and device properties to the event and pushes it to CleverTap.
     */
    fun trackEvent(cleverTapEvent: CleverTapEvent) {
        // Mutates the event's own property map, so the added keys remain on the event after
        // tracking.
        cleverTapEvent.properties.run {
            put("AppVersion", appVersion)
            put("Platform", "Mobile")
            put("os", osName)
            put("OSVersion", osVersion)
            put("DeviceModel", deviceModel)
            put("Application", appName)
        }
        // Without a CleverTap instance the event is dropped silently, though its properties are
        // already filled in.
        cleverTap?.pushEvent(cleverTapEvent.eventName, cleverTapEvent.properties)
    }

    /** The event pushed to CleverTap, under the name callers use: see trackEvent. */
    fun track(cleverTapEvent: CleverTapEvent) = trackEvent(cleverTapEvent)

    /**
     * Pushes the profile info to CleverTap
     * @param profileInfo Contain user info
     */
    fun updateProfile(profileInfo: HashMap<String, *>) {
        cleverTap?.run { pushProfile(profileInfo) }
    }


}

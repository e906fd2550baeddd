package app.notifications.helpers

import app.notifications.helper.TrackHelper

/**
 * Tracks a push token refresh by the source that triggered it.
 */
object NotificationEventTracker {
    @JvmStatic
    fun trackDeviceTokenRefresh(source: String) {
        TrackHelper.track(source)
    }
}

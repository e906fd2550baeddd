package app.notifications.tracking

import app.notifications.helper.TrackHelper

/**
 * Tracks that device registration (AddDeviceWorker) was scheduled, by its source.
 */
object DeviceRegistrationTracker {
    @JvmStatic
    fun trackAddDevice(source: String) {
        TrackHelper.track(source)
    }
}

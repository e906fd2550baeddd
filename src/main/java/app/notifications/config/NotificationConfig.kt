package app.notifications.config

import android.content.Context
import android.net.Uri
import app.notifications.DeviceTokenJob
import app.notifications.NotificationTracker
import notification.dispatch.PayloadFilter

/**
 * The app's notification settings that the notification kit reads: the filters that may take a
 * push payload before it is shown, and the sound and vibration of each channel (a channel with
 * none set uses the system's).
 */
class NotificationConfig @JvmOverloads constructor(
    @JvmField val context: Context,
    @JvmField val payloadFilter: List<PayloadFilter> = emptyList(),
    private val channelSounds: Map<String, Uri> = emptyMap(),
    private val channelVibrations: Map<String, LongArray> = emptyMap()
) : NotificationTracker {

    companion object {
        /** The source that device registration after the splash's guest login is tracked with. */
        @JvmField
        val source: String = DeviceTokenJob.WorkerTags.splashGuestLoginTag

        /** The source that device registration after a login is tracked with. */
        @JvmField
        val addDeviceSource: String = DeviceTokenJob.WorkerTags.guestLoginHelperTag
    }

    override fun payloadIterator(): Iterator<PayloadFilter> = payloadFilter.iterator()

    fun getNotificationSound(channelId: String?): Uri? = channelId?.let { channelSounds[it] }

    fun getVibrationPattern(channelId: String?): LongArray? = channelId?.let { channelVibrations[it] }
}

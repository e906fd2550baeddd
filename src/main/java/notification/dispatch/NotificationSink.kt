package notification.dispatch

import com.zomato.notifications.notification.data.NotificationPayload

/**
 * Where push payloads end up: it posts and cancels system notifications and reports their receipt.
 */
interface NotificationSink : PayloadSource {
    fun showNotification(notification: NotificationPayload)

    fun cancelNotification(id: Int)

    /** Posts the notification; true when its media (big picture) was shown too. */
    fun canDisplay(notificationPayload: NotificationPayload): Boolean

    fun trackNotification(trackId: String, shouldTrack: Boolean, displayed: Boolean, mediaDisplayed: Boolean, extra: String?)
}

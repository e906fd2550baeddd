package notification.dispatch

import com.zomato.notifications.notification.data.NotificationPayload

/**
 * A handler that may take a push payload before it is shown: the messaging service offers each
 * payload to the filters in turn, and stops at the first that handles it.
 */
interface PayloadFilter {
    /** True when this filter has handled the payload, so it is not shown as a notification. */
    fun handlePayload(payload: NotificationPayload): Boolean
}

/*
 * Keeps one process-wide notification controller that holds the application context, a tracker and
 * a channel manager. init creates it once. getInstance and registerPushToken read the static
 * instance, and registerPushToken does nothing until init has run. The dispatcher is built lazily
 * from this controller on first use.
 */
package app.notifications

import android.annotation.SuppressLint
import android.content.Context
import notification.channel.ChannelManager
import notification.dispatch.NotificationDispatcher
import com.zomato.notifications.NotificationsKitNotificationControllerClosure2

class NotificationsController private constructor(
        context: Context,
        tracker: NotificationTracker,
        config: ChannelManager
) {

    companion object {
        /**
         * init stores the application context rather than the one passed in, so this static
         * reference does not hold an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: NotificationsController? = null

        @JvmStatic
        fun getInstance(): NotificationsController? = instance

        /**
         * Creates the controller when the application starts; a controller that already exists is
         * kept, so later calls change nothing.
         */
        @JvmStatic
        fun init(context: Context, tracker: NotificationTracker, config: ChannelManager): NotificationsController =
            instance ?: NotificationsController(context.applicationContext, tracker, config).also { instance = it }

        /**
         * Forwards a refreshed token to the tracker. A token that arrives before init is dropped,
         * not queued.
         */
        fun registerPushToken(token: String) {
            if (instance == null) return
            instance?.tracker?.onPushTokenRefresh(token)
        }
    }

    @JvmField
    val context: Context

    @JvmField
    val tracker: NotificationTracker

    @JvmField
    val config: ChannelManager

    /**
     * Built on the first read of value rather than in the constructor, so creating the controller
     * does not build the dispatcher.
     */
    val notificationController: Lazy<NotificationDispatcher> = lazy(NotificationsKitNotificationControllerClosure2(this)::invoke)

    init {
        this.context = context
        this.tracker = tracker
        this.config = config
    }

}

package notification.channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.zomato.notifications.notification.channels.AppNotificationChannel
import com.zomato.notifications.notification.channels.ChannelNotRegisteredException

/**
 * The app's notification channels: which ones exist, which one a payload without a channel goes
 * to, and whether the user still lets a channel show notifications.
 */
class ChannelManager(
    private val context: Context,
    private val channels: List<AppNotificationChannel>,
    private val defaultChannelId: String
) {

    /** The channel settings that the notification dispatcher reads. */
    fun dispatcherSettings(): ChannelManager = this

    fun defaultChannelId(): String = defaultChannelId

    /**
     * Registers the app's channels with the system; run again after a locale change so that their
     * names and descriptions follow the new language. Before Android O there are no channels.
     */
    fun initialize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        for (appChannel in channels) {
            val importance = when (appChannel.importance) {
                AppNotificationChannel.Importance.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
                AppNotificationChannel.Importance.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
                AppNotificationChannel.Importance.IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                AppNotificationChannel.Importance.IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
            }
            val channel = NotificationChannel(appChannel.channelId, appChannel.channelName, importance)
            channel.description = appChannel.description
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Whether notifications posted to the channel are shown: the app's notifications are on and,
     * from Android O, the user has not blocked the channel.
     * @throws ChannelNotRegisteredException when the app registers no channel with this id
     */
    @Throws(ChannelNotRegisteredException::class)
    fun isChannelEnabled(channelId: String?): Boolean {
        val id = channelId ?: ""
        if (channels.none { it.channelId == id }) {
            throw ChannelNotRegisteredException(id)
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channel = manager?.getNotificationChannel(id) ?: return true
            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return true
    }
}

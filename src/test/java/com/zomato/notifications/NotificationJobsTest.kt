/*
 * Drives the app's notification parts through Robolectric: a push message handed straight to the
 * messaging service, a broadcast to the action-tap receiver, and the package-replaced and
 * locale-changed system broadcasts. After each broadcast the main looper is idled, so the
 * receivers run before the checks. The checks read the shadow NotificationManager, WorkManager's
 * unique work and the registered channels.
 */
package com.zomato.notifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.services.ZomatoFirebaseMessagingService
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver
import com.zomato.notifications.workers.AddDeviceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same manager is read through its shadow to see every notification that was posted.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)!!

    @Test
    fun aPushIsShownInTheDefaultChannelThatTheAppRegistered() {
        // setupService creates the service as the system would. onMessageReceived is then called
        // directly with a data-only message, so there is no Firebase delivery.
        val service = Robolectric.setupService(ZomatoFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("notification_id" to "7", "command" to "push", "title" to "Order", "message" to "On its way"))
            .build())

        // single() fails if the push posted nothing or posted more than one notification.
        val shown = shadowOf(notifications).allNotifications.single()
        // The data names no channel, so the post has to land in "others", which must already be
        // registered.
        assertEquals("others", shown.channelId)
        assertEquals("Order", shadowOf(shown).contentTitle)
    }

    @Test
    fun tappingANotificationsActionDismissesIt() {
        Robolectric.setupService(ZomatoFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(mapOf("notification_id" to "7", "command" to "push", "title" to "Order", "message" to "On its way"))
                .build())
        // The posted id is read back and handed to the receiver, which must cancel that id.
        val shownId = notifications.activeNotifications.single().id
        context.sendBroadcast(Intent(context, NotificationActionClickTrackBroadcastReceiver::class.java)
            .putExtra("notif_action", NotificationAction(title = "Track"))
            .putExtra("notification_id", shownId))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun anAppUpdateQueuesTheDeviceRegistration() {
        // setPackage limits the broadcast to this app, as the platform does for
        // ACTION_MY_PACKAGE_REPLACED.
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // get() blocks on WorkManager's future. Exactly one entry under the worker's unique name
        // means the registration was queued once.
        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork(AddDeviceWorker.WORK_NAME).get()
        assertEquals(1, work.size)
    }

    @Test
    fun aLocaleChangeRegistersTheChannelsAgain() {
        // Deleting one channel first makes the check depend on the locale receiver creating it
        // again.
        notifications.deleteNotificationChannel("offers")
        context.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(notifications.getNotificationChannel("offers"))
    }
}

/*
 * Receives cloud-messaging pushes and token refreshes for the notification pipeline. Each message
 * becomes a payload that is first offered to the sink's payload handlers. If none claims it, the
 * payload is dispatched by command: a push gets a default channel when it has none and is checked
 * for displayability and channel state, while a pop cancels an existing notification. Those
 * results decide what the sink reports for the payload's track id. On teardown, ids still held by
 * the track scheduler are flushed as received, and a token refresh queues a device registration
 * worker.
 */
package com.zomato.notifications.services

import android.content.Context
import android.text.TextUtils
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.notification.channels.ChannelNotRegisteredException
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.services.track.TrackAction
import com.zomato.notifications.workers.AddDeviceWorker
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.notifications.NotificationsController
import app.notifications.DeviceTokenJob
import app.notifications.helpers.NotificationEventTracker
import app.notifications.helpers.TrackExtras
import notification.track.TrackNotificationScheduler
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ZomatoFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Track ids still queued when the service dies are reported immediately rather than left
     * pending, and the analytics event records how many there were; for example, three queued ids
     * send "3".
     */
    override fun onDestroy() {
        super.onDestroy()

        val trackIds = TrackNotificationScheduler.trackedIds
        if (trackIds.isNotEmpty()) {
            val pendingNotifications = trackIds.size
            val analyticsEvent =
                AnalyticsEvent.builder()
                    .setEventName("FCMServiceDestroyed")
                    .setVariable1(pendingNotifications.toString())
            AnalyticsTracker.trackEvent(
                analyticsEvent.build(),
                "")
            // Each entry is sent as a received action with empty extras and is then removed from
            // the scheduler's tracking; the map is emptied after the loop.
            for ((trackUrl, trackData) in trackIds) {
                TrackNotificationScheduler.trackNotification(
                    this,
                    trackUrl,
                    TrackAction.ACTION_RECEIVED,
                    trackData,
                    TrackExtras.serialize(HashMap()))
                TrackNotificationScheduler.clearTrack(trackUrl)
            }
            trackIds.clear()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        message.data.toString()
        val data = message.data
        // Legacy payloads, which have "Notification" and "length" keys but no title or message,
        // are only counted in analytics and then dropped.
        if (data.containsKey("Notification")
            && data.containsKey("length")
            && !data.containsKey("title")
            && !data.containsKey("message")
        ) {
            val analyticsEvent = AnalyticsEvent.builder().setEventName("OldNotificationPayloadReceived")
            AnalyticsTracker.trackEvent(analyticsEvent.build(), "")
            return
        }
        val data1 = message.data
        // Without a controller instance or its notification holder no handling is possible, so the
        // message is dropped silently.
        val controller = NotificationsController.instance ?: return
        val notificationDataHolder = controller.notificationController.value ?: return
        val payload = NotificationPayload.Companion.Builder(data1).build()
        // A payload with neither title nor message whose command matches the push command
        // (ignoring case) is flagged sticky. Such payloads are logged as invalid and dropped below
        // without any tracking.
        payload.isSticky = TextUtils.isEmpty(payload.title)
                && TextUtils.isEmpty(payload.message)
                && payload.command.equals(NotificationPayload.Command.PUSH.command, true)
        // any stops at the first handler that returns true, so later handlers never see a payload
        // once one has claimed it. A missing sink counts as unprocessed.
        val dataProcessed =
                notificationDataHolder.sink?.payloadIterator()?.asSequence()?.any { it.handlePayload(payload) }
                        ?: false

        // Every branch that continues assigns both flags, and the tracking call below reports
        // them.
        val shouldTrack: Boolean
        val canDisplayNotification: Boolean

        if (payload.isSticky) {
            val analyticsEvent = AnalyticsEvent.builder()
                    .setEventName("InvalidNotificationPayloadReceived")
                    .setVariable1(payload.notificationId.toString())
                    .setVariable2(payload.trackId ?: "")
            AnalyticsTracker.trackEvent(analyticsEvent.build(), "")
            return
        } else if (!dataProcessed) {
            // Only payloads that no handler claimed reach this command dispatch.
            when (NotificationPayload.Command[payload.command]) {
                NotificationPayload.Command.PUSH -> {
                    var pushPayload = payload
                    // A missing channel id is logged and replaced by the holder's default channel
                    // on a rebuilt copy. Later push checks use that copy, while the original
                    // payload keeps its empty channel.
                    if (payload.channelId.isNullOrEmpty() || payload.channelId == "") {
                        val analyticsEvent = AnalyticsEvent.builder()
                                .setEventName("ChannelIdNotAssigned")
                                .setVariable1(
                                        payload.notificationId.toString()
                                )
                                .setVariable2(payload.trackId ?: "")
                        analyticsEvent.send()
                        val builder = NotificationPayload.Companion.Builder(payload)
                        builder.channelId = notificationDataHolder.channelInfo.defaultChannelId()
                        pushPayload = builder.build()
                    }

                    canDisplayNotification = notificationDataHolder.sink?.canDisplay(pushPayload)
                            ?: false
                    // Tracking is on only when the channel is enabled. A channel unknown to the
                    // channel info throws; that case is logged and treated as disabled.
                    shouldTrack = try {
                        notificationDataHolder.channelInfo.isChannelEnabled(
                                pushPayload.channelId
                        )
                    } catch (exception: ChannelNotRegisteredException) {
                        val channelId = pushPayload.channelId
                        val trackId = pushPayload.trackId ?: ""
                        val analyticsEvent = AnalyticsEvent.builder()
                            .setEventName("UnregisteredNotificationChannelId")
                            .setVariable1(channelId)
                            .setVariable2(trackId)
                        analyticsEvent.send()
                        false
                    }
                }
                // A pop removes the notification with the payload's id and neither tracks nor
                // displays anything.
                NotificationPayload.Command.POP -> {
                    notificationDataHolder.sink?.cancelNotification(payload.notificationId)
                    shouldTrack = false
                    canDisplayNotification = false
                }
                else -> {
                    shouldTrack = false
                    canDisplayNotification = false
                }
            }
        } else {
            // Payloads claimed by a handler are neither displayed nor tracked as shown from here.
            canDisplayNotification = false
            shouldTrack = false
        }

        // Only payloads with a track id are reported. The displayed argument is true only when the
        // notification can be shown and its channel is enabled; for example, an enabled channel
        // with canDisplay false reports tracked but not displayed.
        payload.trackId?.let { trackId ->
            notificationDataHolder.sink?.trackNotification(
                    trackId,
                    payload.isTrackingActive,
                    shouldTrack,
                    canDisplayNotification && shouldTrack,
                    payload.deeplink
            )
            // Payloads coming from the ads service are handed to the sink for display
            if (payload.rawData?.get("source") == "ads-service") {
                notificationDataHolder.sink?.showNotification(payload)
            }
        }
    }

    /**
     * Empty tokens are ignored. Otherwise the refresh is tracked and a registration worker is
     * queued that runs only with a network connection and retries with exponential backoff
     * starting at 30 seconds. Because the unique work uses REPLACE, a newer token refresh
     * supersedes one still pending.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        if (!TextUtils.isEmpty(newToken)) {
            val context: Context? = applicationContext
            val source = DeviceTokenJob.WorkerTags.firebaseUpdateTag
            if (context != null) {
                NotificationEventTracker.trackDeviceTokenRefresh(source)
                val constraints = Constraints.Builder().apply {
                    setRequiredNetworkType(NetworkType.CONNECTED)
                }.build()
                val workRequest = OneTimeWorkRequestBuilder<AddDeviceWorker>()
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance().enqueueUniqueWork(
                    AddDeviceWorker.WORK_NAME,
                    ExistingWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }
    }
}

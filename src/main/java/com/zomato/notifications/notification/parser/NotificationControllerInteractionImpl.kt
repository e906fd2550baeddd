/*
 * Builds and posts Android notifications from NotificationPayload data, and reports each push's
 * delivery to analytics and to a tracking server. canDisplay does the displaying: it loads the
 * icon and image bitmaps, wraps the deep link router intent inside a broadcast to
 * NotificationClickTrackBroadcastReceiver, adds up to three buttons through addActionButton, and
 * posts under the payload's notification id, the id that cancelNotification takes.
 * showNotification only forwards the payload's raw entries as an impression, and trackNotification
 * sends the received event, then confirms receipt with the server or hands it over for a retry.
 * Several methods cast the injected NotificationTracker to NotificationConfig, so any other
 * tracker type fails with a ClassCastException.
 */
package com.zomato.notifications.notification.parser

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notifications.config.NotificationConfig
import app.tracking2.TrackingHelper
import com.zomato.commons.helpers.ResourceUtils
import app.notifications.NotificationTracker
import notification.dispatch.NotificationSink
import notification.dispatch.PayloadFilter
import notification.dispatch.PayloadSource
import notification.track.TrackNotificationScheduler
import app.notifications.helpers.TrackExtras
import com.galbenia.vangogh.R
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.services.track.NotificationActionClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.NotificationClickTrackBroadcastReceiver
import com.zomato.notifications.services.track.TrackAction
import com.zomato.zdatakit.restaurantModals.KeyValue
import com.zomato.zimageloader.ZImageLoader
import f.j.b.f.h.a.um

class NotificationControllerInteractionImpl(private val context: Context, private val config: NotificationTracker) : NotificationSink, PayloadSource {

    private val notificationManager = NotificationManagerCompat.from(context)

    companion object {}

    override fun showNotification(notification: NotificationPayload) {
        val keyValues = ArrayList<KeyValue>()
        // A null rawData yields an empty list, and the "source" entry is dropped, so a payload
        // holding only that key reports an empty list.
        for(key in notification.rawData?.keys ?: emptySet<String>()){
            if (key != "source") {
                val keyValue = KeyValue()
                keyValue.key = key
                keyValue.value = notification.rawData?.get(key)
                keyValues.add(keyValue)
            }
        }
        TrackingHelper.trackJadImpression(keyValues)
    }

    override fun cancelNotification(id: Int) {
        notificationManager.cancel(id)
    }

    override fun payloadIterator(): Iterator<PayloadFilter> {
        return (config as NotificationConfig).payloadFilter.iterator()
    }

    /**
     * A null action adds nothing. A tap fires a one-shot broadcast to
     * NotificationActionClickTrackBroadcastReceiver carrying the whole action and the notification
     * id. For example, id 5 with code 2 gives 157, and id 6 with code 1 gives 187; with codes 1 to
     * 3, no two id and code pairs share a value, short of Int overflow.
     */
    fun addActionButton(builder: NotificationCompat.Builder, action: NotificationAction?, notificationId: Int, requestCode : Int) {
        action?. let {
            val title = um.I2(it.title)


            val bundle = Bundle()
            bundle.putSerializable("notif_action", it)
            bundle.putInt("notification_id", notificationId)
            val trackingIntent = Intent(context, NotificationActionClickTrackBroadcastReceiver::class.java)
            trackingIntent.putExtras(bundle)
            val pendingIntent = PendingIntent.getBroadcast(context, notificationId * 31 + requestCode, trackingIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            // Icon resource 0 means the button is given no icon.
            builder.addAction(0, title, pendingIntent)
        }
    }

    /**
     * Posts the notification as well as building it, and returns true only when the big image
     * bitmap loaded; a missing or failed image still posts the notification, with text style
     * instead.
     */
    override fun canDisplay(notificationPayload: NotificationPayload): Boolean {

        // Only OutOfMemoryError is caught and logged, giving null; any other exception from the
        // loader escapes canDisplay before anything is posted.
        fun getBitmapFromUrl(url: String): Bitmap? {
            return try {
                ZImageLoader.loadBitmap(url)
            } catch (e: OutOfMemoryError) {
                ZCrashLogger.logException(e)
                null
            }
        }

        // Without a thumb the launcher icon is used; a thumb that fails to load leaves largeIcon
        // null, so no large icon is set.
        val largeIcon = if(!TextUtils.isEmpty(notificationPayload.thumb)) {
            getBitmapFromUrl(notificationPayload.thumb!!)
        } else {
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
        }

        val imageUrl = if(!TextUtils.isEmpty(notificationPayload.imageUrl)) {
            getBitmapFromUrl(notificationPayload.imageUrl!!)
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, notificationPayload.channelId)
        // A null or empty title falls back to the app name.
        val title = if (TextUtils.isEmpty(notificationPayload.title)) ResourceUtils.getString(R.string.app_name) else notificationPayload.title
        builder.setContentTitle(title)
        builder.setContentText(notificationPayload.message)
        builder.setSmallIcon(R.drawable.ic_cake)

        val deeplink = notificationPayload.deeplink
        // The payload's raw entries go along as the ads metadata that the router reads.
        val adsMetadate = Bundle()
        notificationPayload.rawData?.forEach { (key, value) -> adsMetadate.putString(key, value) }

        val bundle = Bundle()
        bundle.putString("uri", deeplink ?: "zomato://")
        bundle.putBoolean("zpush", true)
        bundle.putBundle("ads_metadata", adsMetadate)

        // The deep link router is named by its class name, the component that the manifest declares.
        var intent = Intent().setClassName(
                (config as NotificationConfig).context,
                "com.application.zomato.routers.DeepLinkRouter")
        intent.putExtras(bundle)

        //Track Data
        var extras: Bundle? = intent.extras;
        // The extras are read back after putExtras, extended and written back with replaceExtras,
        // so the tracking keys sit beside uri, zpush and ads_metadata.
        extras = if (extras == null) {
            Bundle()
        } else {
            extras
        }
        // Track extras are added only for non-empty extraData, while track_id is always present,
        // as an empty string when the payload has none.
        if (notificationPayload.extraData != null && !notificationPayload.extraData.isEmpty()) {
            extras.putString("track_extras", TrackExtras.serialize(notificationPayload.extraData))
            
        }
        extras.putString("track_id", notificationPayload.trackId ?: "")
        intent.replaceExtras(extras)
        // A tap reaches NotificationClickTrackBroadcastReceiver first, which gets the router
        // intent as EXTRA_INTENT.
        val broadcastIntent = Intent(context, NotificationClickTrackBroadcastReceiver::class.java)
        broadcastIntent.putExtra(Intent.EXTRA_INTENT, intent)

        // The request code is the notification id, so a repost under the same id updates the
        // extras of the matching pending intent through FLAG_UPDATE_CURRENT; FLAG_ONE_SHOT lets it
        // fire only once.
        val pendingIntent = PendingIntent.getBroadcast(context, notificationPayload.notificationId, broadcastIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)

        // Re-posting under the same id updates the notification without alerting again, and
        // auto-cancel removes it once tapped.
        builder.setOnlyAlertOnce(true)
        builder.setAutoCancel(true)

        // Request codes 1 to 3 are combined with the notification id, so buttons in the same slot
        // across notifications get separate PendingIntents.
        addActionButton(builder, notificationPayload.primaryAction, notificationPayload.notificationId, 1);
        addActionButton(builder, notificationPayload.secondaryAction, notificationPayload.notificationId, 2);
        addActionButton(builder, notificationPayload.tertiaryAction, notificationPayload.notificationId, 3);

        val subText = notificationPayload.subtext
        if (subText != null && !subText.isBlank()) {
            builder.setSubText(subText)
        }

        val channelId = notificationPayload.channelId
        // Sound and vibration are looked up per channel; a null result leaves the builder's
        // default in place.
        val sound = (config as NotificationConfig).getNotificationSound(channelId)
        if (sound != null) {
            builder.setSound(sound)
        }
        val vibration = (config as NotificationConfig).getVibrationPattern(channelId)
        if (vibration != null) {
            builder.setVibrate(vibration)
        }

        builder.setColor(ContextCompat.getColor(context, R.color.white))
        largeIcon?. let {
            builder.setLargeIcon(it)
        }

        // An image gives the big picture style, which also shows largeIcon when expanded;
        // otherwise a non-empty message becomes expandable big text, and with neither no style is
        // set.
        if (imageUrl != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigPicture(imageUrl)
            bigPictureStyle.bigLargeIcon(largeIcon)
            builder.setStyle(bigPictureStyle)
        } else if(!TextUtils.isEmpty(notificationPayload.message)) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(notificationPayload.message)
            builder.setStyle(bigTextStyle)
        }

        // Posting with an id already shown replaces that notification.
        notificationManager.notify(notificationPayload.notificationId, builder.build())

        return imageUrl != null
    }

    /**
     * The analytics event is sent on every call, recording the track id and whether the
     * notification and its image were shown; the server call runs only when shouldTrack is true.
     */
    override fun trackNotification(trackId: String, shouldTrack: Boolean, displayed: Boolean, mediaDisplayed: Boolean, extra: String?) {

        AnalyticsEvent.builder()
                .setEventName("ConsumerPushNotification")
                .setVariable1("PushNotificationReceived")
                .setVariable2(trackId)
                .setVariable3(if(displayed) "NotificationDisplayed" else "NotificationNotDisplayed")
                .setVariable4(if(mediaDisplayed) "NotificationImageDisplayed" else "NotificationImageNotDisplayed")
                .setVariable5(extra)
                .send()

        AnalyticsTracker.scheduleSyncWork(0)



        if(shouldTrack) {
            // The display status is stored by track id before the call, whatever its outcome.
            TrackNotificationScheduler.trackDisplayStatus[trackId] = displayed
            val action = TrackAction.ACTION_RECEIVED
            // Unless the server confirms the receipt, the tracking is handed over for a later retry
            var tracked = false
            try {
                // execute() runs the call in place, so this method returns only after the server
                // answers or the call fails.
                val response = TrackNotificationScheduler.createTrackCall(trackId, action.action, displayed, HashMap<String, String>()).execute()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.isSuccess) {
                        tracked = true
                    }
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            } finally {
                // onTrackCompleted runs on every path, thrown exceptions included. tryTrack then
                // gets the same action and display flag when the response was unsuccessful, the
                // body was null, isSuccess was false, or the call threw.
                TrackNotificationScheduler.onTrackCompleted(trackId)
                if (!tracked) {
                    TrackNotificationScheduler.tryTrack(context, trackId, action, displayed)
                }
            }
        }
    }
}

/*
 * Handles taps on a notification's action buttons. It reads the serialized action from the intent,
 * dismisses the notification it belongs to, runs the primary and secondary actions when they carry
 * action item data, and reports the click for tracking. Nothing happens unless the context, the
 * intent and the action are all present.
 */
package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.ui.lib.data.action.ActionItemData
import app.notifications.NotificationsController
import app.notifications.helpers.TrackExtras
import notification.track.TrackNotificationScheduler
import n7.b0.a

class NotificationActionClickTrackBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationAction = intent?.getSerializableExtra(
            "notif_action"
        ) as? NotificationAction
        if (context != null && intent != null && notificationAction != null) {
            // Without this extra the id defaults to 0, so the cancel is attempted for id 0.
            val notificationID = intent.getIntExtra("notification_id", 0)
            NotificationsController.instance?.notificationController?.value?.sink?.cancelNotification(
                notificationID
            )
            // The actions and the dialog-close broadcast run only when a controller exists and its
            // tracker is non-null.
            NotificationsController.instance?.tracker?.apply {
                // The primary action runs before the secondary one, each only when its value is
                // ActionItemData; values of other types are skipped.
                notificationAction.primaryAction?.let {
                    if (it is ActionItemData) {
                        a.A0(
                            context,
                            it,
                            null,
                            4
                        )
                    }
                }

                notificationAction.secondaryAction?.let {
                    if (it is ActionItemData) {
                        a.A0(context, it, null, 4)
                    }
                }
                // The close-system-dialogs broadcast collapses the notification shade so the
                // launched action is visible.
                context.sendBroadcast(Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
            }

            // Click tracking needs a non-empty track id in the action's tracking params. The full
            // params are serialized as the track extras in the bundle given to the scheduler.
            val analyticsId = notificationAction.trackingParams?.get("track_id")
            if (!TextUtils.isEmpty(analyticsId) && notificationAction.trackingParams != null) {
                val bundle = Bundle().apply {
                    putString("track_id", analyticsId)
                }.apply {
                    this.putString(
                        "track_extras",
                        TrackExtras.serialize(notificationAction.trackingParams)
                    )
                }
                TrackNotificationScheduler.handleClick(context, bundle)
            }
        }
    }
}

/*
 * Handles a tap on a notification whose real destination is carried as the standard extra intent.
 * It reports the click when that intent's extras hold a track id, then launches the intent. When
 * no activity resolves it, or launching fails, it opens the app's root deep link instead.
 */
package com.zomato.notifications.services.track

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zomato.commons.logging.ZCrashLogger
import notification.track.TrackNotificationScheduler

class NotificationClickTrackBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            val richPushIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            val bundle = richPushIntent?.extras
            // The "" default makes a missing bundle or key count as empty, so the !! below is
            // reached only when the bundle is non-null.
            if (!TextUtils.isEmpty(
                    bundle?.getString(
                        "track_id",
                        ""
                    )
                )
            ) {
                TrackNotificationScheduler.handleClick(
                    context,
                    bundle!!
                )
            }

            richPushIntent?.let {
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than from an activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (it.resolveActivity(context.packageManager) == null) {
                    // If the intent can't be resolved, view its "uri" extra or the app's root deep link
                    it.component = null
                    it.action = Intent.ACTION_VIEW
                    val uri = it.getStringExtra("uri") ?: "exampleapp://"
                    it.data = Uri.parse(uri)
                }
                // If even the rewritten intent has no handler, the exception is logged and the
                // root deep link is opened on a fresh intent.
                try {
                    context.startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    ZCrashLogger.logException(e)
                    // Fall back to the app's root deep link
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("exampleapp://")
                    context.startActivity(intent)
                }
            }
        }
    }
}

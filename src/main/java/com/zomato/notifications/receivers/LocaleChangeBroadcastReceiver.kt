/*
 * On a locale change, re-runs initialize on the shared NotificationsController's config; a null
 * controller or a null config means nothing happens.
 */
package com.zomato.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.NotificationsController

class LocaleChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationsController = NotificationsController.getInstance()
        notificationsController?. let {
            it.config?. let {
                it.initialize()
            }
        }
    }
}

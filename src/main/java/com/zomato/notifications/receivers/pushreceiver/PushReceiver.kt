/*
 * Listens on the in-process broadcast bus for push and count-refresh intents. On each one it asks
 * an unread-count fetcher for the current count and passes the result to the supplied listener.
 * Construction subscribes the receiver to the owner's lifecycle, so ON_CREATE registers it for
 * both intent actions and ON_DESTROY removes it. An owner that is already past creation still
 * triggers registration, because a newly added observer is replayed the events up to the owner's
 * current state.
 */
package com.zomato.notifications.receivers.pushreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.Callback
import notification.count.UnreadCountFetcher
import notification.count.UnreadCountFetcherImpl
import notification.count.UnreadCountResponse

/**
 * Broadcast receiver that fetches the unread notification count and passes it to the listener
 */

class PushReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val countListener:
    NotificationCountListener
) : BroadcastReceiver(),
    LifecycleObserver {
    /**
     * One fetcher instance serves every broadcast this receiver handles.
     */
    private val responseFetcher: UnreadCountFetcher = UnreadCountFetcherImpl()
    private val broadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Both intent actions arrive here, and the intent's contents are ignored: only its arrival
     * triggers a fetch. The listener is called only on success, so a failed fetch reports nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        responseFetcher.fetchUnreadCount(object : Callback<Any?> {
            override fun onSuccess(response: Any?) {
                // The callback is declared over Any?, so the response is cast to
                // UnreadCountResponse before its count is read.
                val unreadCountResponse: UnreadCountResponse = response as UnreadCountResponse
                countListener.onCountReceived(unreadCountResponse.getCount())
            }

            override fun onFailure(t: Throwable?) {

            }

        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        // The single unregister call below removes the receiver for both filters.
        broadcastManager.registerReceiver(this, IntentFilter("gcm-push-notification"))
        broadcastManager.registerReceiver(this, IntentFilter("intent-filter-notification-count"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        broadcastManager.unregisterReceiver(this)
    }

    interface NotificationCountListener {
        fun onCountReceived(count: Int)
    }
}

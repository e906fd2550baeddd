/*
 * Calls a DeferredDeeplinkListener each time a deferred-deeplink broadcast arrives on the
 * app-local broadcast manager, registering on the lifecycle owner's ON_CREATE and unregistering on
 * its ON_DESTROY. The callback carries no data and fires for every matching broadcast, whether or
 * not the intent has extras.
 */
package com.application.zomato.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeferredDeeplinkBroadcastReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val interaction: DeferredDeeplinkListener
) : BroadcastReceiver(), LifecycleObserver {

    interface DeferredDeeplinkListener {
        fun onDeeplinkReceived()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras
        extras?.containsKey("deeplink_url")
        interaction.onDeeplinkReceived()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        // Only intents whose action is exactly this string reach onReceive.
        localBroadcastManager.registerReceiver(this, IntentFilter("deferred-deeplink-local-broadcast"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        // Removing the registration here stops the listener being called after its owner is
        // destroyed.
        localBroadcastManager.unregisterReceiver(this)
    }
}

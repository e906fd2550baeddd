/*
 * Relays chat-count broadcasts from the app-local broadcast manager to a ChatInteraction callback,
 * with registration tied to a lifecycle owner. Construction adds the receiver as an observer, so
 * ON_CREATE registers it for the count action and ON_DESTROY unregisters it; in between, each
 * matching broadcast's count is read and passed on.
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

class ChatBroadcastReceiver(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val interaction: ChatInteraction
) : BroadcastReceiver(), LifecycleObserver {

    interface ChatInteraction {
        fun onChatCountChanged(count: Int)
    }

    private val localBroadcastManager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra both give 0, so the callback always receives a number.
        val chatCount = intent?.getIntExtra("chat_count", 0) ?: 0
        interaction.onChatCountChanged(chatCount)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver() {
        localBroadcastManager.registerReceiver(this, IntentFilter("zomato_chat_broadcast_count"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        localBroadcastManager.unregisterReceiver(this)
    }
}

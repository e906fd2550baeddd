/*
 * Checks that the chat-count and deferred-deeplink receivers deliver LocalBroadcastManager
 * broadcasts only between their owner's ON_CREATE and ON_DESTROY. A bare LifecycleOwner is moved
 * through those events by hand. Broadcasts are sent synchronously, so the callback results can be
 * asserted immediately.
 */
package com.application.zomato.main

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two receivers that the home and login screens register at runtime, for their owner's lifetime. */
@RunWith(RobolectricTestRunner::class)
class LocalReceiversTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A minimal owner whose registry the tests move by hand with handleLifecycleEvent.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun theChatCountReachesTheScreenOnlyWhileItLives() {
        val owner = Owner()
        val counts = mutableListOf<Int>()
        ChatBroadcastReceiver(app, owner, object : ChatBroadcastReceiver.ChatInteraction {
            override fun onChatCountChanged(count: Int) { counts.add(count) }
        })
        val manager = LocalBroadcastManager.getInstance(app)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // sendBroadcastSync delivers on this thread before it returns, so counts is updated at
        // once.
        manager.sendBroadcastSync(Intent("zomato_chat_broadcast_count").putExtra("chat_count", 3))
        // With no chat_count extra the screen is told 0.
        manager.sendBroadcastSync(Intent("zomato_chat_broadcast_count"))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Sent after ON_DESTROY, so the 9 never arrives; counts ends as [3, 0].
        manager.sendBroadcastSync(Intent("zomato_chat_broadcast_count").putExtra("chat_count", 9))
        assertEquals(listOf(3, 0), counts)
    }

    @Test
    fun aDeferredDeepLinkIsReportedOnlyWhileTheScreenLives() {
        val owner = Owner()
        var received = 0
        DeferredDeeplinkBroadcastReceiver(app, owner, object : DeferredDeeplinkBroadcastReceiver.DeferredDeeplinkListener {
            override fun onDeeplinkReceived() { received++ }
        })
        val manager = LocalBroadcastManager.getInstance(app)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        manager.sendBroadcastSync(Intent("deferred-deeplink-local-broadcast").putExtra("deeplink_url", "foodapp://menu"))
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // After ON_DESTROY this broadcast is not counted, so received stays at 1.
        manager.sendBroadcastSync(Intent("deferred-deeplink-local-broadcast"))
        assertEquals(1, received)
    }
}

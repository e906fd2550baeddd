/*
 * Forwards Lifecycle events to a single LifecycleCallbacks handler that is held weakly, so this
 * observer does not keep the handler alive, and events are dropped once the handler is collected.
 * addObserver replaces any earlier handler.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.snippet.types.LifecycleCallbacks
import app.snippet.types.LifecycleSource

import java.lang.ref.WeakReference

class ZLifecycleObserver : LifecycleObserver, LifecycleSource {

    @JvmField
    var handler: WeakReference<LifecycleCallbacks>? = null
    @JvmField
    var lifecycleRef: WeakReference<Lifecycle>? = null

    override fun addObserver(handler: LifecycleCallbacks) {
        this.handler = WeakReference(handler)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handler?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Removal needs lifecycleRef to be set from outside, since nothing here assigns it. The
        // reference is cleared before the handler is told, and onDestroy is still forwarded when
        // lifecycleRef is null.
        lifecycleRef?.get()?.removeObserver(this)
        lifecycleRef = null
        handler?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handler?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handler?.get()?.onStop()
    }
}

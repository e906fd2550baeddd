/*
 * A single shared observer that forwards Lifecycle events to whichever LifecycleCallbacks is in
 * activeHandler, held weakly. Every lifecycle it is added to shares it, so assigning activeHandler
 * sends all later events to the new handler, and it never removes itself on destroy.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.snippet.types.LifecycleCallbacks

import java.lang.ref.WeakReference

object ZVallaVoType1LifecycleObserver : LifecycleObserver {

    @JvmField
    var activeHandler: WeakReference<LifecycleCallbacks?>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        activeHandler?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        activeHandler?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        activeHandler?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        activeHandler?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        activeHandler?.get()?.onStop()
    }
}

/*
 * Relays each lifecycle callback to whichever listener is currently set, and does nothing while
 * none is set.
 */
package app.lifecycle

import android.app.Activity

/**
 * Forwards activity lifecycle callbacks to the registered listener, if any
 */
object ActivityLifecycleDispatcher : ActivityLifecycleListener {

    /**
     * Holds one listener at a time, so assigning a new one drops the previous one.
     */
    var listener: ActivityLifecycleListener? = null

    override fun onCreate(activity: Activity) {
        listener?.onCreate(activity)
    }

    override fun onStart(activity: Activity) {
        listener?.onStart(activity)
    }

    override fun onResume(activity: Activity) {
        listener?.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        listener?.onPause(activity)
    }

    override fun onDestroy(activity: Activity) {
        listener?.onDestroy(activity)
    }
}

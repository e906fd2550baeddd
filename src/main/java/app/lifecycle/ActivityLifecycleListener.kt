package app.lifecycle

import android.app.Activity

/**
 * Callbacks for activity lifecycle events
 */
interface ActivityLifecycleListener {
    /**
     * Called only through ActivityLifecycleDispatcher when a listener is set.
     */
    fun onCreate(activity: Activity)
    fun onStart(activity: Activity)
    fun onResume(activity: Activity)
    fun onPause(activity: Activity)
    /** Called when the app's last started activity is destroyed. */
    fun onDestroy(activity: Activity) {}
}

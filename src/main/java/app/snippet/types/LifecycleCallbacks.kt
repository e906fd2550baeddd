/*
 * Declares five callbacks, one per lifecycle event, for observers that are registered through
 * LifecycleSource.
 */
package app.snippet.types

interface LifecycleCallbacks {
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onResume()
    fun onPause()
}

/*
 * Adds refresh triggering and a loading-state query to the result callbacks.
 */
package app.booking.activity

interface RefreshCallbacks : ActivityResultCallbacks {
    fun onRefresh()
    fun isLoading(): Boolean
}
